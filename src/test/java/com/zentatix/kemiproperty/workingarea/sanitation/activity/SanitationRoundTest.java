/*
 * Tests the sanitation round: starting a route, reporting its points with or without a picture,
 * finishing, refusals and failures, and the history list. The helpers chain the screens.
 * openRoutes signs in and opens the route list or the history, openPoints opens a route's points,
 * openPoint opens one point's submit screen, and report submits a point and waits for that screen
 * to finish. route reads a route straight from the backend using the token that openRoutes stored,
 * so it must follow openRoutes. Some tests first set up state through http calls, so the screens
 * open on routes already begun or finished.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifyDetailActivity;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifySubmitDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.zentatix.kemiproperty.AppTestRunner.SERVER;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickFails;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.http;
import static com.zentatix.kemiproperty.TestSupport.networkDown;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SanitationRoundTest {

    /**
     * Set by openRoutes from signIn and reused by route to read the backend after the screens have
     * acted.
     */
    private String token;

    private static Intent next(Activity from, Class<?> type) {
        // The wait covers screens started after an asynchronous load; peek leaves the intent
        // queued so the next line can take it.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Work area tile 6, then the menu row (0 routes, 1 history); waits for the route rows. */
    private ActivityController<SanitationPathActivity> openRoutes(int menuRow, int rows) throws Exception {
        token = signIn();
        MainActivity main = start(MainActivity.class, null);
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 7); // header + 6: 环卫工单
        SanitationActivity menu = start(SanitationActivity.class, next(main, SanitationActivity.class));
        tapRow((RecyclerView) menu.findViewById(R.id.sanitation_rv), menuRow);
        ActivityController<SanitationPathActivity> routes = Robolectric.buildActivity(
                SanitationPathActivity.class, next(menu, SanitationPathActivity.class)).setup();
        ListView list = routes.get().findViewById(R.id.sanitation_path_lv);
        // getChildCount counts the rows that are laid out, so rows must equal the number of routes
        // shown: 2 in the active list and 1 in history in these tests.
        waitFor("route rows", () -> list.getChildCount() == rows);
        return routes;
    }

    private SanitationPathSiteActivity openPoints(SanitationPathActivity routes, String button) {
        // Only the first route row is used. button is the row's action text: 开始保洁 for a route not
        // begun, and 查看详情 for a route begun or finished.
        clickText(((ListView) routes.findViewById(R.id.sanitation_path_lv)).getChildAt(0), button);
        return start(SanitationPathSiteActivity.class, next(routes, SanitationPathSiteActivity.class));
    }

    private WorkUnifySubmitDetailActivity openPoint(Activity site, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user's pause: no double tap
        // The point list reuses the inspection screen's RecyclerView id.
        tapRow((RecyclerView) site.findViewById(R.id.routing_inspection_path_site_rv), position);
        return start(WorkUnifySubmitDetailActivity.class, next(site, WorkUnifySubmitDetailActivity.class));
    }

    /** Adds one picture through the add cell, 相册 and the picker's answer. */
    private static void addPicture(WorkUnifySubmitDetailActivity point) {
        RecyclerView pictures = point.findViewById(R.id.unify_submit_detail_rv);
        // A single child means only the add cell is showing and no picture has been added yet.
        waitFor("add cell", () -> pictures.getChildCount() == 1);
        click(pictures.getChildAt(0));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        // The dialog's row view is built with getView and passed in, so a listener that reads the
        // clicked view gets a real row.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1); // 相册
        ShadowActivity.IntentForResult album = shadowOf(point).getNextStartedActivityForResult();
        // The album choice must start ImageGridActivity for a result; answering that request
        // delivers the picture.
        assertEquals(ImageGridActivity.class.getName(), album.intent.getComponent().getClassName());
        ImageItem picture = new ImageItem();
        // The path is relative to the working directory the tests run in, and it names a file
        // under stubs/server/files.
        picture.path = new File("stubs/server/files/clean-lobby.png").getAbsolutePath();
        shadowOf(point).receiveResult(album.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(picture))));
    }

    private void submit(WorkUnifySubmitDetailActivity point, String description) {
        ((EditText) point.findViewById(R.id.unify_submit_detail_describe_et)).setText(description);
        click(point.findViewById(R.id.unify_submit_detail_btn));
    }

    /**
     * Reports with the spinner untouched and no picture, then waits for the submit screen to
     * finish.
     */
    private void report(Activity site, int position, String description) {
        WorkUnifySubmitDetailActivity point = openPoint(site, position);
        submit(point, description);
        waitFor("point " + position + " reported", point::isFinishing);
    }

    private JSONObject route(String id) throws Exception {
        // The route endpoint returns the routes under data; the loop picks the route by id and
        // fails the test with that id if none matches.
        JSONArray routes = new JSONObject(http("GET", Urls.URL_SANITATION_PATH, null, token)).getJSONArray("data");
        for (int i = 0; i < routes.length(); i++) {
            if (id.equals(routes.getJSONObject(i).getString("id"))) {
                return routes.getJSONObject(i);
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void aWholeRoundIsStartedReportedPointByPointAndFinished() throws Exception {
        // openRoutes(0, 2) opens the active list with its two routes.
        ActivityController<SanitationPathActivity> routes = openRoutes(0, 2);
        ListView list = routes.get().findViewById(R.id.sanitation_path_lv);
        assertTrue(texts(list).containsAll(Arrays.asList("1号楼公共区域保洁", "保洁人员:张伟", "保洁时间:08:00,10:00",
                "未保洁", "开始保洁", "小区主干道保洁", "保洁人员:张伟,李娜")));

        SanitationPathSiteActivity site = openPoints(routes.get(), "开始保洁");
        RecyclerView points = site.findViewById(R.id.routing_inspection_path_site_rv);
        waitFor("points", () -> texts(points).containsAll(Arrays.asList("1号楼大堂", "1号楼电梯厅", "1号楼楼梯间")));

        // First point: abnormal, with one picture from the album.
        WorkUnifySubmitDetailActivity first = openPoint(site, 0);
        assertTrue(texts(first.getWindow().getDecorView()).containsAll(Arrays.asList("保洁地点：", "1号楼大堂", "保洁情况")));
        ((Spinner) first.findViewById(R.id.unify_submit_detail_condition_spinner)).setSelection(1);
        // Spinner entry 1 is taken as the abnormal condition; the backend keeps it as status "1"
        // on the lobby point's report, checked below.
        addPicture(first);
        submit(first, "地面有积水");
        waitFor("first point reported", first::isFinishing);
        // After one of the three points, the route's report status is "1"; after all three, it is
        // "2".
        assertEquals("1", route("cr1").getJSONObject("report").getString("status"));

        report(site, 1, "已清扫");
        report(site, 2, "已拖地");

        JSONObject done = route("cr1");
        assertEquals("2", done.getJSONObject("report").getString("status"));
        // Index 0 of workPointList is the lobby point reported first, with its status, description
        // and single picture.
        JSONObject lobby = done.getJSONArray("workPointList").getJSONObject(0).getJSONObject("report");
        assertEquals("1", lobby.getString("status"));
        assertEquals("地面有积水", lobby.getString("description"));
        assertEquals(1, lobby.getJSONArray("pictureList").length());
        // Point 2 was reported through report with the spinner untouched, so its status is "0".
        assertEquals("0", done.getJSONArray("workPointList").getJSONObject(2).getJSONObject("report").getString("status"));

        synchronized (SERVER) { // back on the list, the reload not yet answered: no stale row is left to tap
            routes.pause().stop().restart().start().resume();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // The list must already be empty, and no rows from before may be left. Once the lock
            // is released the reload's answer gets through, and the route then shows 已完成.
            assertEquals(0, list.getChildCount());
        }
        waitFor("finished status", () -> texts(list).contains("已完成"));
    }

    @Test
    public void aRefusedOrFailedUploadOrReportIsToldAndThePointStays() throws Exception {
        // Both submit screens are opened before either is used, and point 1 never gets a picture.
        SanitationPathSiteActivity site = openPoints(openRoutes(0, 2).get(), "开始保洁");
        WorkUnifySubmitDetailActivity withoutPicture = openPoint(site, 1);
        WorkUnifySubmitDetailActivity point = openPoint(site, 0);
        addPicture(point);
        ((EditText) point.findViewById(R.id.unify_submit_detail_describe_et)).setText("已清扫");
        ((EditText) withoutPicture.findViewById(R.id.unify_submit_detail_describe_et)).setText("已清扫");
        // The point screen's upload uses the cached userToken, so overwriting it in ACache makes
        // the next upload go out with a token that is refused.
        ACache.get(point).put("userToken", "expired");
        clickFails(point, point.findViewById(R.id.unify_submit_detail_btn), "图片上传失败"); // the upload is answered with a refusal
        networkDown();
        clickFails(point, point.findViewById(R.id.unify_submit_detail_btn), "图片上传失败"); // the upload gets no answer
        // withoutPicture has no upload, so with the network down its failure is the report
        // request's 请求失败 rather than 图片上传失败.
        clickFails(withoutPicture, withoutPicture.findViewById(R.id.unify_submit_detail_btn), "请求失败");
        // After all three failures, point 1 of cr1 still has no report on the backend.
        assertTrue(route("cr1").getJSONArray("workPointList").getJSONObject(1).isNull("report"));
    }

    @Test
    public void historyListsOnlyFinishedRoutesAndShowsAPointsReport() throws Exception {
        // Builds state through the API before any screen opens: cr1 is only started, while cr2 is
        // started, has points cp4 and cp5 reported, and is finished.
        String t = signIn();
        http("POST", Urls.URL_SANITATION_START, "cleaningId=cr1", t);
        // Starting a route returns the new report's id under data.id; each point report and the
        // finish call must name that id.
        String report = new JSONObject(http("POST", Urls.URL_SANITATION_START, "cleaningId=cr2", t))
                .getJSONObject("data").getString("id");
        // cp4 is reported as status 1 with one picture path followed by a comma; cp5 is status 0
        // with no pictures.
        http("POST", Urls.SANITATION_POINT_REPORT_URL, "cleaningReportId=" + report + "&cleaningPointId=cp4"
                + "&status=1&description=cracked&pictures=/files/clean-lobby.png,", t);
        http("POST", Urls.SANITATION_POINT_REPORT_URL, "cleaningReportId=" + report + "&cleaningPointId=cp5"
                + "&status=0&description=ok&pictures=", t);
        http("POST", Urls.URL_SANITATION_FINISH, "cleaningReportId=" + report, t);

        // openRoutes(1, 1) expects exactly one history row, cr2, because cr1 was started but never
        // finished.
        ActivityController<SanitationPathActivity> history = openRoutes(1, 1);
        ListView list = history.get().findViewById(R.id.sanitation_path_lv);
        assertTrue(texts(list).containsAll(Arrays.asList("小区主干道保洁", "已完成")));
        assertFalse(texts(list).contains("1号楼公共区域保洁"));

        SanitationPathSiteActivity site = openPoints(history.get(), "查看详情");
        // Row 0 is cp4, the point reported with cracked and one picture.
        tapRow((RecyclerView) site.findViewById(R.id.routing_inspection_path_site_rv), 0);
        WorkUnifyDetailActivity detail = start(WorkUnifyDetailActivity.class, next(site, WorkUnifyDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("保洁名称：", "小区主干道保洁",
                "保洁人员：", "张伟", "14:00 - 16:00", "情况描述", "cracked")));
        // Only one picture was reported, so the first image slot fills once the picture has loaded
        // and the second slot stays empty.
        waitFor("picture", () -> ((ImageView) detail.findViewById(R.id.iv_sanitation_result_img1)).getDrawable() != null);
        assertNull(((ImageView) detail.findViewById(R.id.iv_sanitation_result_img2)).getDrawable());
    }

    @Test
    public void aBegunRouteOpensItsPointsAndAnEmptyDescriptionIsRefused() throws Exception {
        // cr1 is started through the API first, so its row reads 保洁中 and its button 查看详情.
        String report = new JSONObject(http("POST", Urls.URL_SANITATION_START, "cleaningId=cr1", signIn()))
                .getJSONObject("data").getString("id");
        ActivityController<SanitationPathActivity> routes = openRoutes(0, 2);
        assertTrue(texts(((ListView) routes.get().findViewById(R.id.sanitation_path_lv)).getChildAt(0))
                .containsAll(Arrays.asList("保洁中", "查看详情")));
        WorkUnifySubmitDetailActivity point = openPoint(openPoints(routes.get(), "查看详情"), 0);
        // The point screen must carry the begun route's report id, the one the API returned, as
        // its report_id extra.
        assertEquals(report, point.getIntent().getStringExtra("report_id"));
        submit(point, "");
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
        assertFalse(point.isFinishing());
        // The empty description is refused, and the backend shows no report for point 0.
        assertTrue(route("cr1").getJSONArray("workPointList").getJSONObject(0).isNull("report"));
    }
}
