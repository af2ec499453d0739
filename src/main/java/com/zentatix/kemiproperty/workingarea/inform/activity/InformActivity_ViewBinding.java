/*
 * Binds InformActivity's refresh layout and list from a view tree and clears both again on unbind.
 */
package com.zentatix.kemiproperty.workingarea.inform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // The one-argument form binds against the window's decor view, so it finds the views that
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(InformActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.inform_srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.informRv = Utils.findRequiredViewAsType(source, R.id.inform_rv, "field 'informRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.informRv = null;
  }
}
