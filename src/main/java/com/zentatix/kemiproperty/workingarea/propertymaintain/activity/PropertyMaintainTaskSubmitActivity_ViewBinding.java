/*
 * Wires a PropertyMaintainTaskSubmitActivity to its layout. The constructor looks up six views by
 * id and stores them in the activity's fields. It also attaches debounced click listeners to three
 * views, and all three forward to the activity's single onClick. Those three views are kept in
 * fields so unbind can detach their listeners later. unbind may run once: it clears the activity's
 * view fields and the listeners, and a second call throws.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class PropertyMaintainTaskSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PropertyMaintainTaskSubmitActivity target;

  /**
   * Back view, held only so unbind can remove its listener.
   */
  private View view2131230806;

  /**
   * Voice row view, held only so unbind can remove its listener.
   */
  private View view2131231133;

  /**
   * Submit button view, held only so unbind can remove its listener.
   */
  private View view2131231126;

  @UiThread
  public PropertyMaintainTaskSubmitActivity_ViewBinding(
      PropertyMaintainTaskSubmitActivity target) {
    // Uses the window's decor view as the root, so every id lookup below searches the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainTaskSubmitActivity_ViewBinding(
      final PropertyMaintainTaskSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_location, "field 'locationTv'", TextView.class);
    target.caseSpner = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_case_spinner, "field 'caseSpner'", Spinner.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_content_et, "field 'contentEt'", EditText.class);
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_voice, "field 'voiceTv'", TextView.class);
    target.voiceTimeTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_voice_time, "field 'voiceTimeTv'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_submit_rv, "field 'picRv'", RecyclerView.class);
    // All three clickable views route to the same target.onClick, which has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_maintain_task_submit_voice_rl, "method 'onClick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_maintain_task_submit_btn, "method 'onClick'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMaintainTaskSubmitActivity target = this.target;
    // Stops a second unbind before it reaches the listener fields below, which the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTv = null;
    target.caseSpner = null;
    target.contentEt = null;
    target.voiceTv = null;
    target.voiceTimeTv = null;
    target.picRv = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // released activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
  }
}
