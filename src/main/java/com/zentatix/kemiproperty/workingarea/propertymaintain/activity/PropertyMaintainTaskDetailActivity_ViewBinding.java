/*
 * Connects PropertyMaintainTaskDetailActivity's two text views and its back button, and unbind
 * releases them. The lookup starts from the decor view, so the binding must be made after the
 * layout is set.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

/**
 * Binds the worker and description fields and routes the back click to onClick.
 */
public class PropertyMaintainTaskDetailActivity_ViewBinding implements Unbinder {
  private PropertyMaintainTaskDetailActivity target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view2131230806;

  @UiThread
  public PropertyMaintainTaskDetailActivity_ViewBinding(PropertyMaintainTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainTaskDetailActivity_ViewBinding(
      final PropertyMaintainTaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the view is missing or is of another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_detail_name, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_detail_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // Rapid repeated taps on back collapse into one call of onClick.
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
    PropertyMaintainTaskDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentTv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
