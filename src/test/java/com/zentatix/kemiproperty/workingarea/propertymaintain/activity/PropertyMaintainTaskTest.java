/*
 * Tests the upkeep task flow through the screens and the backend. openTaskList signs in and walks
 * from the 工作台 tab through the work-area grid and the upkeep menu, then returns the task list's
 * controller. open presses a row's action button and builds whichever screen that started, so the
 * same helper reaches the submit form or the detail page, depending on the task's state. task
 * reads one task straight from the backend using the token that openTaskList stored, so it must be
 * called only after openTaskList has run.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.app.MainActivity;
import com.zentatix.kemiproperty.utils.Urls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.clickText;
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
public class PropertyMaintainTaskTest {

    /**
     * Set by openTaskList from signIn, and reused by task for direct reads from the API.
     */
    private String token;

    /** Work area tile 4, then the menu's first row: the upkeep task list. */
    private ActivityController<PropertyMaintainTaskActivity> openTaskList() throws Exception {
        token = signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.findViewById(R.id.main_tab_rg), "工作台");
        tapRow((RecyclerView) main.findViewById(R.id.working_area_rv), 5); // header + 4: 物管维修
        PropertyMaintainActivity menu = Robolectric.buildActivity(PropertyMaintainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        tapRow((RecyclerView) menu.findViewById(R.id.property_maintain_rv), 0);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PropertyMaintainTaskActivity.class.getName(), next.getComponent().getClassName());
        // The method returns the controller rather than the activity so that a test can later
        // pause and resume the list.
        return Robolectric.buildActivity(PropertyMaintainTaskActivity.class, next).setup();
    }

    private static View row(PropertyMaintainTaskActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.property_maintain_task_rv);
        // findViewHolderForAdapterPosition stays null until the row is bound and laid out, so the
        // wait covers the list loading after setup.
        waitFor("task row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row's button and opens the screen it started. */
    private static <T extends android.app.Activity> T open(PropertyMaintainTaskActivity list, int position, Class<T> type) {
        // Every task row uses this one button id; a 未保养 task opens the submit form, and a finished
        // one opens the detail page.
        click(row(list, position).findViewById(R.id.adapter_item_property_maintain_task_notarize_tv));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private JSONObject task(String id) throws Exception {
        // The list endpoint returns the tasks under data. The loop returns the first task whose id
        // matches and fails the test if none does.
        JSONArray tasks = new JSONObject(http("GET", Urls.URL_PROPERTY_TASK, null, token)).getJSONArray("data");
        for (int i = 0; i < tasks.length(); i++) {
            if (id.equals(tasks.getJSONObject(i).getString("id"))) {
                return tasks.getJSONObject(i);
            }
        }
        throw new AssertionError("no task " + id);
    }

    @Test
    public void submitsAnUpkeepTaskWithAPictureAndTheListShowsItDone() throws Exception {
        ActivityController<PropertyMaintainTaskActivity> controller = openTaskList();
        PropertyMaintainTaskActivity list = controller.get();
        // The texts of row 0 in order: name, state 未保养, worker label and name, time, and the
        // action label 开始保养.
        assertEquals(java.util.Arrays.asList("1号楼电梯月度保养", "未保养", "保养人员:", "张伟",
                "保养时间:2026-12-14 09:00:00", "开始保养"), texts(row(list, 0)));

        PropertyMaintainTaskSubmitActivity submit = open(list, 0, PropertyMaintainTaskSubmitActivity.class);
        assertTrue(texts(submit.getWindow().getDecorView()).contains("1号楼电梯月度保养"));
        RecyclerView pictures = submit.findViewById(R.id.property_maintain_task_submit_rv);
        waitFor("add cell", () -> pictures.findViewHolderForAdapterPosition(0) != null);
        // Position 0 of the picture grid is the add cell; tapping it shows the choice dialog.
        click(pictures.findViewHolderForAdapterPosition(0).itemView);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_lv);
        // performItemClick is given a null view; only position 1 and id 1 are passed.
        choices.performItemClick(null, 1, 1); // 相册
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        // A small file that starts with the first bytes of a PNG header is written to the cache,
        // so the picked path exists on disk.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pump.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Answering the recorded picker request with RESULT_CODE_ITEMS and the item list hands the
        // picture to the submit screen without running the picker.
        shadowOf(submit).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        ((EditText) submit.findViewById(R.id.property_maintain_task_submit_content_et)).setText("曳引机已加油");
        click(submit.findViewById(R.id.property_maintain_task_submit_btn));
        // The test treats the submit screen finishing as the end of the submit; the toast and the
        // backend record are checked only after that.
        waitFor("submit closes", submit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject done = task("mt1");
        // The backend record is checked directly: status "2", result "0", and one pictureList
        // entry for the one picked picture.
        assertEquals("2", done.getString("status"));
        assertEquals("0", done.getString("result"));
        assertEquals(1, done.getJSONArray("pictureList").length());

        controller.pause().resume(); // back on the list, which reloads
        // After the reload, row 0 reads 已完成, and the same button now opens the detail page instead
        // of the submit form.
        waitFor("task done", () -> texts(row(list, 0)).contains("已完成"));
        PropertyMaintainTaskDetailActivity detail = open(list, 0, PropertyMaintainTaskDetailActivity.class);
        // The detail page must show both the worker and the description entered on the submit
        // form.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("张伟", "曳引机已加油")));
    }

    @Test
    public void aTaskInProgressOpensTheSubmitFormWhichRequiresADescription() throws Exception {
        PropertyMaintainTaskActivity list = openTaskList().get();
        // Row 1 is a task already 保养中, and its button still opens the submit form.
        assertTrue(texts(row(list, 1)).contains("保养中"));
        PropertyMaintainTaskSubmitActivity submit = open(list, 1, PropertyMaintainTaskSubmitActivity.class);
        click(submit.findViewById(R.id.property_maintain_task_submit_btn));
        // Submitting with the description left empty shows 请填写描述信息, and the next assertion checks
        // that the form stays open.
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
    }
}
