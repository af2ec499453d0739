/*
 * Lets the user enter a new nickname. On confirm, setNickName rejects blank input, starts the
 * update request and returns the nickname to the caller straight away; the server's reply is shown
 * only as a toast.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CustomToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Takes a new nickname, sends it to the server and returns it to the caller as the "nickname" extra
 * with RESULT_OK.
 */
public class SetNicknameActivity extends BaseActivity {//设置昵称


    @BindView(R.id.set_nick_name_et)
    EditText nickNameEt;


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_nickname);

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back, R.id.set_nick_name_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_nick_name_confirm_btn:
                setNickName();
                break;
        }
    }

    private void setNickName() {
        String nickname = nickNameEt.getText().toString().trim();
        // The text is trimmed, so input of spaces alone is refused and the screen stays open.
        if (TextUtils.isEmpty(nickname)) {
            CustomToast.showToast(mContext, "未输入新昵称！", Toast.LENGTH_SHORT);
        } else {

            // The request is queued, then the result is set and the screen closes without waiting,
            // so the caller gets the nickname whatever the server later answers.
            updateNickNameData(nickname);
            Intent intent = new Intent();
            intent.putExtra("nickname", nickname);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void updateNickNameData(String nickName) {
        // The token stored under userToken in mCache goes in a Bearer Authorization header, and
        // the name is sent as a form parameter.
        OkGo.<String>post(Urls.URL_USER_NICKNAME)
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("name", nickName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            // The msg from the reply is toasted through mContext and may arrive
                            // after this screen has closed.
                            CustomToast.showToast(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
