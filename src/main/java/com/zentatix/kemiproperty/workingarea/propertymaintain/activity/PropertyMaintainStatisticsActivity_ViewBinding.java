/*
 * Connects PropertyMaintainStatisticsActivity to its layout. The constructor fills the three
 * @BindView fields and attaches a debouncing click listener to each of the four clickable views,
 * and every listener calls target.onClick. unbind reverses all of it: it clears the fields,
 * removes the listeners and drops its references, and a second call throws.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

/**
 * Binds the date texts and status spinner, and routes the back, date row and query clicks to
 * onClick.
 */
public class PropertyMaintainStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. The null check there uses this to detect a repeated call.
   */
  private PropertyMaintainStatisticsActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View view2131230806;

  private View view2131231110;

  private View view2131231108;

  private View view2131231107;

  @UiThread
  public PropertyMaintainStatisticsActivity_ViewBinding(PropertyMaintainStatisticsActivity target) {
    // Uses the window's decor view as the root for all lookups, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyMaintainStatisticsActivity_ViewBinding(final PropertyMaintainStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The string names the field in that error.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_statistics_start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.property_maintain_statistics_end_tv, "field 'endTv'", TextView.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.property_maintain_statistics_status_spinner, "field 'statusSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap cannot start the results page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_maintain_statistics_start, "method 'onClick'");
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_maintain_statistics_end, "method 'onClick'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_maintain_statistics_btn, "method 'onClick'");
    view2131231107 = view;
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
    PropertyMaintainStatisticsActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are released, so a failure part way through still
    // marks this binding as cleared.
    this.target = null;

    target.startTv = null;
    target.endTv = null;
    target.statusSpinner = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
  }
}
