/*
 * Wires SubmitActivity's annotated fields and click handlers to views under a given root, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and attaches listeners that forward back and submit taps to the activity's onClick.
 * unbind clears the target first, so a second call throws, then nulls the view fields and detaches
 * both listeners.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View view7f080056;

  private View view7f0801f0;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    target.type = Utils.findRequiredViewAsType(source, R.id.submit_type, "field 'type'", TextView.class);
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.submit_type_content, "field 'typeContent'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.submit_content_et, "field 'contentEt'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.submit_work_order_rv, "field 'imgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080056 = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    view7f0801f0 = view;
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
    SubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.typeContent = null;
    target.contentEt = null;
    target.imgRv = null;

    view7f080056.setOnClickListener(null);
    view7f080056 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
