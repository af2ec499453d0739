/*
 * Connects a submit-detail activity to its layout by finding nine required views (titles, a
 * spinner, a description editor, voice labels and an image list) and storing them in the
 * activity's fields. It also sends taps on four further views (back, voice row, submit and
 * abnormal buttons) to the activity's single onClick. The constructor must run after the layout
 * exists, and unbind must run once afterwards to drop every reference and listener.
 */
package com.zentatix.kemiproperty.workingarea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class WorkUnifySubmitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private WorkUnifySubmitDetailActivity target;

  /**
   * This field and the three below keep each clickable view so unbind can detach its listener.
   */
  private View view2131230806;

  private View view2131231295;

  private View view2131231289;

  private View view2131231288;

  @UiThread
  public WorkUnifySubmitDetailActivity_ViewBinding(WorkUnifySubmitDetailActivity target) {
    // Uses the window's decor view as the root so lookups search the whole window, which needs the
    // content view to be set already or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkUnifySubmitDetailActivity_ViewBinding(final WorkUnifySubmitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_site_title, "field 'titleTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_site, "field 'siteTv'", TextView.class);
    target.conditionTitleTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_condition_title, "field 'conditionTitleTv'", TextView.class);
    target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_condition_spinner, "field 'conditionSpinner'", Spinner.class);
    target.describeTitleTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_describe_title, "field 'describeTitleTv'", TextView.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_describe_et, "field 'describeEt'", EditText.class);
    target.voiceTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_describe_voice, "field 'voiceTv'", TextView.class);
    target.voiceTimeTv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_describe_voice_time, "field 'voiceTimeTv'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.unify_submit_detail_rv, "field 'imgRv'", RecyclerView.class);
    // The local view is reused as scratch, so each clickable view is copied into its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so the activity must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unify_submit_detail_describe_voice_ll, "method 'onClick'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unify_submit_detail_btn, "method 'onClick'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unify_submit_detail_abnormal_btn, "method 'onClick'");
    view2131231288 = view;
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
    WorkUnifySubmitDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.titleTv = null;
    target.siteTv = null;
    target.conditionTitleTv = null;
    target.conditionSpinner = null;
    target.describeTitleTv = null;
    target.describeEt = null;
    target.voiceTv = null;
    target.voiceTimeTv = null;
    target.imgRv = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listeners.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
  }
}
