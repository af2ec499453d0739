/*
 * Fills PropertyMaintainActivity's propertyRv from the layout and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, so it must run after
 * setContentView.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class PropertyMaintainActivity_ViewBinding implements Unbinder {
  private PropertyMaintainActivity target;

  @UiThread
  public PropertyMaintainActivity_ViewBinding(PropertyMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainActivity_ViewBinding(PropertyMaintainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no property_maintain_rv or that view is not a RecyclerView.
    target.propertyRv = Utils.findRequiredViewAsType(source, R.id.property_maintain_rv, "field 'propertyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMaintainActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyRv = null;
  }
}
