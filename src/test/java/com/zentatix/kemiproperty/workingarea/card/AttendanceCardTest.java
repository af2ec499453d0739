/*
 * Robolectric tests of attendance punching. loadRule rewrites the seed's check rules relative to
 * the current minute, locateAt sets a GPS last-known fix, and openFromTile opens attendance from
 * the work area and waits for both the fix and the rule. Together they drive four cases: a punch
 * inside a window near the check point shows the stored card, a malformed rule time gives no
 * window while the clock keeps running, FieldCardActivity waits for a fix and reacts to nothing
 * once destroyed, and a punch outside every window opens the field card near the point but only
 * shows a toast when far away.
 */
package com.zentatix.kemiproperty.workingarea.card;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.loadSeed;
import static com.zentatix.kemiproperty.TestSupport.pullDown;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AttendanceCardTest {

    /** The seed's check point is 30.274084, 120.155070. */
    private static final double LNG = 120.155070;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Loads the seed with the same rule on every day, its windows in ascending order: with
     * aroundNow one of them (morning before noon, else afternoon) holds the current minute,
     * otherwise all lie an hour or more away. A morningStart given replaces the first boundary.
     * Returns whether it is morning.
     */
    private boolean loadRule(boolean aroundNow, String morningStart) throws Exception {
        // Minute of the day from the local clock; below 720 counts as morning. For example, 09:30
        // gives 570, and aroundNow's offsets make morningCheckStart 09:25 and morningCheckEnd
        // 09:35.
        int m = LocalTime.now().toSecondOfDay() / 60;
        boolean morning = m < 720;
        // Without aroundNow in the afternoon, every boundary lies 60 to 110 minutes back; at 15:00
        // (900) they run from 13:10 to 14:00.
        int[] offsets = aroundNow ? (morning ? new int[]{-5, 5, 10, 15, 20, 25} : new int[]{-25, -20, -15, -10, -5, 5})
                : (morning ? new int[]{60, 70, 80, 90, 100, 110} : new int[]{-110, -100, -90, -80, -70, -60});
        String[] keys = {"morningCheckStart", "morningCheckEnd", "noonCheckStart", "noonCheckEnd",
                "afternoonCheckStart", "afternoonCheckEnd"};
        loadSeed(folder.newFile("rule.json"), seed -> {
            for (JsonElement day : seed.getAsJsonArray("checkRules")) {
                for (int i = 0; i < keys.length; i++) {
                    // Boundaries are clamped to 0..1440, so an afternoon aroundNow boundary at
                    // 23:58 (1438 + 5) becomes 1440 and is written as "24:00".
                    int b = Math.min(Math.max(m + offsets[i], 0), 1440);
                    day.getAsJsonObject().addProperty(keys[i], String.format("%02d:%02d", b / 60, b % 60));
                }
                // Written after the loop, so a given morningStart overwrites the computed first
                // boundary on every day.
                if (morningStart != null) {
                    day.getAsJsonObject().addProperty(keys[0], morningStart);
                }
            }
        });
        return morning;
    }

    private void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // Set as the last known GPS location, so the screens find a fix without waiting for an
        // update.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens attendance from its work-area tile and waits for the rule and the fix. */
    private AttendanceCardActivity openFromTile() {
        MainActivity main = start(MainActivity.class, null);
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 4); // header + 3: 考勤打卡
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AttendanceCardActivity.class.getName(), next.getComponent().getClassName());
        AttendanceCardActivity card = start(AttendanceCardActivity.class, next);
        waitForRuleAndFix(card);
        return card;
    }

    private void waitForRuleAndFix(AttendanceCardActivity card) {
        // Both the fix toast and the visible rule are required; the reset means later toast checks
        // see only new toasts.
        waitFor("fix", () -> "定位成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("rule", () -> card.findViewById(R.id.scroll_view).isShown());
        ShadowToast.reset();
    }

    @Test
    public void punchesInTheWindowNearThePointAndShowsTheStoredCard() throws Exception {
        boolean morning = loadRule(true, null);
        signIn();
        locateAt(30.275, LNG); // about 100 m north
        AttendanceCardActivity card = openFromTile();
        TextView tip = card.findViewById(R.id.punch_clock_tip);
        // Inside a window the tip names the morning or afternoon punch.
        assertEquals(morning ? "上班打卡" : "下班打卡", tip.getText().toString());
        TextView clock = card.findViewById(R.id.arriver_timetv);
        String shown = clock.getText().toString();
        // The displayed time must change on its own, which shows the clock is running.
        waitFor("clock ticks", () -> !shown.equals(clock.getText().toString()));

        click(card.findViewById(R.id.punch_clock));
        TextView address = card.findViewById(morning ? R.id.morning_check_address : R.id.afternoon_check_address);
        // The stored card shows the fix as "lat,lng" in the doubles' shortest string form, so
        // 120.155070 appears as 120.15507.
        waitFor("card shown", () -> "30.275,120.15507".equals(address.getText().toString()));
        TextView time = card.findViewById(morning ? R.id.morning_check_time : R.id.afternoon_check_time);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(morning ? "上班已打卡" : "下班已打卡", tip.getText().toString());
    }

    @Test
    public void aMalformedRuleTimeHoldsNoWindowAndTheClockGoesOn() throws Exception {
        // All windows are an hour away and the first boundary "8点" is not a time, yet the screen
        // still falls back to "其他打卡" and keeps ticking.
        loadRule(false, "8点");
        signIn();
        locateAt(30.275, LNG);
        AttendanceCardActivity card = openFromTile();
        assertEquals("其他打卡", ((TextView) card.findViewById(R.id.punch_clock_tip)).getText().toString());
        TextView clock = card.findViewById(R.id.arriver_timetv);
        String shown = clock.getText().toString();
        waitFor("clock ticks", () -> !shown.equals(clock.getText().toString()));
    }

    @Test
    public void fieldCardWaitsForAFixAndStopsWhenClosed() throws Exception {
        signIn();
        ActivityController<FieldCardActivity> controller = Robolectric.buildActivity(FieldCardActivity.class).setup();
        FieldCardActivity field = controller.get();
        // No location permission has been granted yet, so a toast appears and the punch is refused
        // for lack of a fix.
        waitFor("no fix", () -> "缺少定位权限".equals(ShadowToast.getTextOfLatestToast()));
        click(field.findViewById(R.id.punch_clock));
        assertEquals("未获取到定位，请下拉刷新", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        pullDown(field.findViewById(R.id.swipe_refresh_layout)); // no fix known: it waits for one
        // The activity is destroyed before any fix arrives.
        controller.pause().stop().destroy();
        TextView clock = field.findViewById(R.id.arriver_timetv);
        // A marker text: a clock tick or a fix handled after destroy would overwrite it or raise a
        // toast.
        clock.setText("closed");
        ShadowToast.reset();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.275);
        fix.setLongitude(LNG);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        for (int i = 0; i < 15; i++) { // more than a tick of the clock
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("closed", clock.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideTheWindowsOpensFieldCardAndFarAwayOnlySaysSo() throws Exception {
        loadRule(false, null);
        signIn();
        locateAt(30.275, LNG);
        AttendanceCardActivity card = openFromTile();
        // With every window an hour or more away, the punch falls back to the field card.
        assertEquals("其他打卡", ((TextView) card.findViewById(R.id.punch_clock_tip)).getText().toString());
        click(card.findViewById(R.id.punch_clock));
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(FieldCardActivity.class.getName(), next.getComponent().getClassName());
        FieldCardActivity field = start(FieldCardActivity.class, next);
        TextView address = field.findViewById(R.id.check_address);
        waitFor("field fix", () -> "30.275,120.15507".equals(address.getText().toString()));

        locateAt(30.30, LNG); // about 2.9 km north
        card = start(AttendanceCardActivity.class, null);
        waitForRuleAndFix(card);
        click(card.findViewById(R.id.punch_clock));
        // About 2.9 km from the point, the punch only shows a toast and starts nothing.
        assertEquals("外勤卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
