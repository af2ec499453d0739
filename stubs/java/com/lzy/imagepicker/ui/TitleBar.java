// Stand-in for the ImagePicker library (com.lzy.imagepicker): the title bar both picker screens
// draw, with "返回" on the left, the title in the middle and one action on the right.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TitleBar {

    private static final int BAR_COLOR = 0xFF1E88E5;

    final TextView title;
    final TextView action;

    TitleBar(Activity activity, LinearLayout root, String titleText, String actionText,
             View.OnClickListener onBack, View.OnClickListener onAction) {
        float density = activity.getResources().getDisplayMetrics().density;
        RelativeLayout bar = new RelativeLayout(activity);
        bar.setBackgroundColor(BAR_COLOR);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        TextView back = text(activity, "返回", density);
        back.setOnClickListener(onBack);
        add(bar, back, RelativeLayout.ALIGN_PARENT_LEFT);

        title = text(activity, titleText, density);
        title.setTextSize(18);
        add(bar, title, RelativeLayout.CENTER_IN_PARENT);

        action = text(activity, actionText, density);
        action.setOnClickListener(onAction);
        add(bar, action, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    private static void add(RelativeLayout bar, TextView view, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        bar.addView(view, lp);
    }

    private static TextView text(Activity activity, String text, float density) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }
}
