/*
 * Binds UserInfoActivity's four display views and sends clicks on the back view and the nickname
 * row to its onClick, which tells them apart by view id. Each lookup is a required one, so the
 * layout must contain all six ids. unbind nulls the four fields first, then detaches both
 * listeners, and can run only once.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.CircleImageView;

/**
 * Binds the account fields and routes the back and nickname-row clicks to onClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131230806;

  private View nicknameView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // These fields must be set before the activity's init runs, since init writes the cached
    // values straight into them.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.user_info_head_iv, "field 'headIv'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.user_info_nickname_tv, "field 'nicknameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'sexTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.user_info_mobile_tv, "field 'mobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_nickname_rl, "method 'onClick'");
    // Kept, like the back view, so that unbind can remove this view's listener.
    nicknameView = view;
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
    UserInfoActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nicknameTv = null;
    target.sexTv = null;
    target.mobileTv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
  }
}
