/*
 * Confirmation dialog that shows a message with cancel and confirm buttons, sized to 80% of the
 * screen width. The constructor inflates the layout and wires both buttons. setOnBtnClickL may be
 * called at any time before the confirm tap, because the click handler reads mConfirmListener only
 * when the button is pressed.
 */
package com.zentatix.kemiproperty.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.zentatix.kemiproperty.R;

/**
 * 确认对话框：提示文字、“取消”和“确定”两个按钮；取消关闭对话框，确定交给 setOnBtnClickL 设置的回调
 */
public class CustomDialog extends Dialog {

    /**
     * Read at click time, not at construction. A listener set after the dialog is shown still
     * takes effect.
     */
    private OnBtnClickL mConfirmListener;

    public CustomDialog(Context context, String message) {
        // The CustomDialog style resource sets the window look. The layout is inflated into that
        // styled window on the next line.
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.dialog_custom_message)).setText(message);
        findViewById(R.id.dialog_custom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_custom_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog is not dismissed here. The callback must call
                // dismiss() itself if the dialog should close.
                if (mConfirmListener != null) {
                    mConfirmListener.onBtnClick();
                } else {
                    // With no confirm callback, confirm behaves like cancel and just closes the
                    // dialog.
                    dismiss();
                }
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of the screen width in pixels, truncated by the int cast. For example, 1080
        // px gives 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
    }

    /**
     * 设置“确定”按钮的回调
     */
    public void setOnBtnClickL(OnBtnClickL confirm) {
        mConfirmListener = confirm;
    }
}
