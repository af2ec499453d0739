/*
 * Connects WorkUnifyDetailActivity's annotated fields to views in its layout and routes clicks on
 * the back view to its onClick. The constructor looks up each id under a root view and fails at
 * once if a required view is missing or of the wrong type. It keeps the back view so that unbind
 * can detach the listener. unbind then clears every bound field, and a second call throws.
 */
package com.zentatix.kemiproperty.workingarea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class WorkUnifyDetailActivity_ViewBinding implements Unbinder {
  private WorkUnifyDetailActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener it set.
   */
  private View view2131230806;

  @UiThread
  public WorkUnifyDetailActivity_ViewBinding(WorkUnifyDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkUnifyDetailActivity_ViewBinding(final WorkUnifyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.abnormalLl = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_abnormal_ll, "field 'abnormalLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_title, "field 'titleTv'", TextView.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_title_content, "field 'titleContentTv'", TextView.class);
    target.personTitleTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_person_title, "field 'personTitleTv'", TextView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_person_name, "field 'personNameTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_end_time, "field 'endTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.work_unify_detail_content, "field 'contentTv'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_sanitation_result_img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.iv_sanitation_result_img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.iv_sanitation_result_img3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // The debouncing listener forwards a click to the activity's onClick, which finishes the
    // screen.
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
    WorkUnifyDetailActivity target = this.target;
    // The target is cleared on the first unbind, so calling it twice fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view field so the activity stops referencing views after unbind.
    target.abnormalLl = null;
    target.titleTv = null;
    target.titleContentTv = null;
    target.personTitleTv = null;
    target.personNameTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.contentTv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;

    // Removes the listener, which captures the target, before dropping the view reference.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
