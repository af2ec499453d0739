/*
 * Binds the views of an AttendanceCardActivity layout to the activity's fields and wires seven
 * clickable views to its onViewClicked(View) handler, then undoes all of it in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id under the given source view. A lookup fails during construction if a view is missing or
 * has the wrong type. Each clickable view is also kept in a private field so that unbind can
 * remove its listener. The binding holds the target until unbind, which may run once; a second
 * call throws.
 */
package com.zentatix.kemiproperty.workingarea.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.CircleImageView;

public class AttendanceCardActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; a null value marks the bindings as released,
	 * which is how a repeated unbind is detected.
	 */
	private AttendanceCardActivity target;

	/**
	 * Each of these seven fields keeps one clickable view found in the constructor, and the shown
	 * code reads them only in unbind to clear their listeners.
	 */
	private View view2131231049;
	private View view2131231047;
	private View view2131231075;
	private View view2131231073;
	private View view2131230799;
	private View view2131230797;
	private View view2131231138;

	@UiThread
	public AttendanceCardActivity_ViewBinding(AttendanceCardActivity target) {
		// The search root is the whole window's decor view, so the activity must already have set
		// its content view when this runs, or every required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AttendanceCardActivity_ViewBinding(final AttendanceCardActivity target, View source) {
		this.target = target;

		// Reused for each clickable view: the view is found untyped first so the same instance can
		// be cast into the activity field, stored for unbind and given a listener.
		View view;
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.morningCheckTime = Utils.findRequiredViewAsType(source, R.id.morning_check_time, "field 'morningCheckTime'", TextView.class);
		target.morningCheckAddress = Utils.findRequiredViewAsType(source, R.id.morning_check_address, "field 'morningCheckAddress'", TextView.class);
		// The description string only names the field and method for the error raised when the id
		// is absent or the cast fails.
		view = Utils.findRequiredView(source, R.id.morning_check_update, "field 'morningCheckUpdate' and method 'onViewClicked'");
		target.morningCheckUpdate = Utils.castView(view, R.id.morning_check_update, "field 'morningCheckUpdate'", TextView.class);
		view2131231049 = view;
		// The debouncing listener suppresses rapid repeat clicks; all seven listeners forward the
		// clicked view to the same onViewClicked, so the handler has to tell the sources apart
		// from its argument.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.morning_check_field, "field 'morningCheckField' and method 'onViewClicked'");
		target.morningCheckField = Utils.castView(view, R.id.morning_check_field, "field 'morningCheckField'", TextView.class);
		view2131231047 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.morningCheck = Utils.findRequiredViewAsType(source, R.id.morning_check, "field 'morningCheck'", LinearLayout.class);
		target.noonCheckTime = Utils.findRequiredViewAsType(source, R.id.noon_check_time, "field 'noonCheckTime'", TextView.class);
		target.noonCheckAddress = Utils.findRequiredViewAsType(source, R.id.noon_check_address, "field 'noonCheckAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.noon_check_update, "field 'noonCheckUpdate' and method 'onViewClicked'");
		target.noonCheckUpdate = Utils.castView(view, R.id.noon_check_update, "field 'noonCheckUpdate'", TextView.class);
		view2131231075 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.noon_check_field, "field 'noonCheckField' and method 'onViewClicked'");
		target.noonCheckField = Utils.castView(view, R.id.noon_check_field, "field 'noonCheckField'", TextView.class);
		view2131231073 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.noonCheck = Utils.findRequiredViewAsType(source, R.id.noon_check, "field 'noonCheck'", LinearLayout.class);
		target.afternoonCheckTime = Utils.findRequiredViewAsType(source, R.id.afternoon_check_time, "field 'afternoonCheckTime'", TextView.class);
		target.afternoonCheckAddress = Utils.findRequiredViewAsType(source, R.id.afternoon_check_address, "field 'afternoonCheckAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.afternoon_check_update, "field 'afternoonCheckUpdate' and method 'onViewClicked'");
		target.afternoonCheckUpdate = Utils.castView(view, R.id.afternoon_check_update, "field 'afternoonCheckUpdate'", TextView.class);
		view2131230799 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.afternoon_check_field, "field 'afternoonCheckField' and method 'onViewClicked'");
		target.afternoonCheckField = Utils.castView(view, R.id.afternoon_check_field, "field 'afternoonCheckField'", TextView.class);
		view2131230797 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.afternoonCheck = Utils.findRequiredViewAsType(source, R.id.afternoon_check, "field 'afternoonCheck'", LinearLayout.class);
		target.punchClockTip = Utils.findRequiredViewAsType(source, R.id.punch_clock_tip, "field 'punchClockTip'", TextView.class);
		target.arriverTimetv = Utils.findRequiredViewAsType(source, R.id.arriver_timetv, "field 'arriverTimetv'", TextView.class);
		// Unlike the other clickable views, punchClock is cast to RelativeLayout, but its clicks
		// still go to the same shared handler.
		view = Utils.findRequiredView(source, R.id.punch_clock, "field 'punchClock' and method 'onViewClicked'");
		target.punchClock = Utils.castView(view, R.id.punch_clock, "field 'punchClock'", RelativeLayout.class);
		view2131231138 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AttendanceCardActivity target = this.target;
		// After the first unbind target is null, so a second call throws here instead of touching
		// the fields of an activity that was already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are nulled so that the binding itself no longer refers to the
		// activity.
		this.target = null;

		// Nulling the activity's view fields means code that runs after unbind sees null rather
		// than views from a detached layout.
		target.scrollView = null;
		target.circleView = null;
		target.name = null;
		target.morningCheckTime = null;
		target.morningCheckAddress = null;
		target.morningCheckUpdate = null;
		target.morningCheckField = null;
		target.morningCheck = null;
		target.noonCheckTime = null;
		target.noonCheckAddress = null;
		target.noonCheckUpdate = null;
		target.noonCheckField = null;
		target.noonCheck = null;
		target.afternoonCheckTime = null;
		target.afternoonCheckAddress = null;
		target.afternoonCheckUpdate = null;
		target.afternoonCheckField = null;
		target.afternoonCheck = null;
		target.punchClockTip = null;
		target.arriverTimetv = null;
		target.punchClock = null;

		// Each anonymous listener captures the activity through the final target parameter;
		// removing it keeps views that outlive the binding from holding the activity.
		view2131231049.setOnClickListener(null);
		view2131231049 = null;
		view2131231047.setOnClickListener(null);
		view2131231047 = null;
		view2131231075.setOnClickListener(null);
		view2131231075 = null;
		view2131231073.setOnClickListener(null);
		view2131231073 = null;
		view2131230799.setOnClickListener(null);
		view2131230799 = null;
		view2131230797.setOnClickListener(null);
		view2131230797 = null;
		view2131231138.setOnClickListener(null);
		view2131231138 = null;
	}
}
