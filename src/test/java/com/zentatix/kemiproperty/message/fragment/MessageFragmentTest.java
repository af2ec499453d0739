/*
 * Robolectric tests of the message tab, which MainActivity shows first. The list mixes work-order
 * notices, each carrying a type, time, content and level, with news items. A pull-down refresh
 * installs a new adapter of five items. Tapping a notice opens MyWorkOrderActivity, and tapping a
 * news item opens InformDetailActivity with its full text. A signed-out start sends the user to
 * LoginActivity with needBack set, and login then returns to this screen instead of opening a new
 * one. A refused load and a failed refresh must both close the loading dialog and stop the
 * spinner.
 */
package com.zentatix.kemiproperty.message.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.LoginActivity;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.workingarea.inform.activity.InformDetailActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.zentatix.kemiproperty.TestSupport.MOBILE;
import static com.zentatix.kemiproperty.TestSupport.PASSWORD;
import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.networkDown;
import static com.zentatix.kemiproperty.TestSupport.pullDown;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessageFragmentTest {

    /**
     * RecyclerView binds only rows placed by layout, so the row is scrolled into view and its
     * holder awaited before it is read.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsNoticesAndNewsRefreshesAndOpensEach() throws Exception {
        signIn();
        // No tab click is needed, because the message list belongs to the screen shown first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.fragment_message_rv);
        List<String> notice = texts(row(list, 0));
        // The row texts serve as the failure message, so a mismatch prints what the row actually
        // shows.
        assertTrue(notice.toString(), notice.containsAll(Arrays.asList(
                "公共维修", "2026-12-12 09:20:00", "3号楼地下车库入口照明损坏，请尽快处理", "紧急")));
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("居家维修", "一般")));
        // A news row has exactly three texts: title, time and body, with no level.
        assertEquals(Arrays.asList("冬季消防安全检查通知", "2026-12-10 10:00:00",
                "12月15日起开展小区冬季消防安全检查，请各部门配合。"), texts(row(list, 2)));
        assertTrue(texts(row(list, 3)).containsAll(Arrays.asList("保洁环卫", "严重")));

        SwipeRefreshLayout refresh = main.findViewById(R.id.fragment_message_srl);
        RecyclerView.Adapter before = list.getAdapter();
        pullDown(refresh);
        // Both conditions are needed: the new adapter proves the reload finished, and the spinner
        // must also have stopped.
        waitFor("reloaded list", () -> list.getAdapter() != before && !refresh.isRefreshing());
        assertEquals(5, list.getAdapter().getItemCount());

        // A notice row opens the work-order list, which must stay open once it has been set up.
        click(row(list, 0));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWorkOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MyWorkOrderActivity.class, orders).setup().get().isFinishing());
        click(row(list, 2));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(InformDetailActivity.class.getName(), news.getComponent().getClassName());
        InformDetailActivity detail = Robolectric.buildActivity(InformDetailActivity.class, news).setup().get();
        // The detail screen repeats the news texts and adds the publisher's name.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("冬季消防安全检查通知",
                "2026-12-10 10:00:00", "12月15日起开展小区冬季消防安全检查，请各部门配合。", "阳光花园物业服务中心")));
    }

    @Test
    public void signedOutTheTabSendsTheUserToLoginAndLoginReturnsToIt() {
        // With no sign-in, setup alone makes MainActivity start LoginActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("needBack", false));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.login_password)).setText(PASSWORD);
        click(activity.findViewById(R.id.login_btn));
        waitFor("login done", activity::isFinishing);
        // With needBack set, login only finishes instead of starting another MainActivity.
        assertNull(shadowOf(activity).getNextStartedActivity()); // back to the screen before, no new main screen
        // The pause and resume stand for coming back to the main screen; the list is then expected
        // to fill with five messages.
        controller.pause().resume();
        RecyclerView list = main.findViewById(R.id.fragment_message_rv);
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void aRefusedOrFailedLoadClosesTheDialogAndStopsTheSpinner() throws Exception {
        signIn();
        // Overwriting the stored token makes the first load fail on the server side.
        ACache.get(RuntimeEnvironment.getApplication()).put("userToken", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("refused load", () -> !loading.isShowing());

        // The second case is a network failure during a pull-down, which must also stop the
        // spinner and leave the dialog closed.
        networkDown();
        SwipeRefreshLayout refresh = main.findViewById(R.id.fragment_message_srl);
        pullDown(refresh);
        waitFor("failed refresh", () -> !refresh.isRefreshing() && !loading.isShowing());
    }
}
