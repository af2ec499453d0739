package com.zentatix.kemiproperty.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.view.CustomToast;

/**
 * 带 Fragment 的界面的基类：先加载布局，再绑定控件，最后初始化
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected Context mContext;
    protected ACache mCache;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mCache = ACache.get(this);
        loadLayout(savedInstanceState);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * 设置布局
     */
    protected abstract void loadLayout(Bundle savedInstanceState);

    /**
     * 初始化
     */
    protected abstract void init(Bundle savedInstanceState);

    public void showToast(String text) {
        CustomToast.showToast(this, text, Toast.LENGTH_SHORT);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
