/*
 * Wires LoginActivity's wave header and two inputs from its view tree, and puts debounced click
 * handlers on two buttons. The button views are kept in fields so unbind can detach them later.
 * Lookups go through findRequired calls, which throw when an id is missing, so the layout must
 * already be set. unbind can run only once, because a second call finds the target cleared and
 * throws.
 */
package com.zentatix.kemiproperty.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.ClearEditTextView;
import com.scwang.wave.MultiWaveHeader;

/**
 * Binds the wave header and the phone and password inputs, plus the login and find-password
 * clicks. Both clicks route to the single onClick, which switches on view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230917;

  private View view2131230916;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.login_multi_header, "field 'header'", MultiWaveHeader.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", ClearEditTextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", ClearEditTextView.class);
    // The view is stored so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131230917 = view;
    // Both handlers pass on the clicked view, so LoginActivity.onClick tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_find_password, "method 'onClick'");
    view2131230916 = view;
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
    LoginActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails here instead
    // of touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the views after unbind.
    target.header = null;
    target.phone = null;
    target.password = null;

    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
  }
}
