/*
 * Binds RoutingInspectionRecordActivity's views. It looks up the record RecyclerView into recordRv
 * and sends clicks on the back view to the activity's onClick through a debouncing listener.
 * unbind clears both and may run only once.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class RoutingInspectionRecordActivity_ViewBinding implements Unbinder {
  private RoutingInspectionRecordActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131230806;

  @UiThread
  public RoutingInspectionRecordActivity_ViewBinding(RoutingInspectionRecordActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionRecordActivity_ViewBinding(final RoutingInspectionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.routing_inspection_record_rv, "field 'recordRv'", RecyclerView.class);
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
    RoutingInspectionRecordActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
