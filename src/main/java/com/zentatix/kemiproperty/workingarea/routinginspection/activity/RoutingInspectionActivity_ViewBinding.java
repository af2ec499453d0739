/*
 * Connects RoutingInspectionActivity to its layout. The constructor looks up the route
 * RecyclerView into pathRv and wires the back view so that its clicks reach the activity's
 * onClick, and unbind undoes both. Lookups go through the window's decor view, so the content view
 * has to be set before this binding is created.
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

/**
 * Binds the route list and routes the back click to onClick.
 */
public class RoutingInspectionActivity_ViewBinding implements Unbinder {
  private RoutingInspectionActivity target;

  /**
   * Kept so that unbind can detach the listener from the back view.
   */
  private View view2131230806;

  @UiThread
  public RoutingInspectionActivity_ViewBinding(RoutingInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionActivity_ViewBinding(final RoutingInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.pathRv = Utils.findRequiredViewAsType(source, R.id.routing_inspection_rv, "field 'pathRv'", RecyclerView.class);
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
    RoutingInspectionActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathRv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
