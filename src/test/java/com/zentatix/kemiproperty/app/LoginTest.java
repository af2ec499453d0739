/*
 * Robolectric tests of signing in and out against the test server, using LoginActivity started
 * from the package's launch intent. typeAndLogin fills both fields and clicks the button. The
 * tests cover the toasts for an empty account or an empty password, and a successful login that
 * starts MainActivity and leaves the user's fields in ACache. They also cover a wrong password
 * that shows the server's message and stores no token, and a logout from the work-area settings
 * screen that returns to login with result 201 and allows a fresh login.
 */
package com.zentatix.kemiproperty.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.workingarea.settings.activity.SettingsActivity;
import com.zentatix.kemiproperty.workingarea.settings.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zentatix.kemiproperty.TestSupport.MOBILE;
import static com.zentatix.kemiproperty.TestSupport.PASSWORD;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Uses the launcher intent the package manager gives for the app's own package, so
     * LoginActivity starts as it would from the home screen.
     */
    private LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /**
     * Fields are set before the click because the checks run on the click.
     */
    private void typeAndLogin(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.login_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        click(activity.findViewById(R.id.login_btn));
    }

    @Test
    public void startsAtLoginAndRefusesAnEmptyAccount() {
        LoginActivity activity = launch();
        typeAndLogin(activity, "", PASSWORD);
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        // Each toast replaces the last, so the latest toast reports this second, password-less
        // attempt.
        typeAndLogin(activity, MOBILE, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt starts any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logsInToTheMainScreenWithThreeTabs() {
        LoginActivity activity = launch();
        typeAndLogin(activity, MOBILE, PASSWORD);
        ShadowActivity shadow = shadowOf(activity);
        // The login answer arrives asynchronously; peek waits without consuming the intent, so
        // getNextStartedActivity below still returns it.
        waitFor("main screen", () -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes after success, so Back cannot return to it.
        assertTrue(activity.isFinishing());
        // The seed user's details are checked as login wrote them: token, nickname, sex, property
        // name and the avatar URL under /files/.
        ACache cache = ACache.get(activity);
        assertNotNull(cache.getAsString("userToken"));
        assertNull(cache.getAsString("pw_notMD5")); // no plain password is kept
        assertEquals("张伟", cache.getAsString("userNickname"));
        assertEquals("男", cache.getAsString("userSex"));
        assertNotNull(cache.getAsString("propertyName"));
        assertTrue(cache.getAsString("userHeadImg").endsWith("/files/avatar-zhangwei.png"));
        // A separately built UserInfoActivity is expected to show the cached avatar: its head
        // image ends up as a TransitionDrawable whose second layer is the Glide-loaded picture.
        ImageView avatar = Robolectric.buildActivity(UserInfoActivity.class).setup().get().findViewById(R.id.user_info_head_iv);
        waitFor("avatar", () -> avatar.getDrawable() instanceof TransitionDrawable // faded in over the default picture
                && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideDrawable);

        // Starts MainActivity with the exact intent that login sent, then checks that all three
        // tab labels are present.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(texts(main.findViewById(R.id.main_tab_rg)).containsAll(
                java.util.Arrays.asList("消息", "通讯录", "工作台")));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = launch();
        typeAndLogin(activity, MOBILE, "wrong");
        // The message is polled for because it comes from the server's reply, not from a local
        // check.
        waitFor("toast", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed login leaves no token behind.
        assertNull(ACache.get(activity).getAsString("userToken"));
    }

    @Test
    public void logsOutFromSettingsInTheWorkArea() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 8); // header + 7: 设置
        // Settings is started for a result, so the result request is read here rather than a plain
        // started intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
        click(settings.findViewById(R.id.settings_login_btn));
        // The confirmation dialog is answered through its button text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Result 201 and a cleared token mark the logout; main relies on that code below.
        assertEquals(201, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        assertNull(ACache.get(settings).getAsString("userToken"));

        // Robolectric does not route the result back by itself, so 201 is handed to main by hand;
        // main answers by starting LoginActivity and finishing.
        shadowOf(main).receiveResult(request.intent, 201, null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        shadowOf(again).clearNextStartedActivities(); // the settings screen's intent is still queued
        typeAndLogin(again, MOBILE, PASSWORD);
        waitFor("main screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        // Signing in again after the logout reaches the main screen once more.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
