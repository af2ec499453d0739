/*
 * Connects PropertyMaintainStatusFragment's list field to the RecyclerView in its layout, and
 * clears it on unbind.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class PropertyMaintainStatusFragment_ViewBinding implements Unbinder {
  private PropertyMaintainStatusFragment target;

  @UiThread
  public PropertyMaintainStatusFragment_ViewBinding(PropertyMaintainStatusFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.fragment_maintain_manager_status_rv, "field 'dataRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMaintainStatusFragment target = this.target;
    // Clearing target before the field makes a repeated unbind fail at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRv = null;
  }
}
