/*
 * Finds the tab strip and the pager of MyWorkOrderActivity by id and assigns them to its fields,
 * then nulls them on unbind. The one-argument constructor searches from the activity's window
 * decor view. A missing view or a wrong view class fails in the constructor.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;

public class MyWorkOrderActivity_ViewBinding implements Unbinder {
  private MyWorkOrderActivity target;

  @UiThread
  public MyWorkOrderActivity_ViewBinding(MyWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkOrderActivity_ViewBinding(MyWorkOrderActivity target, View source) {
    this.target = target;

    target.pagerTab = Utils.findRequiredViewAsType(source, R.id.my_work_order_psts, "field 'pagerTab'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_work_order_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkOrderActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing an
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerTab = null;
    target.viewPager = null;
  }
}
