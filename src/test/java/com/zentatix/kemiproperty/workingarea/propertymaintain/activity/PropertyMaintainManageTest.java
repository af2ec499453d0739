/*
 * Checks the repair management screen opened from the property maintain menu. It covers pending
 * and done pages on both the repair and upkeep tabs, recreating the screen, urging an order and
 * opening details. openManage signs in, stores the token used for direct server reads, and keeps
 * the ActivityController so a test can recreate the screen. page reads a pager page's list through
 * the fragment its adapter returns. Each tab has its own pager, so the helpers take the pager id.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.propertymaintain.fragment.MaintainFragment;
import com.zentatix.kemiproperty.workingarea.propertymaintain.fragment.UpkeepFragment;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.http;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PropertyMaintainManageTest {

    /**
     * Titles the data is expected to hold: RP1 first among pending, RP3 in progress, RP4 first
     * among done.
     */
    private static final String RP1 = "6栋2单元301空调外机支架松动";
    private static final String RP3 = "5栋1单元502卫生间水龙头漏水";
    private static final String RP4 = "小区南门道闸抬杆缓慢";

    private String token;
    /**
     * Kept so a test can recreate this same activity.
     */
    private ActivityController<PropertyMaintainManageActivity> controller;

    /** The menu's third row: the manage screen, on its repair tab. */
    private PropertyMaintainManageActivity openManage() throws Exception {
        token = signIn();
        PropertyMaintainActivity menu = Robolectric.buildActivity(PropertyMaintainActivity.class).setup().get();
        // Row 2 is the menu's third row, which starts the manage screen.
        tapRow((RecyclerView) menu.findViewById(R.id.property_maintain_rv), 2);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PropertyMaintainManageActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(PropertyMaintainManageActivity.class, next).setup();
        return controller.get();
    }

    /** The rows of a pager's page (0 pending, 1 done) once they have loaded. */
    private static RecyclerView page(PropertyMaintainManageActivity manage, int pagerId, int index) {
        ViewPager pager = manage.findViewById(pagerId);
        // The adapter may be set only after setup, so the fragment is read once it exists.
        waitFor("pager", () -> pager.getAdapter() != null);
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.fragment_maintain_manager_status_rv);
        waitFor("page " + index + " rows", () -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    private static List<String> firstRow(RecyclerView rv) {
        return texts(rv.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Each page holds its orders, the newest first: pending lists the one in progress too. */
    private static void assertPendingAndDone(PropertyMaintainManageActivity manage, int pagerId) {
        RecyclerView pending = page(manage, pagerId, 0);
        // Pending holds three rows because the in-progress order counts as pending, and done holds
        // two.
        assertEquals(3, pending.getAdapter().getItemCount());
        assertTrue(firstRow(pending).containsAll(Arrays.asList(RP1, "未处理", "进行催单")));
        RecyclerView done = page(manage, pagerId, 1);
        assertEquals(2, done.getAdapter().getItemCount());
        assertTrue(firstRow(done).containsAll(Arrays.asList(RP4, "已完成", "查看详情")));
    }

    @Test
    public void bothTabsListPendingAndDoneRepairOrdersApart() throws Exception {
        PropertyMaintainManageActivity manage = openManage();
        assertPendingAndDone(manage, R.id.vp_property_maintain_manager);

        // Switching to upkeep shows its task list and a second pager, which is checked for the
        // same pending and done orders.
        click(manage.findViewById(R.id.rb_property_upkeep));
        RecyclerView tasks = manage.findViewById(R.id.fragment_upkeep_rv);
        waitFor("upkeep tasks", () -> tasks.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertTrue(firstRow(tasks).containsAll(Arrays.asList("1号楼电梯月度保养", "张伟")));
        assertPendingAndDone(manage, R.id.vp_property_upkeep_manager);
    }

    /** How many fragments of the type the screen's own fragment manager holds. */
    private static long count(PropertyMaintainManageActivity manage, Class<?> type) {
        // Only fragments in the activity's own manager are counted. Fragments kept by other
        // managers are not in this list.
        return manage.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    /** Both pages of the pager show their orders. */
    private static void showsPendingAndDone(PropertyMaintainManageActivity manage, int pagerId) {
        View pager = manage.findViewById(pagerId);
        // isShown needs the pager and its ancestors to be visible, so a hidden tab's pager fails
        // this wait even if it holds the texts.
        waitFor("pages", () -> pager.isShown() && texts(pager).containsAll(Arrays.asList(RP1, RP4)));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentPerTabWithItsPages() throws Exception {
        PropertyMaintainManageActivity manage = openManage();
        click(manage.findViewById(R.id.rb_property_upkeep));
        showsPendingAndDone(manage, R.id.vp_property_upkeep_manager);

        // recreate destroys and rebuilds the activity. Restored tab fragments plus newly added
        // ones would exceed the expected one per type and two in total.
        manage = controller.recreate().get();
        assertEquals(1, count(manage, MaintainFragment.class));
        assertEquals(1, count(manage, UpkeepFragment.class));
        assertEquals(2, manage.getSupportFragmentManager().getFragments().size()); // the pages are the tabs' own
        showsPendingAndDone(manage, R.id.vp_property_upkeep_manager);
        click(manage.findViewById(R.id.rb_property_maintain));
        showsPendingAndDone(manage, R.id.vp_property_maintain_manager);
        // After switching back to repair, the upkeep pager must be hidden.
        assertFalse(manage.findViewById(R.id.vp_property_upkeep_manager).isShown());
    }

    /** The row's 查看详情 opens the order's detail. */
    private static void opensDetail(PropertyMaintainManageActivity manage, RecyclerView rv, int row, String id, String text) {
        // The same view id shows 进行催单 on a pending row and 查看详情 on in-progress and done rows. Here
        // it opens the detail.
        click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_property_maintain_item_level_up));
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(MyWorkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("work_order_id"));
        MyWorkOrderDetailActivity detail = Robolectric.buildActivity(MyWorkOrderDetailActivity.class, next).setup().get();
        waitFor("detail", () -> texts(detail.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void urgesAPendingOrderAndOpensInProgressAndDoneDetails() throws Exception {
        PropertyMaintainManageActivity manage = openManage();
        RecyclerView pending = page(manage, R.id.vp_property_maintain_manager, 0);
        View first = pending.findViewHolderForAdapterPosition(0).itemView;
        click(first.findViewById(R.id.tv_property_maintain_item_level_up));
        // The server records the urge, so the order's urges list holds exactly one entry
        // afterwards.
        waitFor("urge answer", () -> "催单成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = new JSONObject(http("GET", Urls.WORK_ORDER_DETAIL_URL + "?workOrderId=rp1", null, token))
                .getJSONObject("data");
        assertEquals(1, order.getJSONArray("urges").length());

        // Row 2 may be off screen, so the list scrolls and waits until its holder is bound before
        // reading it.
        pending.scrollToPosition(2);
        waitFor("in-progress row", () -> pending.findViewHolderForAdapterPosition(2) != null);
        assertTrue(texts(pending.findViewHolderForAdapterPosition(2).itemView).containsAll(Arrays.asList(RP3, "处理中", "查看详情")));
        opensDetail(manage, pending, 2, "rp3", RP3);
        // The done page's first row is RP4, whose detail opens with id rp4.
        opensDetail(manage, page(manage, R.id.vp_property_maintain_manager, 1), 0, "rp4", RP4);
    }
}
