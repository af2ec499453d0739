/*
 * Binds SanitationPathSiteActivity's views. It looks up the site RecyclerView into siteRv and
 * routes clicks on the back view to the activity's onClick, then undoes both in unbind. The
 * constructor must run after the layout is set, because both lookups are required.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class SanitationPathSiteActivity_ViewBinding implements Unbinder {
  private SanitationPathSiteActivity target;

  private View view2131230806;

  @UiThread
  public SanitationPathSiteActivity_ViewBinding(SanitationPathSiteActivity target) {
    // With no root given, the lookups search the window's decor view, which covers the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SanitationPathSiteActivity_ViewBinding(final SanitationPathSiteActivity target,
      View source) {
    this.target = target;

    View view;
    target.siteRv = Utils.findRequiredViewAsType(source, R.id.routing_inspection_path_site_rv, "field 'siteRv'", RecyclerView.class);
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
    SanitationPathSiteActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteRv = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
