/*
 * Drives the notice flow under Robolectric. It signs in, opens the main screen's work area tab,
 * taps the notice tile and checks that InformActivity is started. It waits for three notice rows,
 * pulls to refresh and expects a new adapter, then taps a row and checks the detail screen's
 * fields. Each later screen is built from the intent the screen before it recorded, so these steps
 * must run in this order.
 */
package com.zentatix.kemiproperty.workingarea.inform.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.pullDown;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InformActivityTest {

    @Test
    public void tileOneListsNoticesRefreshesAndOpensTheDetail() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 2); // header + 1: 通知公告
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InformActivity.class.getName(), open.getComponent().getClassName());

        InformActivity inform = Robolectric.buildActivity(InformActivity.class, open).setup().get();
        RecyclerView list = inform.findViewById(R.id.inform_rv);
        // The row count is checked first because row texts exist only once the adapter is set and
        // its rows are bound. The second wait, on one title, covers that binding.
        waitFor("notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        waitFor("rows", () -> texts(list).contains("员工考勤制度调整"));
        assertTrue(texts(list).containsAll(Arrays.asList("冬季消防安全检查通知", "停水通知", "2026-12-09 16:00:00")));

        // Keeping the old adapter lets the refresh wait spot a reloaded list. Its condition needs
        // a different adapter object and a stopped spinner, so a refresh that kept the same
        // adapter would never satisfy it.
        RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout refresh = inform.findViewById(R.id.inform_srl);
        pullDown(refresh);
        waitFor("reloaded list", () -> list.getAdapter() != before && !refresh.isRefreshing());

        // Position 1 is the second row, and the detail assertions below expect its notice.
        tapRow(list, 1);
        Intent detail = shadowOf(inform).getNextStartedActivity();
        assertEquals(InformDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNull(shadowOf(inform).getNextStartedActivity()); // one tap, one screen, after a refresh too
        InformDetailActivity screen = Robolectric.buildActivity(InformDetailActivity.class, detail).setup().get();
        assertEquals("停水通知", screen.title.getText().toString());
        assertEquals("2026-12-09 16:00:00", screen.time.getText().toString());
        // Only the start of the content is compared, so the rest of the body may change freely.
        assertTrue(screen.content.getText().toString().startsWith("因管网维修"));
        assertEquals("阳光花园物业服务中心", screen.company.getText().toString());
    }
}
