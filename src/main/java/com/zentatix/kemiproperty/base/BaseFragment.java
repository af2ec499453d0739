/*
 * Gives fragments a fixed build order in onCreateView. It creates a loading dialog, inflates the
 * view through createView, binds views, calls init and then setListener, and returns the view.
 * Activity, context and cache are set in onAttach, which runs before onCreateView, so every later
 * step can use them.
 */
package com.zentatix.kemiproperty.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.DialogUtils;

/**
 * 所有 Fragment 的基类：创建布局、绑定控件、初始化、设置监听
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected ACache mCache;
    /**
     * Rebuilt on every onCreateView; this class creates the dialog but never shows or dismisses
     * it.
     */
    protected Dialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The context field holds the host activity, not the context argument passed to onAttach.
        mContext = mActivity;
        mCache = ACache.get(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = DialogUtils.createLoadingDialog(mActivity, null, true, false);
        View view = createView(inflater, container, savedInstanceState);
        // Binds against the returned view, so createView must not return null.
        ButterKnife.bind(this, view);
        init(view, savedInstanceState);
        setListener();
        return view;
    }

    /**
     * 创建布局
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化
     */
    protected abstract void init(View view, Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void setListener();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Builds the intent from the context set in onAttach, so it works only while the fragment
        // is attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
