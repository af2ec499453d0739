/*
 * Builds Android dialogs. Three methods show an AlertDialog at once, differing only in which
 * buttons it has and which callbacks those buttons run. Two methods inflate a custom layout into a
 * Dialog styled with CustomDialog and size it as a square from the screen width. Those two return
 * the dialog without showing it, so the caller must call show().
 */
package com.zentatix.kemiproperty.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.kemiproperty.R;

public class DialogUtils {

    /**
     * Confirm closes the dialog and then runs callBack; cancel only closes it. callBack must be
     * non-null, or tapping confirm throws.
     */
    public static void dialogBuilder(Activity activity, String title, String message, final DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.callBack();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Has only a confirm button. The builder's default leaves the dialog cancelable, so back or an
     * outside touch closes it without running callBack.
     */
    public static void dialogBuilderCommit(Activity activity, String title, String message, final DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.callBack();
            }
        });
        builder.create().show();
    }

    /**
     * Both buttons close the dialog first and then run their own callback. Both callbacks must be
     * non-null, or tapping either button throws.
     */
    public static void dialogBuilderflag(Activity activity, String title, String message, final DialogCallBack callBack,final DialogCallBackC callBackC) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.callBack();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBackC.callBack();
            }
        });
        builder.create().show();
    }

    /**
     * Run when the confirm button is tapped.
     */
    public interface DialogCallBack {
        public void callBack();
    }

    /**
     * Run by dialogBuilderflag's cancel button, kept apart from the confirm callback type.
     */
    public interface DialogCallBackC {
        public void callBack();
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Activity context, String msg, boolean cancelable, boolean isouside) {

        // Inflates the loading layout, sets its text, and applies size and transparency to the
        // window before returning it unshown.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_dialog_loading, null);// 得到加载view
        // The dialog's content is this inner view found by id, not the inflated root v.
        LinearLayout layout = v.findViewById(R.id.dialog_loading);// 加载布局
        TextView tipTextView = v.findViewById(R.id.dialog_loading_text_tv);// 提示文字
        // Only null gets the default text; an empty string is shown as empty.
        if (msg == null) {
            tipTextView.setText("请稍等");// 设置加载信息
        } else {
            tipTextView.setText(msg);
        }

        Dialog loadingDialog = new Dialog(context, R.style.CustomDialog);// 创建自定义样式dialog
        // cancelable governs the back key and isouside governs touches outside the window.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(isouside);
        loadingDialog.setContentView(layout);// 设置布局
        // 在window属性中修改透明度
        Display display = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = loadingDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Both sides come from the screen width, so a 1080 px wide screen gives a 432 × 432 px
        // dialog.
        p.width = (int) (display.getWidth() * 0.4);
        p.height = (int) (display.getWidth() * 0.4);
        // Makes the whole window 80% opaque; the result dialog below uses 1.0 for full opacity.
        p.alpha = 0.8f;      //设置本身透明度

        loadingDialog.getWindow().setAttributes(p);     //设置生效

        return loadingDialog;

    }

    /**
     * Same build steps as the loading dialog, but isSuccess picks a success or failure icon, and a
     * null msg hides the text.
     */
    public static Dialog createLoadingDialogOther(Activity context, String msg, boolean cancelable, boolean isouside, boolean isSuccess) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_dialog_other, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_other);// 加载布局
        TextView tipMsgTextView = v.findViewById(R.id.dialog_other_text_tv);// 提示文字
        TextView tipImgTextView = v.findViewById(R.id.dialog_other_img_tv);// 图片
        if (isSuccess) {
            Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_dialog_success);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tipImgTextView.setCompoundDrawables(drawable,null,null,null);
        } else {
            Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_dialog_failure);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tipImgTextView.setCompoundDrawables(drawable,null,null,null);
        }
        if (msg == null) {
            // With no message, only the icon remains visible.
            tipMsgTextView.setVisibility(View.GONE);
        } else {
            tipMsgTextView.setText(msg);
        }

        Dialog otherDialog = new Dialog(context, R.style.CustomDialog);// 创建自定义样式dialog
        otherDialog.setCancelable(cancelable);
        otherDialog.setCanceledOnTouchOutside(isouside);
        otherDialog.setContentView(layout);// 设置布局
        // 在window属性中修改透明度
        Display display = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = otherDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.4);
        p.height = (int) (display.getWidth() * 0.4);
        p.alpha = 1.0f;      //设置本身透明度

        otherDialog.getWindow().setAttributes(p);     //设置生效

        return otherDialog;

    }
}
