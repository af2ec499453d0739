/*
 * Wires SettingsActivity's layout. The logout button is stored in loginBtn and also gets a click
 * listener. The back, user, password and about-us views get listeners as well, and every listener
 * forwards to the activity's onClick. Each clicked view is kept in its own field so that unbind
 * can clear its listener after nulling loginBtn. The binding holds a reference to the activity
 * until unbind clears target.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

/**
 * Binds the logout button as a field and the five settings clicks. Every click routes to the
 * single onClick, which switches on view id.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131231178;

  private View view2131230806;

  private View view2131231181;

  private View view2131231180;

  private View view2131231176;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both purposes: castView checks that it is a Button for
    // the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.settings_login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.settings_login_btn, "field 'loginBtn'", Button.class);
    view2131231178 = view;
    // ButterKnife's debouncing flag is shared by all its listeners, so a tap on a second row right
    // after the first may also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_user_rl, "method 'onClick'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_password_rl, "method 'onClick'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us_rl, "method 'onClick'");
    view2131231176 = view;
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
    SettingsActivity target = this.target;
    // A second unbind throws here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // loginBtn is the only field on the activity; the other four views are kept here only for
    // their listeners.
    target.loginBtn = null;

    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}
