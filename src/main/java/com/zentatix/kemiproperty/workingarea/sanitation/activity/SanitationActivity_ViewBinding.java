/*
 * Binds SanitationActivity's sanitation_rv RecyclerView into sanitationRv, failing if the layout
 * lacks it. unbind clears the field again and may run only once.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SanitationActivity_ViewBinding implements Unbinder {
  private SanitationActivity target;

  @UiThread
  public SanitationActivity_ViewBinding(SanitationActivity target) {
    // Searches the activity's decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanitationActivity_ViewBinding(SanitationActivity target, View source) {
    this.target = target;

    target.sanitationRv = Utils.findRequiredViewAsType(source, R.id.sanitation_rv, "field 'sanitationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SanitationActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sanitationRv = null;
  }
}
