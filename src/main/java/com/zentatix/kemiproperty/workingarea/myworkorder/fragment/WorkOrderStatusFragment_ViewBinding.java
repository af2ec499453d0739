/*
 * Connects WorkOrderStatusFragment to its inflated layout: the constructor finds the swipe
 * container and the list by id and stores them in the fragment's fields, and unbind sets them back
 * to null.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class WorkOrderStatusFragment_ViewBinding implements Unbinder {
  private WorkOrderStatusFragment target;

  @UiThread
  public WorkOrderStatusFragment_ViewBinding(WorkOrderStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has a different type, so
    // the layout must contain both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.work_order_status_srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.workOrderRv = Utils.findRequiredViewAsType(source, R.id.work_order_status_rv, "field 'workOrderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderStatusFragment target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.workOrderRv = null;
  }
}
