/*
 * Tests the settings screens. It covers changing the nickname through account info, the same
 * change as seen by the backend's user and contact data, the two-step password reset with an SMS
 * code, and the about page. open clicks a row, checks which screen the click started and builds
 * that screen from the intent. The reset test captures standard output only around the send click
 * and reads the code from it. It then logs in through the API to check which password works.
 */
package com.zentatix.kemiproperty.workingarea.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.LoginActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zentatix.kemiproperty.TestSupport.MOBILE;
import static com.zentatix.kemiproperty.TestSupport.PASSWORD;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.http;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    /** Clicks a settings row and returns the screen it started, built from the started intent. */
    private <T extends Activity> T open(Activity from, int row, Class<T> type) {
        click(from.findViewById(row));
        // getNextStartedActivity takes the intent off the queue, so each open sees only the start
        // that its own click caused.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    @Test
    public void changesTheNicknameFromAccountInfoAndKeepsItCached() throws Exception {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class, null);
        UserInfoActivity info = open(settings, R.id.settings_user_rl, UserInfoActivity.class);
        // Account info shows the signed-in account's name, gender and mobile.
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "男", MOBILE)));

        click(info.findViewById(R.id.user_info_nickname_rl));
        // The nickname row starts SetNicknameActivity for a result. The request's intent is used
        // both to build that screen and to send its answer back.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        SetNicknameActivity set = start(SetNicknameActivity.class, request.intent);
        EditText input = set.findViewById(R.id.set_nick_name_et);
        input.setText("");
        click(set.findViewById(R.id.set_nick_name_confirm_btn));
        // An empty name is refused with a toast, and the form stays open.
        assertEquals("未输入新昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        input.setText("老张");
        click(set.findViewById(R.id.set_nick_name_confirm_btn));
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Robolectric does not pass the result back by itself; receiveResult hands set's code and
        // intent to info.
        shadowOf(info).receiveResult(request.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("老张", ((TextView) info.findViewById(R.id.user_info_nickname_tv)).getText().toString());
        // The new name is also stored in ACache under userNickname, and the next line checks that
        // a newly started info screen shows it.
        assertEquals("老张", ACache.get(info).getAsString("userNickname"));
        assertTrue(texts(start(UserInfoActivity.class, null).getWindow().getDecorView()).contains("老张"));
    }

    @Test
    public void aNewNicknameReachesTheServerAndTheContacts() throws Exception {
        String token = signIn();
        // The nickname form is started on its own, without account info, to check what reaches the
        // server.
        SetNicknameActivity set = start(SetNicknameActivity.class, null);
        ((EditText) set.findViewById(R.id.set_nick_name_et)).setText("老张");
        click(set.findViewById(R.id.set_nick_name_confirm_btn));
        waitFor("answer", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老张", new JSONObject(http("GET", Urls.URL_USER_INFO, null, token)).getJSONObject("data").getString("name"));
        // The contact list's JSON text must have the new name right before the account's mobile.
        assertTrue(http("GET", Urls.URL_ADDRESS_LIST, null, token).contains("\"name\":\"老张\",\"mobile\":\"" + MOBILE));
    }

    @Test
    public void resetsThePasswordWithTheCodeSentToThePhone() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        FindPasswordActivity form = open(login, R.id.login_find_password, FindPasswordActivity.class);
        EditText phone = form.findViewById(R.id.find_password_phone);
        EditText code = form.findViewById(R.id.find_password_code);
        View sendCode = form.findViewById(R.id.find_password_verification_code_tv);
        click(sendCode);
        // The empty-phone toast is checked straight after the click, while the answer for the
        // unregistered number is waited for.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13999999999");
        click(sendCode);
        waitFor("unknown mobile", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText(MOBILE);
        // The six-digit code is read from standard output. System.out is redirected into sms only
        // around the send and is restored in finally, even if the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            click(sendCode);
            waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(console);
        }
        // The captured text must contain 验证码, the mobile, a colon and six digits; group 1 is the
        // code.
        Matcher sent = Pattern.compile("验证码 " + MOBILE + ": (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(sent.find());
        String right = sent.group(1);
        // A wrong code is built by changing only the first digit: 482913 becomes 082913, and
        // 082913 becomes 182913.
        code.setText((right.charAt(0) == '0' ? "1" : "0") + right.substring(1));
        // The next click with the wrong code still leads to the password step; the code is
        // rejected only on submit, with 验证码错误.
        click(form.findViewById(R.id.find_password_next_btn));
        ((EditText) form.findViewById(R.id.find_password_new_password)).setText("654321");
        EditText confirm = form.findViewById(R.id.find_password_new_confirm_password);
        confirm.setText("654320");
        click(form.findViewById(R.id.find_password_submit_btn));
        // The two new passwords differ, 654321 and 654320, and the mismatch toast is checked
        // straight after the click.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        confirm.setText("654321");
        click(form.findViewById(R.id.find_password_submit_btn));
        waitFor("wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // back returns to the code step without closing the form, so the right code can be entered
        // and both steps done again.
        click(form.findViewById(R.id.back));
        code.setText(right);
        click(form.findViewById(R.id.find_password_next_btn));
        click(form.findViewById(R.id.find_password_submit_btn));
        waitFor("reset", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // The new password logs in with code 200, and the old one gets 400.
        assertEquals(200, loginCode("654321"));
        assertEquals(400, loginCode(PASSWORD));
    }

    private static int loginCode(String password) throws Exception {
        // Posts the login form straight to the API without a token and returns the code field of
        // the JSON answer.
        return new JSONObject(http("POST", Urls.URL_LOGIN, "username=" + MOBILE + "&password=" + password, null)).getInt("code");
    }

    @Test
    public void passwordFormStepsAndTheAboutPage() throws Exception {
        signIn();
        SettingsActivity settings = start(SettingsActivity.class, null);
        FindPasswordActivity form = open(settings, R.id.settings_password_rl, FindPasswordActivity.class);
        View stepOne = form.findViewById(R.id.find_password_next_ll);
        View stepTwo = form.findViewById(R.id.find_password_submit_ll);

        // Next checks the phone first and then the code; step two stays GONE until both are filled
        // in.
        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.find_password_phone)).setText(MOBILE);
        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, stepTwo.getVisibility());

        ((EditText) form.findViewById(R.id.find_password_code)).setText("1234");
        // Any filled-in code, here 1234, is enough to move from step one to step two.
        click(form.findViewById(R.id.find_password_next_btn));
        assertEquals(View.GONE, stepOne.getVisibility());
        assertEquals(View.VISIBLE, stepTwo.getVisibility());

        // The first back returns from step two to step one; only a second back, on step one,
        // finishes the form.
        click(form.findViewById(R.id.back));
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, stepOne.getVisibility());
        // Step two only has to be hidden, either GONE or INVISIBLE.
        assertTrue(stepTwo.getVisibility() != View.VISIBLE);
        click(form.findViewById(R.id.back));
        assertTrue(form.isFinishing());

        CommonWebActivity about = open(settings, R.id.settings_about_us_rl, CommonWebActivity.class);
        // The WebView shadow records the last URL requested, which must be Urls.ABOUT_US_URL.
        assertEquals(Urls.ABOUT_US_URL, shadowOf((WebView) about.findViewById(R.id.wv_common_web)).getLastLoadedUrl());
    }
}
