/*
 * Connects UpkeepFragment's tab strip, pager and task list fields to views in its inflated layout,
 * and nulls all three on unbind.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;

public class UpkeepFragment_ViewBinding implements Unbinder {
  private UpkeepFragment target;

  @UiThread
  public UpkeepFragment_ViewBinding(UpkeepFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing or the view found has another type, and
    // it names the field in the message.
    target.pstPropertyUpkeepManager = Utils.findRequiredViewAsType(source, R.id.pst_property_upkeep_manager, "field 'pstPropertyUpkeepManager'", PagerSlidingTabStrip.class);
    target.vpPropertyUpkeepManager = Utils.findRequiredViewAsType(source, R.id.vp_property_upkeep_manager, "field 'vpPropertyUpkeepManager'", ViewPager.class);
    target.upKeepRv = Utils.findRequiredViewAsType(source, R.id.fragment_upkeep_rv, "field 'upKeepRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpkeepFragment target = this.target;
    // Only the first unbind gets past this check; target is cleared right after, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment holding no view from the unbound layout.
    target.pstPropertyUpkeepManager = null;
    target.vpPropertyUpkeepManager = null;
    target.upKeepRv = null;
  }
}
