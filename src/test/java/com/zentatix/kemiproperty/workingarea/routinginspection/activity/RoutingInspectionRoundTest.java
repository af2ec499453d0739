/*
 * Runs one inspection route from the work-area grid to its finished detail page. The test starts
 * the first route, reports each of its three points through the shared submit screen, returns to
 * the route list, and opens one point's stored report. next waits for a screen to start, takes
 * that screen's intent and checks its class, and each step builds the next screen from that
 * intent. Partway through, the test binds the finished route's row holder by hand to the route not
 * begun, to check that the button's text and colour follow the row.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifyDetailActivity;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifySubmitDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RoutingInspectionRoundTest {

    private static Intent next(Activity from, Class<?> type) {
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity can take
        // it. Waiting first covers screens that are started only after an asynchronous load.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aWholeInspectionRoundIsReportedFinishedAndShownInDetail() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 6); // header + 5: 巡检
        ActivityController<RoutingInspectionActivity> routes = Robolectric.buildActivity(
                RoutingInspectionActivity.class, next(main, RoutingInspectionActivity.class)).setup();
        RecyclerView list = routes.get().findViewById(R.id.routing_inspection_rv);
        // Two routes are expected; the check below covers the first route's whole row but only the
        // second route's name.
        waitFor("routes", () -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("消防设施巡检", "巡检人员:张伟", "巡检时间:09:00,11:00",
                "未巡检", "开始巡检", "夜间安保巡检")));

        // Row 0 is the 消防设施巡检 route, whose button reads 开始巡检.
        clickText(list.getChildAt(0), "开始巡检");
        RoutingInspectionPathSiteActivity site = start(RoutingInspectionPathSiteActivity.class,
                next(routes.get(), RoutingInspectionPathSiteActivity.class));
        RecyclerView points = site.findViewById(R.id.routing_inspection_path_site_rv);
        waitFor("points", () -> texts(points).containsAll(Arrays.asList("消防泵房", "配电室", "地下车库")));
        String[] notes = {"水泵运转正常", "配电柜无异响", "照明完好"};
        // Point i is reported with notes[i], so 配电室, at row 1, gets 配电柜无异响, which the detail page
        // checks at the end.
        for (int i = 0; i < notes.length; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user's pause: no double tap
            tapRow(points, i);
            WorkUnifySubmitDetailActivity point = start(WorkUnifySubmitDetailActivity.class,
                    next(site, WorkUnifySubmitDetailActivity.class));
            assertTrue(texts(point.getWindow().getDecorView()).containsAll(Arrays.asList("巡检地点：", "巡检情况")));
            ((EditText) point.findViewById(R.id.unify_submit_detail_describe_et)).setText(notes[i]);
            click(point.findViewById(R.id.unify_submit_detail_btn));
            waitFor("point " + i + " reported", point::isFinishing);
        }

        // The test brings the route list back through stop and restart, then waits for it to show
        // the route as 已完成 with 查看详情.
        routes.pause().stop().restart().start().resume();
        waitFor("finished", () -> texts(list).containsAll(Arrays.asList("已完成", "查看详情")));
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(0); // the finished route's row
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(recycled, 1); // reused for the route not begun
        TextView start = recycled.itemView.findViewById(R.id.adapter_path_onclick_tv);
        assertEquals("开始巡检", start.getText().toString());
        assertEquals(routes.get().getResources().getColor(R.color.white), start.getCurrentTextColor());
        // notifyDataSetChanged redraws the rows from the adapter, undoing the binding done by
        // hand, so row 0 is the finished route again before it is tapped.
        list.getAdapter().notifyDataSetChanged();
        waitFor("rebound", () -> texts(list).contains("已完成"));
        clickText(list.getChildAt(0), "查看详情");
        RoutingInspectionPathSiteActivity done = start(RoutingInspectionPathSiteActivity.class,
                next(routes.get(), RoutingInspectionPathSiteActivity.class));
        // Row 1 of the finished route is 配电室.
        tapRow((RecyclerView) done.findViewById(R.id.routing_inspection_path_site_rv), 1);
        WorkUnifyDetailActivity detail = start(WorkUnifyDetailActivity.class, next(done, WorkUnifyDetailActivity.class));
        // The list shows the time as 09:00,11:00, while the detail page shows it as 09:00 - 11:00.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("巡检名称：", "消防设施巡检",
                "巡检人员：", "张伟", "09:00 - 11:00", "配电柜无异响")));
    }
}
