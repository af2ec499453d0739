/*
 * Opens the login screen with a "needBack" flag set to true. There is one overload for each kind
 * of caller that has its own startActivity(Class, Bundle).
 */
package com.zentatix.kemiproperty.utils;

import android.os.Bundle;

import com.zentatix.kemiproperty.app.LoginActivity;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.base.BaseFragment;

public class JumpUtils {
    public static void toLogin(BaseFragment fragment){
        // Every overload builds the same bundle, so the login screen gets identical extras
        // whichever caller opens it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", true);
        fragment.startActivity(LoginActivity.class, bundle);
    }

    public static void toLogin(BaseActivity activity){
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", true);
        activity.startActivity(LoginActivity.class, bundle);
    }

    /**
     * Separate overload for MainActivity, which is not a BaseActivity.
     */
    public static void toLogin(MainActivity activity){
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", true);
        activity.startActivity(LoginActivity.class, bundle);
    }

}
