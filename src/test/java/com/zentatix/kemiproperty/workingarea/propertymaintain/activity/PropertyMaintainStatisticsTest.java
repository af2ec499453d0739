/*
 * Tests the repair statistics form from start to finish. The test opens the form from the upkeep
 * menu's second row and checks the default date range. It then sets dates through the date dialog
 * and a status through the spinner, and reads the counts screen that 查询 starts. query builds a new
 * SeekPropertyOrderActivity from each intent the form starts, so each query's counts and rows are
 * read from their own screen. The same form is queried twice, and each time its dates and status
 * are set again.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentatix.kemiproperty.AppTestRunner;
import com.zentatix.kemiproperty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.zentatix.kemiproperty.TestSupport.click;
import static com.zentatix.kemiproperty.TestSupport.signIn;
import static com.zentatix.kemiproperty.TestSupport.start;
import static com.zentatix.kemiproperty.TestSupport.tapRow;
import static com.zentatix.kemiproperty.TestSupport.texts;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PropertyMaintainStatisticsTest {

    /** Opens the row's date dialog and sets the day there; month counts from 0. */
    private static void chooseDate(PropertyMaintainStatisticsActivity form, int rowId, int year, int month, int day) {
        // Clicking the row is what shows the dialog, so the click must come first; getLatestDialog
        // then picks that dialog up.
        click(form.findViewById(rowId));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 is December and 9 is October in the calls
        // below.
        dialog.updateDate(year, month, day);
        // The test confirms through the positive button and relies on this to apply the date to
        // the row.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps 查询 and waits for the statistics screen's counts. */
    private static SeekPropertyOrderActivity query(PropertyMaintainStatisticsActivity form) {
        click(form.findViewById(R.id.property_maintain_statistics_btn));
        // getNextStartedActivity takes the recorded intent off the queue, so each query reads only
        // the start that its own click caused.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SeekPropertyOrderActivity.class.getName(), next.getComponent().getClassName());
        SeekPropertyOrderActivity result = start(SeekPropertyOrderActivity.class, next);
        ListView list = result.findViewById(R.id.lv_seek_result);
        // The test takes the list getting an adapter as the sign that the results have arrived, so
        // counts are read only after that.
        waitFor("orders", () -> list.getAdapter() != null);
        return result;
    }

    private static String text(SeekPropertyOrderActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    /** The texts of a result row as the list draws it; the screen shows only the first two. */
    private static List<String> row(ListView list, int position) {
        // getView with a null convertView inflates a new row for any position, so rows can be read
        // even if the list has not laid them out.
        return texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void countsTheRepairOrdersOfTheChosenRangeAndStatus() throws Exception {
        signIn();
        PropertyMaintainActivity menu = Robolectric.buildActivity(PropertyMaintainActivity.class).setup().get();
        tapRow((RecyclerView) menu.findViewById(R.id.property_maintain_rv), 1);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PropertyMaintainStatisticsActivity.class.getName(), next.getComponent().getClassName());
        PropertyMaintainStatisticsActivity form = start(PropertyMaintainStatisticsActivity.class, next);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar today = Calendar.getInstance();
        // By default the end row shows today. get(1) is the row's second text, the date that
        // follows its label.
        assertEquals(day.format(today.getTime()), texts(form.findViewById(R.id.property_maintain_statistics_end)).get(1));
        // Setting DAY_OF_MONTH on the same Calendar turns today into the first of this month, the
        // expected default start.
        today.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(today.getTime()), texts(form.findViewById(R.id.property_maintain_statistics_start)).get(1));

        // December 1st to 13th, pending: rp1 and rp2 untouched, rp3 in progress; rp4 is done.
        chooseDate(form, R.id.property_maintain_statistics_start, 2026, 11, 1);
        chooseDate(form, R.id.property_maintain_statistics_end, 2026, 11, 13);
        ((Spinner) form.findViewById(R.id.property_maintain_statistics_status_spinner)).setSelection(1);
        // Spinner entry 1 is used together with the December range.
        SeekPropertyOrderActivity result = query(form);
        // The screen's date line joins the two chosen dates, each yyyy-MM-dd, with " - ".
        assertEquals("2026-12-01 - 2026-12-13", text(result, R.id.tv_seek_result_date));
        assertEquals("住宅维修统计：2", text(result, R.id.tv_seek_personal));
        assertEquals("公共区域维修统计：1", text(result, R.id.tv_seek_result_public));
        ListView list = result.findViewById(R.id.lv_seek_result);
        // There are three rows: two 居家维修 rows match the 住宅维修统计：2 count, and one 公共维修 row matches
        // the public count of 1.
        assertEquals(3, list.getAdapter().getCount());
        // containsAll checks only that these texts are somewhere in the row, not where they appear
        // in it.
        assertTrue(row(list, 0).containsAll(Arrays.asList("rp1", "未处理", "居家维修")));
        assertTrue(row(list, 1).containsAll(Arrays.asList("rp2", "未处理", "公共维修")));
        assertTrue(row(list, 2).containsAll(Arrays.asList("rp3", "处理中", "居家维修")));

        // October, every status: nothing.
        chooseDate(form, R.id.property_maintain_statistics_start, 2026, 9, 1);
        // Month 9 with day 31 gives 2026-10-31, the last day of October.
        chooseDate(form, R.id.property_maintain_statistics_end, 2026, 9, 31);
        ((Spinner) form.findViewById(R.id.property_maintain_statistics_status_spinner)).setSelection(0);
        // An empty range still gives a results screen with an adapter, which query waits for, and
        // that adapter's count is 0.
        SeekPropertyOrderActivity empty = query(form);
        assertEquals("住宅维修统计：0", text(empty, R.id.tv_seek_personal));
        assertEquals("公共区域维修统计：0", text(empty, R.id.tv_seek_result_public));
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv_seek_result)).getAdapter().getCount());
    }
}
