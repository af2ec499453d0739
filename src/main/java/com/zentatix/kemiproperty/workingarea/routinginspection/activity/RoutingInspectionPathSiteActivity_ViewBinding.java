/*
 * Binds RoutingInspectionPathSiteActivity's point list to siteRv and sends back-view clicks to its
 * onClick, which finishes the screen. unbind undoes both. siteRv must already be bound when the
 * activity's init runs, because init sets the layout manager, the touch listener and the adapter
 * on it.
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
 * Binds siteRv and the back click for RoutingInspectionPathSiteActivity.
 */
public class RoutingInspectionPathSiteActivity_ViewBinding implements Unbinder {
  private RoutingInspectionPathSiteActivity target;

  private View view2131230806;

  @UiThread
  public RoutingInspectionPathSiteActivity_ViewBinding(RoutingInspectionPathSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutingInspectionPathSiteActivity_ViewBinding(
      final RoutingInspectionPathSiteActivity target, View source) {
    this.target = target;

    View view;
    target.siteRv = Utils.findRequiredViewAsType(source, R.id.routing_inspection_path_site_rv, "field 'siteRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // fully handled, so a quick double tap on back calls finish once.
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
    RoutingInspectionPathSiteActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteRv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
