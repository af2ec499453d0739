/*
 * Signs the user in and fills the cache with their session and profile before opening the main
 * screen. A login button tap runs initData, which checks both fields and posts the credentials; a
 * 200 code caches the account, hashed password and token, and loadData fetches the profile with
 * that token. Its success caches profile fields and calls loadPropertyData, whose success caches
 * the property name and either opens MainActivity on a fresh task or, when needBack is set, just
 * finishes to return to the previous screen. Each step runs only after the previous one succeeded.
 */
package com.zentatix.kemiproperty.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.bean.LoginBean;
import com.zentatix.kemiproperty.bean.PropertyInfoBean;
import com.zentatix.kemiproperty.bean.UserType;
import com.zentatix.kemiproperty.utils.BeanCallback;
import com.zentatix.kemiproperty.utils.Constants;
import com.zentatix.kemiproperty.utils.MD5Utils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.ClearEditTextView;
import com.zentatix.kemiproperty.view.CustomToast;
import com.zentatix.kemiproperty.workingarea.settings.activity.FindPasswordActivity;
import com.zentatix.kemiproperty.workingarea.settings.bean.UserInfoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.wave.MultiWaveHeader;

public class LoginActivity extends BaseActivity {

    /**
     * Read from the needBack extra in init; stays false when the activity starts without extras.
     */
    private boolean needBack = false;//登录后是否只返回上一界面

    @BindView(R.id.login_multi_header)
    MultiWaveHeader header;
    @BindView(R.id.login_phone)
    ClearEditTextView phone;
    @BindView(R.id.login_password)
    ClearEditTextView password;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        if (data != null){
            needBack = data.getBoolean("needBack");
        }
    }

    @OnClick({R.id.login_btn, R.id.login_find_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                initData();
                break;
            case R.id.login_find_password:
                startActivity(FindPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        final String account = phone.getText().toString().trim();
        final String pass = password.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            CustomToast.showToast(mContext, "帐号不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            CustomToast.showToast(mContext, "密码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // The password is sent as typed after trimming; only the cached copy below is hashed.
        OkGo.<LoginBean>post(Urls.URL_LOGIN).tag("login")
                .params("username", account)
                .params("password", pass)
                .execute(new BeanCallback<LoginBean>(LoginBean.class) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        LoginBean bean = response.body();
                        // The server message is shown whatever the code, so a failed login
                        // surfaces its text.
                        showToast(bean.getMsg());
                        if (bean.getCode() == 200) {
                            // userToken stored here is what other screens send as the Bearer
                            // header, so it must be cached before they make requests.
                            mCache.put("account", account);
                            // The expiry argument 60 * 60 * 24 * 60 equals 5,184,000, the number
                            // of seconds in 60 days.
                            mCache.put("pw", MD5Utils.encode(pass), 60 * 60 * 24 * 60);
                            mCache.put("userToken", response.body().getData());
                            // The token is passed on directly instead of being read back from the
                            // cache.
                            loadData(response.body().getData());
                        }
                    }
                });
    }

    private void loadData(final String data) {
        OkGo.<UserInfoBean>get(Urls.URL_USER_INFO).tag("userInfo")
                .headers("Authorization", "Bearer " + data)
                .execute(new BeanCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        // Both the HTTP status and the body code must be 200; any other HTTP
                        // status is dropped silently, while a body code other than 200 shows a
                        // failure toast.
                        if (response.code() == 200) {
                            if (response.body().getCode() == 200) {
                                mCache.put("userId", response.body().getData().getId());
                                mCache.put("userHeadImg", response.body().getData().getAvatar());
                                mCache.put("userNickname",response.body().getData().getName());
                                // TextUtils.equals accepts null, so any gender value other than
                                // "1", null included, is cached as 女.
                                if (TextUtils.equals("1",response.body().getData().getGender())){
                                    mCache.put("userSex","男");
                                }else {
                                    mCache.put("userSex","女");
                                }
                                mCache.put("userMobile", response.body().getData().getMobile());
                                // Chained here so the property request runs only after the profile
                                // has been cached.
                                loadPropertyData(data);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }
                });
    }

    private void loadPropertyData(String data) {
        OkGo.<PropertyInfoBean>get(Urls.URL_PROPERTY_INFO).tag("propertyInfo")
                .headers("Authorization", "Bearer " + data)
                .execute(new BeanCallback<PropertyInfoBean>(PropertyInfoBean.class) {
                    @Override
                    public void onSuccess(Response<PropertyInfoBean> response) {
                        if (response.code() == 200) {
                            PropertyInfoBean bean = response.body();
                            if (bean.getCode() == 200) {
                                String name = response.body().getData().getName();
                                mCache.put("propertyName", name);
                                // When needBack is false, MainActivity starts on a new task with
                                // the old one cleared, so back does not return to login; in both
                                // cases this activity finishes.
                                if (!needBack){
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }
                });
    }

    private void loadUserType(final String data) {
        OkGo.<UserType>get(Urls.URL_PROPERTY_INFO).tag("propertyInfo")
                .headers("Authorization", "Bearer " + data)
                .execute(new BeanCallback<UserType>(UserType.class) {
                    @Override
                    public void onSuccess(Response<UserType> response) {
                        if (response.code() == 200) {
                            if (!TextUtils.isEmpty((CharSequence) response.body().getData())) {
                                mCache.put(Constants.CACHE_USER_TYPE, response.body().getData().get(0));
                            }
                            if (!needBack){
                                Intent intent = new Intent();
                                intent.setClass(mContext, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                });
    }
}
