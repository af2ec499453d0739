/*
 * Binds the fragment's RecyclerView field from its root view and clears it again on unbind.
 */
package com.zentatix.kemiproperty.workingarea.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class WorkingAreaFragment_ViewBinding implements Unbinder {
  private WorkingAreaFragment target;

  @UiThread
  public WorkingAreaFragment_ViewBinding(WorkingAreaFragment target, View source) {
    this.target = target;

    // Throws if working_area_rv is absent or is not a RecyclerView, naming the field in the
    // message.
    target.workingAreaRv = Utils.findRequiredViewAsType(source, R.id.working_area_rv, "field 'workingAreaRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingAreaFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workingAreaRv = null;
  }
}
