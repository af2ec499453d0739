/*
 * Shows a Toast with the given text and duration through Toast.makeText.
 */
package com.zentatix.kemiproperty.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 提示
 */
public class CustomToast {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
