package com.zentatix.kemiproperty.base;

/**
 * 带 Fragment 的界面的基类：与 BaseActivity 相同（先加载布局，再绑定控件，最后初始化）
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
