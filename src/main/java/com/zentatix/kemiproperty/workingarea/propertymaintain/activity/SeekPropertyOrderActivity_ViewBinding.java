/*
 * Binds SeekPropertyOrderActivity to its layout. The constructor looks up the four views the
 * activity reads and stores them in its fields. The back view gets a debounced listener that
 * forwards to the activity's onClick. That view is kept so unbind can detach its listener, and
 * unbind clears everything once and throws if called again.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SeekPropertyOrderActivity_ViewBinding implements Unbinder {
  private SeekPropertyOrderActivity target;

  /**
   * Back view, held only so unbind can remove its listener.
   */
  private View view2131230806;

  @UiThread
  public SeekPropertyOrderActivity_ViewBinding(SeekPropertyOrderActivity target) {
    // The window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekPropertyOrderActivity_ViewBinding(final SeekPropertyOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_seek_result, "field 'listView'", ListView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_seek_result_date, "field 'date'", TextView.class);
    target.tvPublicNum = Utils.findRequiredViewAsType(source, R.id.tv_seek_result_public, "field 'tvPublicNum'", TextView.class);
    target.tvPersonalNum = Utils.findRequiredViewAsType(source, R.id.tv_seek_personal, "field 'tvPersonalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230806 = view;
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
    SeekPropertyOrderActivity target = this.target;
    // A null target means unbind already ran, and the back view field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.date = null;
    target.tvPublicNum = null;
    target.tvPersonalNum = null;

    // The listener is detached before the reference is dropped, so the view stops calling into the
    // released activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
