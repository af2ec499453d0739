/*
 * Connects AddressListFragment to its layout: the constructor looks up the RecyclerView and the
 * search bar and forwards search clicks to onClick, and unbind drops those references and the
 * listener.
 */
package com.zentatix.kemiproperty.addresslist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  private View addressListSearchLl;

  @UiThread
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, so a layout mismatch fails at
    // binding time instead of later.
    target.addressListRv = Utils.findRequiredViewAsType(source, R.id.address_list_rv, "field 'addressListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_list_search_ll, "method 'onClick'");
    addressListSearchLl = view;
    // The debouncing listener ignores clicks that follow one another too quickly.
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
    AddressListFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressListRv = null;

    addressListSearchLl.setOnClickListener(null);
    addressListSearchLl = null;
  }
}
