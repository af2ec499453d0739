/*
 * Runs the settings screen. onClick sends each row to its screen (account info, the password
 * screen and the web page) and sends the logout button to signOut. signOut asks for confirmation,
 * clears the account through AccountUtils, and closes with result code 201 for the caller.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.AccountUtils;
import com.zentatix.kemiproperty.view.CustomDialog;
import com.zentatix.kemiproperty.view.CustomToast;

/**
 * 说明：设置界面
 */
public class SettingsActivity extends BaseActivity {


    @BindView(R.id.settings_login_btn)
    Button loginBtn;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back, R.id.settings_user_rl, R.id.settings_login_btn, R.id.settings_password_rl,
            R.id.settings_about_us_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.settings_user_rl://账户信息
                startActivity(UserInfoActivity.class);
                break;
            case R.id.settings_password_rl://修改密码
                // Changing the password reuses the reset screen, which asks for phone and code
                // again.
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.settings_about_us_rl://关于我们
                // The web screen always loads the about-us address, so no extra is passed.
                startActivity(CommonWebActivity.class);
                break;
            case R.id.settings_login_btn://退出登录
                signOut();
                break;
        }
    }


    // 退出登录按钮
    private void signOut() {
        String token = ACache.get(mContext).getAsString("userToken");
        // With no stored token nothing happens, and no dialog is shown.
        if (!TextUtils.isEmpty(token)) {
            final CustomDialog dialog = new CustomDialog(this, "确定退出登录吗?");
            dialog.show();
            // Touching outside cancels the dialog without logging out.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    AccountUtils.signOut(mContext);
                    CustomToast.showToast(mContext, "退出登录成功", Toast.LENGTH_SHORT);
                    dialog.dismiss();
                    // 201 is a custom result code that the caller can check to react to the
                    // logout.
                    setResult(201);
                    finish();

                }
            });
        }
    }
}
