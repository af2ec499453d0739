/*
 * Connects PropertyMaintainTaskActivity's views: it fills taskRv and sends clicks on the back view
 * to onClick. unbind undoes both.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

/**
 * Binds the task list and routes the back click to onClick.
 */
public class PropertyMaintainTaskActivity_ViewBinding implements Unbinder {
  private PropertyMaintainTaskActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view2131230806;

  @UiThread
  public PropertyMaintainTaskActivity_ViewBinding(PropertyMaintainTaskActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainTaskActivity_ViewBinding(final PropertyMaintainTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view, or if the view is not a RecyclerView.
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.property_maintain_task_rv, "field 'taskRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // The debouncing listener drops a click that arrives right after another one.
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
    PropertyMaintainTaskActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
