package com.zentatix.kemiproperty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Waiting, signing in and screen-reading helpers shared by the tests. */
public final class TestSupport {

    /**
     * Digits only, like PASSWORD, so the login form below needs no URL encoding.
     */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15 s limit is wall-clock time; each pass advances the looper's clock by 100 ms and
        // then sleeps 20 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 15000;
        // A condition that already holds returns at once without touching the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in against the server stand-in and caches what LoginActivity caches. */
    public static String signIn() throws Exception {
        JSONObject login = new JSONObject(http("POST", Urls.URL_LOGIN,
                "username=" + MOBILE + "&password=" + PASSWORD, null));
        // The login answer's data is the token itself, sent back below as a Bearer header.
        String token = login.getString("data");
        JSONObject user = new JSONObject(http("GET", Urls.URL_USER_INFO, null, token)).getJSONObject("data");
        JSONObject property = new JSONObject(http("GET", Urls.URL_PROPERTY_INFO, null, token)).getJSONObject("data");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // These keys are literals; they must name the same entries the app reads through
        // Constants.
        cache.put("userToken", token);
        cache.put("userId", user.getString("id"));
        cache.put("userNickname", user.getString("name"));
        // Gender "1" is cached as 男; any other value, a missing one included, is cached as 女.
        cache.put("userSex", "1".equals(user.optString("gender")) ? "男" : "女");
        cache.put("userMobile", user.getString("mobile"));
        cache.put("userHeadImg", user.getString("avatar"));
        cache.put("propertyName", property.getString("name"));
        return token;
    }

    /** From here on every request of the app fails as with no network; each test's app starts with a working client. */
    public static void networkDown() {
        // Replaces the shared client; every call now fails inside the interceptor before anything
        // leaves the process.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("network down");
        }).build());
    }

    /** Writes the seed, as edited, to the file and has the server stand-in take it as its whole state. */
    public static void loadSeed(File file, Consumer<JsonObject> edit) throws Exception {
        // Starts from the seed file each time, so edits made by an earlier call never carry over.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        AppTestRunner.SERVER.load(file.toPath());
    }

    public static String http(String method, String url, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // An HTTP error status makes getInputStream throw. The \\A delimiter reads the whole body
        // as one token; an empty body gives "".
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // With no intent given, the activity gets Robolectric's default launch intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view hides its whole subtree, its texts included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the list row at the adapter position, as a finger would (item touch listeners see it). */
    public static void tapRow(RecyclerView list, int adapterPosition) {
        // A row has a view holder only once it is laid out, so wait for that first.
        waitFor("row " + adapterPosition, () -> list.findViewHolderForAdapterPosition(adapterPosition) != null);
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        // Coordinates are relative to the list: a row with top 200 and height 100 is tapped at y =
        // 250.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down after 50 ms, well short of a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Pulls the list down as a finger would and lets go. Robolectric runs the spinner's animation
     * but not View.onAnimationEnd, where SwipeRefreshLayout calls onRefresh, so that is called here.
     */
    public static void pullDown(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves, y 60 to 1200 in steps of 60, each stamped y ms after the down.
        for (int y = 60; y <= 1200; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected on View, hence the reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) { // the spinner
                end.invoke(layout.getChildAt(i));
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the view and runs what the click posted. ButterKnife's click listeners ignore clicks
     * until a runnable they post has run, so every click in a test goes through here.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the button and waits until the loading dialog is gone with the message; the screen stays. */
    public static void clickFails(Activity screen, View button, String message) {
        // Cleared first so a toast with the same text from an earlier step cannot end the wait.
        ShadowToast.reset();
        click(button);
        // Read straight after the click, so it is the dialog that click showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
        assertFalse(screen.isFinishing());
    }

    /** Clicks the first visible view under root whose text is the given text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact text match; the first hit in depth-first layout order wins, and invisible subtrees
        // are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
