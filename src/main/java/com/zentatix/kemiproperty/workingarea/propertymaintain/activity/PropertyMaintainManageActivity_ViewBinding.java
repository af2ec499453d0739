/*
 * Binds PropertyMaintainManageActivity's radio group, two radio buttons and frame from the layout.
 * It routes clicks on the two buttons and on the back view to the activity's onClick. Each
 * clickable view is kept in its own field so that unbind can remove its listener and drop the
 * reference. The one-argument constructor searches the activity window's decor view.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class PropertyMaintainManageActivity_ViewBinding implements Unbinder {
  private PropertyMaintainManageActivity target;

  private View view2131231141;

  private View view2131231142;

  private View view2131231102;

  @UiThread
  public PropertyMaintainManageActivity_ViewBinding(PropertyMaintainManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainManageActivity_ViewBinding(final PropertyMaintainManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_property_maintain_manager, "field 'rg'", RadioGroup.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // RadioButton, so a changed view type fails at bind time.
    view = Utils.findRequiredView(source, R.id.rb_property_maintain, "field 'rbMaintain' and method 'onClick'");
    target.rbMaintain = Utils.castView(view, R.id.rb_property_maintain, "field 'rbMaintain'", RadioButton.class);
    view2131231141 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_property_upkeep, "field 'rbUpkeep' and method 'onClick'");
    target.rbUpkeep = Utils.castView(view, R.id.rb_property_upkeep, "field 'rbUpkeep'", RadioButton.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flPropertyManager = Utils.findRequiredViewAsType(source, R.id.fl_property_manager, "field 'flPropertyManager'", FrameLayout.class);
    // The back view has no field in the activity; view2131231102 holds it only so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.property_maintain_manage_back, "method 'onClick'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMaintainManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rg = null;
    target.rbMaintain = null;
    target.rbUpkeep = null;
    target.flPropertyManager = null;

    // The listeners reference target, so removing them stops the views from holding the activity.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
