/*
 * Binds InformDetailActivity's four text views and wires the back view to its onClick, then undoes
 * both on unbind.
 */
package com.zentatix.kemiproperty.workingarea.inform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class InformDetailActivity_ViewBinding implements Unbinder {
  private InformDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public InformDetailActivity_ViewBinding(InformDetailActivity target) {
    // Binds against the window's decor view, which holds the content set in loadLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformDetailActivity_ViewBinding(final InformDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.inform_detail_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.inform_detail_time, "field 'time'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.inform_detail_company, "field 'company'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.inform_detail_content, "field 'content'", TextView.class);
    // Only existence is checked here, not type, since only a click listener is set on this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
    // rapid taps on back reach onClick once.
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
    InformDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.company = null;
    target.content = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
