/*
 * Binds SanitationRecordActivity's views. recordRv gets the RecyclerView with the record list id,
 * and clicks on the back view go through a debouncing listener to the activity's onClick. unbind
 * reverses this so the binding keeps no view or activity alive.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SanitationRecordActivity_ViewBinding implements Unbinder {
  private SanitationRecordActivity target;

  private View view2131230806;

  @UiThread
  public SanitationRecordActivity_ViewBinding(SanitationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanitationRecordActivity_ViewBinding(final SanitationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.sanitation_record_rv, "field 'recordRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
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
    SanitationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRv = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
