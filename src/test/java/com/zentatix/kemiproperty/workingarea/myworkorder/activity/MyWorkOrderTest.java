/*
 * Exercises the work order screens: the four-tab list, accepting an order, refreshes that are
 * refused or fail, the detail screen, and the submit screen with picking, preview deletion, upload
 * and posting of picture URLs. openMyWorkOrders signs in and stores the token, and order() uses
 * that token to read an order's stored state straight from the server, so a screen must be opened
 * before order() is called. tab reaches a page's list through the fragment the pager adapter
 * returns. pick places a file in the pictures directory, walks the add cell, the choice dialog and
 * the picker, then hands the picker's result back to the submit screen by hand. Several tests
 * check the server's status and picture list as well as the UI.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.DictUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.propertymaintain.adapter.ImagePickerAdapter;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickFails;
import static com.zentatix.kemiproperty.TestSupport.clickText;
import static com.zentatix.kemiproperty.TestSupport.http;
import static com.zentatix.kemiproperty.TestSupport.networkDown;
import static com.zentatix.kemiproperty.TestSupport.pullDown;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MyWorkOrderTest {

    /**
     * Set by openMyWorkOrders and sent by order() with each detail request, so it is null until a
     * screen has been opened.
     */
    private String token;

    /** Signs in, opens the work area's first tile and returns the started screen. */
    private MyWorkOrderActivity openMyWorkOrders() throws Exception {
        token = signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 1); // header + 0: 我的工单
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWorkOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyWorkOrderActivity.class, intent).setup().get();
    }

    /** The list of one tab (0 全部, 1 待受理, 2 已受理, 3 已完成), once it shows count rows. */
    private RecyclerView tab(MyWorkOrderActivity activity, int index, int count) {
        ViewPager pager = activity.findViewById(R.id.my_work_order_vp);
        // The page is reached through the fragment the adapter returns for index, so this relies
        // on that fragment already having a view.
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page.findViewById(R.id.work_order_status_rv);
        // Both the exact count and a bound first row are required, so a list that is still
        // changing or not yet laid out keeps the wait going. For example, tab(activity, 1, 1)
        // after an accept waits until the pending list drops from 2 rows to 1.
        waitFor("tab " + index + " with " + count + " rows", () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private View rowButton(RecyclerView list, int position) {
        // The row's action button has this id: 接受 on a pending row, and the one that opens the
        // submit screen on an accepted row. The position must already be bound, or the view holder
        // lookup returns null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.work_order_item_notarize_tv);
    }

    private JSONObject order(String id) throws Exception {
        // Reads the order with the signed-in token, so assertions see what the server stored
        // rather than what a screen shows.
        return new JSONObject(http("GET", Urls.WORK_ORDER_DETAIL_URL + "?workOrderId=" + id, null, token))
                .getJSONObject("data");
    }

    /**
     * A drawable on the view counts as a loaded picture, and an empty photo slot has none.
     */
    private static boolean loaded(ImageView view) {
        return view.getDrawable() != null;
    }

    private MyWorkOrderDetailActivity detail(Intent intent) {
        // The detail screen's labels come from the dictionary, so it is built only after type "1"
        // resolves to 居家维修. The detail wait then needs exactly one text in describe.
        waitFor("dictionary", () -> "居家维修".equals(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, "1")));
        MyWorkOrderDetailActivity activity = Robolectric.buildActivity(MyWorkOrderDetailActivity.class, intent).setup().get();
        waitFor("detail", () -> texts(activity.describe).size() == 1);
        return activity;
    }

    /** Opens the submit screen from the 待上报 button of the first accepted order (wo3, 保洁环卫). */
    private SubmitActivity openSubmit() throws Exception {
        MyWorkOrderActivity activity = openMyWorkOrders();
        // Tab 2 holds the two accepted orders, and the button on row 0 starts the submit screen.
        click(rowButton(tab(activity, 2, 2), 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), intent.getComponent().getClassName());
        SubmitActivity submit = Robolectric.buildActivity(SubmitActivity.class, intent).setup().get();
        assertEquals("保洁环卫", submit.type.getText().toString());
        return submit;
    }

    /** Puts a picture on the device, then adds it through the add cell, 相册 and the picker. */
    private File pick(SubmitActivity submit, String seedFile) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, seedFile);
        // Seed pictures come from stubs/server/files. REPLACE_EXISTING lets a file already copied
        // by an earlier call be copied again.
        Files.copy(Paths.get("stubs/server/files", seedFile), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The directory count already includes the new copy, so each new picture gets a later
        // timestamp than the files before it, and the picker's cell 0 is the one just added. For
        // example, with one earlier file the directory lists two, so the new file is stamped now
        // plus 120000 ms.
        picture.setLastModified(System.currentTimeMillis() + 60000 * dir.list().length); // newest first

        RecyclerView grid = submit.imgRv;
        // The add cell is the grid's last position, so the click waits until that holder is bound.
        waitFor("add cell", () -> grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1) != null);
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        ListView names = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        // Idling the main looper lets the dialog's list create its rows before their texts are
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("拍照", "相册"), texts(names));
        // Item 1 is 相册 in the order asserted above, and choosing it starts the picker for a
        // result.
        shadowOf(names).performItemClick(1); // 相册
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());

        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The first GridView found in the picker's window is taken as its cell grid.
        GridView cells = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        shadowOf(cells).performItemClick(0);
        // The done label counts one selection against the slots left, which is three minus the
        // pictures already on the screen. With one picture already added it reads 完成(1/2).
        clickText(picker.getWindow().getDecorView(), "完成(1/" + (3 - count(submit)) + ")");
        // The picker's result code and intent are passed to the submit screen together with the
        // original request intent, as a returning result would be.
        shadowOf(submit).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picture;
    }

    private static int count(SubmitActivity submit) {
        // Counts only the picked pictures. Elsewhere one picture plus the add cell makes an
        // adapter count of 2.
        return ((ImagePickerAdapter) submit.imgRv.getAdapter()).getImages().size();
    }

    private static byte[] bytes(String url) throws Exception {
        // Copies the whole response in 4 KB chunks. The loop ends when read returns -1 at the end
        // of the stream.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Depth-first search that returns the first view of the given type in pre-order, starting with
     * the view itself, or null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheFourTabsAndAcceptMovesAnOrderToAccepted() throws Exception {
        MyWorkOrderActivity activity = openMyWorkOrders();
        assertEquals(Arrays.asList("全部", "待受理", "已受理", "已完成"), texts(activity.pagerTab));
        // Before any change the tabs hold 6 orders in all, 2 pending, 2 accepted and 2 done.
        tab(activity, 0, 6);
        tab(activity, 3, 2);
        // The accepted list is kept so its refresh layout can be pulled after the accept.
        RecyclerView accepted = tab(activity, 2, 2);
        RecyclerView toAccept = tab(activity, 1, 2);
        List<String> row = texts(toAccept.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row.toString(), row.containsAll(Arrays.asList("公共维修", "紧急", "待受理", "3号楼地下车库入口照明损坏", "接受")));

        click(rowButton(toAccept, 0));
        waitFor("accept message", () -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting row 0 (wo1) must shrink the pending list to one row and store status "11" on
        // the server.
        tab(activity, 1, 1);
        assertEquals("11", order("wo1").getString("status"));

        // The list's parent is the tab's refresh layout. The accepted tab shows wo1 only after a
        // pull, growing from 2 rows to 3 with wo1 first.
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) accepted.getParent();
        pullDown(spinner);
        RecyclerView refreshed = tab(activity, 2, 3);
        assertFalse(spinner.isRefreshing());
        assertTrue(texts(refreshed.findViewHolderForAdapterPosition(0).itemView).contains("3号楼地下车库入口照明损坏"));
    }

    @Test
    public void aRefusedOrFailedRefreshStopsTheSpinnerAndSaysSo() throws Exception {
        MyWorkOrderActivity activity = openMyWorkOrders();
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) tab(activity, 1, 2).getParent();
        // With the stored token replaced by "expired" the next request is refused, and the spinner
        // must still stop with the expired-login toast.
        ACache.get(activity).put("userToken", "expired");
        pullDown(spinner);
        waitFor("refused", () -> !spinner.isRefreshing() && "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        // With the network down the next request gets no answer. The spinner must stop in that
        // case too, with 请求失败.
        networkDown();
        pullDown(spinner);
        waitFor("failed", () -> !spinner.isRefreshing() && "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aToAcceptRowScrolledBackToStillOffersItsButton() throws Exception {
        RecyclerView all = tab(openMyWorkOrders(), 0, 6); // wo1 (to accept) first, two done orders last
        // Scrolls 2000 px down and back up in 40 steps of 50 px each, idling after each step so
        // rows are recycled and bound again. Row 0 must still offer 接受 after that rebinding.
        for (int dy : new int[]{2000, -2000}) {
            for (int i = 0; i < 40; i++) {
                all.scrollBy(0, dy / 40);
                shadowOf(getMainLooper()).idle();
            }
        }
        assertTrue(texts(all.findViewHolderForAdapterPosition(0).itemView).contains("接受"));
    }

    @Test
    public void tappingADoneOrderShowsItsDetailWithLabelsAndPhotos() throws Exception {
        MyWorkOrderActivity activity = openMyWorkOrders();
        tapRow(tab(activity, 3, 2), 0); // wo5
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row's intent carries the order id under work_order_id, and the detail screen is
        // built from it.
        assertEquals("wo5", intent.getStringExtra("work_order_id"));
        MyWorkOrderDetailActivity detail = detail(intent);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("居家维修", "维修时间", "2026-12-05 17:00:00",
                "严重", "陈先生", "13800000001", "阳光花园2栋", "2栋3单元801厨房下水管堵塞")));
        // A done order shows its completion section. Only the first before and after photos exist,
        // so the second before slot stays empty.
        assertEquals(View.VISIBLE, detail.accomplishLl.getVisibility());
        waitFor("photos", () -> loaded(detail.ivBefore1) && loaded(detail.ivAfter1));
        assertFalse(loaded(detail.ivBefore2));

        // wo4 is opened from an intent that holds only its id. Because it is not done, its time
        // label is 巡检时间 and its completion section is GONE.
        MyWorkOrderDetailActivity open = detail(new Intent().putExtra("work_order_id", "wo4"));
        assertEquals("巡检时间", open.timeTitle.getText().toString());
        assertEquals(View.GONE, open.accomplishLl.getVisibility());
    }

    @Test
    public void submitsAnAcceptedOrderWithAPictureAndItsDetailShowsIt() throws Exception {
        SubmitActivity submit = openSubmit();
        pick(submit, "clean-lobby.png");
        // One picture plus the add cell gives an adapter count of 2.
        waitFor("picture and add cell", () -> submit.imgRv.getAdapter().getItemCount() == 2);

        click(submit.findViewById(R.id.submit_btn));
        // Success both shows 提交成功 and finishes the screen, and the server then stores status "2"
        // for wo3.
        waitFor("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && submit.isFinishing());
        assertEquals("2", order("wo3").getString("status"));

        MyWorkOrderDetailActivity detail = detail(new Intent().putExtra("work_order_id", "wo3"));
        assertEquals(View.VISIBLE, detail.accomplishLl.getVisibility());
        waitFor("after photo", () -> loaded(detail.ivAfter1));
    }

    @Test
    public void aRefusedOrFailedUploadOrSubmitIsToldAndTheScreenStays() throws Exception {
        // Both screens submit wo3. The screen without a picture sends no upload, so its failure
        // reads 请求失败 rather than the upload message.
        SubmitActivity withoutPicture = openSubmit();
        SubmitActivity submit = openSubmit();
        pick(submit, "clean-lobby.png");
        ACache.get(submit).put("userToken", "expired");
        clickFails(submit, submit.findViewById(R.id.submit_btn), "图片上传失败"); // the upload is answered with a refusal
        networkDown();
        clickFails(submit, submit.findViewById(R.id.submit_btn), "图片上传失败"); // the upload gets no answer
        clickFails(withoutPicture, withoutPicture.findViewById(R.id.submit_btn), "请求失败");
        // None of the failed attempts changed wo3, which stays accepted with "11".
        assertEquals("11", order("wo3").getString("status"));
    }

    @Test
    public void uploadsThePicturesLeftAfterPreviewThenPostsTheirUrls() throws Exception {
        SubmitActivity submit = openSubmit();
        File first = pick(submit, "repair-light.png");
        pick(submit, "repair-pipe.png");
        // A bound position 2 means two pictures plus the add cell.
        waitFor("two pictures", () -> submit.imgRv.findViewHolderForAdapterPosition(2) != null);

        // Tapping a picture cell opens the preview for a result. The picture left afterwards must
        // equal first, so position 1 holds the second pick.
        click(submit.imgRv.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult request = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(ImagePreviewDelActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(ImagePreviewDelActivity.class, request.intent).setup().get();
        // The preview's first ImageView is taken as the shown picture.
        ImageView shown = (ImageView) find(preview.getWindow().getDecorView(), ImageView.class);
        waitFor("preview picture", () -> loaded(shown));
        clickText(preview.getWindow().getDecorView(), "删除");
        clickText(preview.getWindow().getDecorView(), "返回");
        shadowOf(submit).receiveResult(request.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, count(submit));

        click(submit.findViewById(R.id.submit_btn));
        waitFor("submitted", () -> submit.isFinishing());
        JSONArray after = order("wo3").getJSONArray("afterPictureList");
        assertEquals(1, after.length());
        // The uploaded URL's bytes are compared with the kept file's bytes, which shows that the
        // remaining picture was uploaded and not the deleted one.
        assertArrayEquals(Files.readAllBytes(first.toPath()), bytes(after.getString(0)));
    }

    @Test
    public void submittingWithNoPicturePostsAnEmptyList() throws Exception {
        SubmitActivity submit = openSubmit();
        click(submit.findViewById(R.id.submit_btn));
        waitFor("submitted", () -> submit.isFinishing());
        JSONObject wo3 = order("wo3");
        assertEquals("2", wo3.getString("status"));
        // With no picture, the submit still completes and stores an empty afterPictureList.
        assertEquals(0, wo3.getJSONArray("afterPictureList").length());
    }
}
