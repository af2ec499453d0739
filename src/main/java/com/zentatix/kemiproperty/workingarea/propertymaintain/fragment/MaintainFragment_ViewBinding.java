/*
 * Connects MaintainFragment's tab strip and pager fields to views found in an inflated layout, and
 * clears them again through unbind.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  @UiThread
  public MaintainFragment_ViewBinding(MaintainFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a PagerSlidingTabStrip, and the quoted field
    // name appears in that error.
    target.pstPropertyMaintainManager = Utils.findRequiredViewAsType(source, R.id.pst_property_maintain_manager, "field 'pstPropertyMaintainManager'", PagerSlidingTabStrip.class);
    target.vpPropertyMaintainManager = Utils.findRequiredViewAsType(source, R.id.vp_property_maintain_manager, "field 'vpPropertyMaintainManager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.pstPropertyMaintainManager = null;
    target.vpPropertyMaintainManager = null;
  }
}
