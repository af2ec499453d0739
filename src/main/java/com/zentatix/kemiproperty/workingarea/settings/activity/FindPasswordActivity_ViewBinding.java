/*
 * Connects FindPasswordActivity to its layout. It fills the six view fields of both panels and
 * sends clicks on back, the code link, next and submit to the one onClick, which branches on the
 * view id. Each clickable view is kept in its own field so unbind can remove its listener. All
 * lookups happen at once in the constructor, so both panels must be in the layout from the start,
 * whichever is visible.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.view.ClearEditTextView;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view2131230806;

  private View view2131230904;

  private View view2131230899;

  private View view2131230902;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.nextLl = Utils.findRequiredViewAsType(source, R.id.find_password_next_ll, "field 'nextLl'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.find_password_phone, "field 'phoneEt'", ClearEditTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.find_password_code, "field 'codeEt'", ClearEditTextView.class);
    target.submitLl = Utils.findRequiredViewAsType(source, R.id.find_password_submit_ll, "field 'submitLl'", LinearLayout.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.find_password_new_password, "field 'newPasswordEt'", ClearEditTextView.class);
    target.newConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.find_password_new_confirm_password, "field 'newConfirmPasswordEt'", ClearEditTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // The debouncing listener guards against rapid repeated taps reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_verification_code_tv, "method 'onClick'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_next_btn, "method 'onClick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button follows the same pattern; all four listeners forward to the same method.
    view = Utils.findRequiredView(source, R.id.find_password_submit_btn, "method 'onClick'");
    view2131230902 = view;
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
    FindPasswordActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners leaves no references between the binding,
    // the views and the activity.
    target.nextLl = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.submitLl = null;
    target.newPasswordEt = null;
    target.newConfirmPasswordEt = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
