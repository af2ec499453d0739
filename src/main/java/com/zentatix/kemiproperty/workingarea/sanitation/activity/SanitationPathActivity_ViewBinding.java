/*
 * Binds SanitationPathActivity's route ListView into pathLv and sends clicks on the back view to
 * the activity's onClick, which finishes the activity. unbind clears the field and the listener
 * and throws if called again.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SanitationPathActivity_ViewBinding implements Unbinder {
  private SanitationPathActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View view2131230806;

  @UiThread
  public SanitationPathActivity_ViewBinding(SanitationPathActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanitationPathActivity_ViewBinding(final SanitationPathActivity target, View source) {
    this.target = target;

    View view;
    target.pathLv = Utils.findRequiredViewAsType(source, R.id.sanitation_path_lv, "field 'pathLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // The debouncing listener guards against rapid repeated taps all reaching onClick.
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
    SanitationPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathLv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
