/*
 * Binds seven annotated FieldCardActivity fields to views found under a root view and sends
 * debounced clicks on the punch view to the no-argument onViewClicked; unbind reverses both steps.
 * The one-argument constructor uses the window's decor view as the root. A missing view, or one of
 * the wrong type, makes construction fail. unbind may run only once, because it nulls target first
 * and a second call then throws IllegalStateException.
 */
package com.zentatix.kemiproperty.workingarea.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.CircleImageView;

public class FieldCardActivity_ViewBinding implements Unbinder {
	private FieldCardActivity target;

	/**
	 * Kept only so unbind can remove the click listener it sets in the constructor.
	 */
	private View view2131231138;

	@UiThread
	public FieldCardActivity_ViewBinding(FieldCardActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FieldCardActivity_ViewBinding(final FieldCardActivity target, View source) {
		this.target = target;

		View view;
		target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
		target.checkAddress = Utils.findRequiredViewAsType(source, R.id.check_address, "field 'checkAddress'", TextView.class);
		target.arriverTimetv = Utils.findRequiredViewAsType(source, R.id.arriver_timetv, "field 'arriverTimetv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.punch_clock, "field 'punchClock' and method 'onViewClicked'");
		target.punchClock = Utils.castView(view, R.id.punch_clock, "field 'punchClock'", RelativeLayout.class);
		view2131231138 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The handler takes no argument, so the clicked view is dropped and every click
				// leads to the same punch attempt.
				target.onViewClicked();
			}
		});
		// Looked up after the click wiring; the order does not matter because each lookup is
		// independent of the others.
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FieldCardActivity target = this.target;
		// A second unbind finds target already null and throws here instead of nulling the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.circleView = null;
		target.name = null;
		target.checkTime = null;
		target.checkAddress = null;
		target.arriverTimetv = null;
		target.punchClock = null;
		target.swipeRefreshLayout = null;

		// Removing the listener drops its captured reference to the activity from a view that may
		// outlive it.
		view2131231138.setOnClickListener(null);
		view2131231138 = null;
	}
}
