/*
 * Connects the fragment's two view fields to views in its inflated layout, and clears them again.
 * The constructor looks up each id and casts the result, and the lookup fails if the view is
 * absent or of the wrong type. unbind nulls both fields and may succeed only once.
 */
package com.zentatix.kemiproperty.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.kemiproperty.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageRv = Utils.findRequiredViewAsType(source, R.id.fragment_message_rv, "field 'messageRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_message_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRv = null;
    target.swipeRefreshLayout = null;
  }
}
