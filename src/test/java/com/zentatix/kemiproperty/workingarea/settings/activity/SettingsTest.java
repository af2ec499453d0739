package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.zentatix.kemiproperty.TestSupport.MOBILE;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    /** Clicks a settings row and returns the screen it started, built from the started intent. */
    private <T extends Activity> T open(Activity from, int row, Class<T> type) {
        click(from.findViewById(row));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    @Test
    public void changesTheNicknameFromAccountInfoAndKeepsItCached() throws Exception {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class, null);
        UserInfoActivity info = open(settings, R.id.settings_user_rl, UserInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "男", MOBILE)));

        click(info.findViewById(R.id.user_info_nickname_rl));
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        SetNicknameActivity set = start(SetNicknameActivity.class, request.intent);
        EditText input = set.findViewById(R.id.set_nick_name_et);
        input.setText("");
        click(set.findViewById(R.id.set_nick_name_confirm_btn));
        assertEquals("未输入新昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        input.setText("老张");
        click(set.findViewById(R.id.set_nick_name_confirm_btn));
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(info).receiveResult(request.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("老张", ((TextView) info.findViewById(R.id.user_info_nickname_tv)).getText().toString());
        assertEquals("老张", ACache.get(info).getAsString("userNickname"));
        assertTrue(texts(start(UserInfoActivity.class, null).getWindow().getDecorView()).contains("老张"));
    }

    @Test
    public void passwordFormStepsAndTheAboutPage() throws Exception {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class, null);
        FindPasswordActivity form = open(settings, R.id.settings_password_rl, FindPasswordActivity.class);
        View stepOne = form.findViewById(R.id.find_password_next_ll);
        View stepTwo = form.findViewById(R.id.find_password_submit_ll);

        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.find_password_phone)).setText(MOBILE);
        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, stepTwo.getVisibility());

        ((EditText) form.findViewById(R.id.find_password_code)).setText("1234");
        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals(View.GONE, stepOne.getVisibility());
        assertEquals(View.VISIBLE, stepTwo.getVisibility());

        click(form.findViewById(R.id.back));
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, stepOne.getVisibility());
        assertTrue(stepTwo.getVisibility() != View.VISIBLE);
        click(form.findViewById(R.id.back));
        assertTrue(form.isFinishing());

        CommonWebActivity about = open(settings, R.id.settings_about_us_rl, CommonWebActivity.class);
        assertEquals(Urls.ABOUT_US_URL, shadowOf((WebView) about.findViewById(R.id.wv_common_web)).getLastLoadedUrl());
    }
}
