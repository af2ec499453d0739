/*
 * Finds the views of MyWorkOrderDetailActivity by id, assigns them to its fields and routes clicks
 * on the back view to its onClick; unbind undoes both. The one-argument constructor uses the
 * activity's window decor view as the search root. Each lookup is a required one, so a missing id
 * or a wrong view class fails while binding rather than later when the field is used. The back
 * view is kept in a field only so that unbind can remove its listener.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class MyWorkOrderDetailActivity_ViewBinding implements Unbinder {
  private MyWorkOrderDetailActivity target;

  /**
   * Holds the back view from bind to unbind so unbind can detach its click listener.
   */
  private View view2131230806;

  @UiThread
  public MyWorkOrderDetailActivity_ViewBinding(MyWorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkOrderDetailActivity_ViewBinding(final MyWorkOrderDetailActivity target, View source) {
    this.target = target;

    // Shared local for views that get listeners; only the back view uses it here.
    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_type, "field 'type'", TextView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_type_ll, "field 'typeLl'", LinearLayout.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_type_title, "field 'typeTitle'", TextView.class);
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_type_content, "field 'typeContent'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_time_title, "field 'timeTitle'", TextView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_time_content, "field 'timeContent'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_grade, "field 'grade'", TextView.class);
    target.repairsPerson = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_repairs_person, "field 'repairsPerson'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_phone, "field 'phone'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_address_ll, "field 'addressLl'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_address, "field 'address'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_describe, "field 'describe'", TextView.class);
    target.accomplishLl = Utils.findRequiredViewAsType(source, R.id.my_work_order_detail_accomplish_ll, "field 'accomplishLl'", LinearLayout.class);
    target.ivBefore1 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_before_1, "field 'ivBefore1'", ImageView.class);
    target.ivBefore2 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_before_2, "field 'ivBefore2'", ImageView.class);
    target.ivBefore3 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_before_3, "field 'ivBefore3'", ImageView.class);
    target.ivAfter1 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_after_1, "field 'ivAfter1'", ImageView.class);
    target.ivAfter2 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_after_2, "field 'ivAfter2'", ImageView.class);
    target.ivAfter3 = Utils.findRequiredViewAsType(source, R.id.iv_maintain_after_3, "field 'ivAfter3'", ImageView.class);
    // The description names the method, so an error for a missing back view points to onClick
    // rather than to a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so quick repeated taps on back reach onClick, and finish, only once.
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
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // touching an activity whose views are already cleared.
    MyWorkOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.typeLl = null;
    target.typeTitle = null;
    target.typeContent = null;
    target.timeTitle = null;
    target.timeContent = null;
    target.grade = null;
    target.repairsPerson = null;
    target.phone = null;
    target.addressLl = null;
    target.address = null;
    target.describe = null;
    target.accomplishLl = null;
    target.ivBefore1 = null;
    target.ivBefore2 = null;
    target.ivBefore3 = null;
    target.ivAfter1 = null;
    target.ivAfter2 = null;
    target.ivAfter3 = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
