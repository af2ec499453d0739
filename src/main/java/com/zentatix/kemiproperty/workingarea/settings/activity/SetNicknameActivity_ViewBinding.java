/*
 * Binds SetNicknameActivity: nickNameEt gets the text box, and both the back view and the confirm
 * button forward clicks through debouncing listeners to the activity's onClick. unbind clears the
 * field and both listeners.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
  private SetNicknameActivity target;

  private View view2131230806;

  private View view2131231184;

  @UiThread
  public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
    // Searches the whole decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText.
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.set_nick_name_et, "field 'nickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_nick_name_confirm_btn, "method 'onClick'");
    view2131231184 = view;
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
    SetNicknameActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEt = null;

    // Removing each listener drops its hold on the activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
  }
}
