/*
 * Resets a password in two steps on one screen. The first panel takes the phone number and a code
 * that sendCode requests from the server; nextData only checks that both are filled, then swaps to
 * the second panel. submitData checks the new password twice and posts phone, code and password
 * together, so the server checks the code only at the end. mVisibility records which panel is
 * shown, and back uses it to step back before closing.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.ClearEditTextView;
import com.zentatix.kemiproperty.view.CustomToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 描述：找回密码
 */
public class FindPasswordActivity extends BaseActivity {


    @BindView(R.id.find_password_next_ll)
    LinearLayout nextLl;
    //第一步的控件
    @BindView(R.id.find_password_phone)
    ClearEditTextView phoneEt;
    @BindView(R.id.find_password_code)
    ClearEditTextView codeEt;

    @BindView(R.id.find_password_submit_ll)
    LinearLayout submitLl;
    //第二步的控件
    @BindView(R.id.find_password_new_password)
    ClearEditTextView newPasswordEt;
    @BindView(R.id.find_password_new_confirm_password)
    ClearEditTextView newConfirmPasswordEt;

    /**
     * 0 while the phone and code panel is shown, and 1 once nextData has switched to the new
     * password panel.
     */
    private int mVisibility = 0;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back, R.id.find_password_verification_code_tv, R.id.find_password_next_btn,
            R.id.find_password_submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // On the second panel, back returns to the first instead of closing, and what was
                // typed in phone and code is kept.
                if (mVisibility == 0) {
                    finish();
                } else {
                    nextLl.setVisibility(View.VISIBLE);
                    submitLl.setVisibility(View.INVISIBLE);
                    mVisibility = 0;
                }
                break;
            case R.id.find_password_verification_code_tv://获取验证码
                sendCode();
                break;
            case R.id.find_password_next_btn://下一步
                nextData();
                break;
            case R.id.find_password_submit_btn://提交
                submitData();
                break;
        }
    }

    //下一步，并判断输入框
    private void nextData() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        // Checks run in order and stop at the first empty field, so only one message shows at a
        // time.
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast(mContext, "请输入手机号", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CustomToast.showToast(mContext, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }
        // No server check happens here; a wrong code only shows up when the reset is submitted.
        nextLl.setVisibility(View.GONE);
        submitLl.setVisibility(View.VISIBLE);
        mVisibility = 1;
    }

    //获取验证码
    private void sendCode() {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast(mContext, "请输入手机号", Toast.LENGTH_SHORT);
            return;
        }
        // The reply's msg is toasted whatever it says, and the panels are not changed.
        OkGo.<String>post(Urls.URL_PASSWORD_CODE)
                .params("mobile", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //提交新密码，并判断输入框
    private void submitData() {
        String password = newPasswordEt.getText().toString().trim();
        String confirmPassword = newConfirmPasswordEt.getText().toString().trim();
        // Both fields were trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            CustomToast.showToast(mContext, "请输入新密码", Toast.LENGTH_SHORT);
            return;
        }
        if (!password.equals(confirmPassword)) {
            CustomToast.showToast(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT);
            return;
        }
        // Phone and code are read again from the first panel's fields, which stay filled while
        // hidden.
        OkGo.<String>post(Urls.URL_PASSWORD_RESET)
                .params("mobile", phoneEt.getText().toString().trim())
                .params("code", codeEt.getText().toString().trim())
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            // Only a code of 200 closes the screen; any other reply leaves it open
                            // with the message shown.
                            if (jsonObject.getInteger("code") == 200) {
                                finish();
                            }
                        }
                    }
                });
    }
}
