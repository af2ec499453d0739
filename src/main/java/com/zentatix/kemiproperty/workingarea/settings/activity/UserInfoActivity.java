/*
 * Shows the signed-in user's details from the app cache and lets the nickname be changed on
 * another screen. init copies four cache values into the bound views. The nickname row starts
 * SetNicknameActivity for a result. onActivityResult writes the returned nickname to the text view
 * and back to the cache, so later reads of that cache key see the new name.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.Constants;
import com.zentatix.kemiproperty.view.CircleImageView;

/**
 * 账户信息：显示缓存的头像、昵称、性别和手机号，点昵称一行可修改昵称
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_info_head_iv)
    CircleImageView headIv;
    @BindView(R.id.user_info_nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.user_info_sex_tv)
    TextView sexTv;
    @BindView(R.id.user_info_mobile_tv)
    TextView mobileTv;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The default avatar shows while the image loads and again if the load fails.
        Glide.with(this).load(mCache.getAsString(Constants.CACHE_USER_HEAD_IMG))
                .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(headIv);
        nicknameTv.setText(mCache.getAsString(Constants.CACHE_USER_NICKNAME));
        sexTv.setText(mCache.getAsString(Constants.CACHE_USER_SEX));
        mobileTv.setText(mCache.getAsString(Constants.CACHE_USER_MOBILE));
    }

    @OnClick({R.id.back, R.id.user_info_nickname_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_info_nickname_rl://修改昵称
                Intent intent = new Intent(mContext, SetNicknameActivity.class);
                // The request code lets onActivityResult tell this reply apart from any other.
                startActivityForResult(intent, Constants.REQUEST_CODE_USER_NICKNAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled nickname screen, or a result with no intent, leaves both the view and the
        // cache unchanged.
        if (requestCode == Constants.REQUEST_CODE_USER_NICKNAME && resultCode == Activity.RESULT_OK && data != null) {
            String nickname = data.getStringExtra("nickname");
            nicknameTv.setText(nickname);
            mCache.put(Constants.CACHE_USER_NICKNAME, nickname);
        }
    }
}
