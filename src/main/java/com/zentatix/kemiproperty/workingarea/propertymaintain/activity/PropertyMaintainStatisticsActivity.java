/*
 * Filter screen for maintenance statistics. init fills the start and end date rows (defaulting to
 * this month) and the status spinner. Tapping a date row opens chooseDate, which edits that row's
 * text. The query button turns the two texts and the spinner position into start_time, end_time
 * and find_type extras for SeekPropertyOrderActivity. The date texts are the only date state, so
 * whatever they show is what gets sent.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 维修统计条件：开始、结束日期和工单状态，查询时打开统计结果页
 */
public class PropertyMaintainStatisticsActivity extends BaseActivity {

    // 与下拉框位置对应：全部、待处理、已完成
    private static final String[] FIND_TYPES = {"", "0", "2"};

    @BindView(R.id.property_maintain_statistics_start_tv)
    TextView startTv;
    @BindView(R.id.property_maintain_statistics_end_tv)
    TextView endTv;
    @BindView(R.id.property_maintain_statistics_status_spinner)
    Spinner statusSpinner;

    /**
     * One formatter serves three jobs: the defaults, reading a row in chooseDate, and writing the
     * picked date back. The texts therefore always use the yyyy-MM-dd form that chooseDate can
     * parse.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain_statistics);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 默认本月一号到今天
        Calendar calendar = Calendar.getInstance();
        // The end date is formatted first, while the calendar still holds today. The next line
        // changes the calendar to the 1st.
        endTv.setText(format.format(calendar.getTime()));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startTv.setText(format.format(calendar.getTime()));

        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待处理");
        list.add("已完成");
        // These three labels must stay in the same order as FIND_TYPES, because the selected
        // position indexes that array directly.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        statusSpinner.setAdapter(arrayAdapter);
    }

    @OnClick({R.id.back, R.id.property_maintain_statistics_start, R.id.property_maintain_statistics_end,
            R.id.property_maintain_statistics_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.property_maintain_statistics_start:
                chooseDate(startTv);
                break;
            case R.id.property_maintain_statistics_end:
                chooseDate(endTv);
                break;
            case R.id.property_maintain_statistics_btn:
                Intent intent = new Intent(mContext, SeekPropertyOrderActivity.class);
                // Appending 00:00:00 and 23:59:59 makes the range cover both end days completely.
                // Nothing here checks that the start comes before the end.
                intent.putExtra("start_time", startTv.getText() + " 00:00:00");
                intent.putExtra("end_time", endTv.getText() + " 23:59:59");
                // Position 1 (待处理) sends "0" and position 2 (已完成) sends "2". A fourth spinner item
                // without a matching FIND_TYPES entry would throw ArrayIndexOutOfBoundsException.
                intent.putExtra("find_type", FIND_TYPES[statusSpinner.getSelectedItemPosition()]);
                startActivity(intent);
                break;
        }
    }

    /**
     * 日期对话框从该行当前的日期开始，选定后写回该行
     */
    private void chooseDate(final TextView dateTv) {
        final Calendar calendar = Calendar.getInstance();
        try {
            // If the row text cannot be parsed, the exception is only logged and the calendar
            // stays at the current date, so the dialog opens on today.
            calendar.setTime(format.parse(dateTv.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar's, so the values pass straight to
                // set() without adjustment.
                calendar.set(year, month, dayOfMonth);
                dateTv.setText(format.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
