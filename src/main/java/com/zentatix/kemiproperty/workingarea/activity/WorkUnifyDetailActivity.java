/*
 * Shows a read-only report for one work point of an inspection or cleaning round, taken from a
 * serialized route bean passed in the launching Intent. init builds the image-view array, then
 * getIntentData fills bean, position and showType, then setViews reads all three. That order is
 * required. The show_type extra picks the label texts. The name, assignee, time range, description
 * and pictures come from the bean and its work point at the given position.
 */
package com.zentatix.kemiproperty.workingarea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.List;

/**
 * 巡检详情
 */
public class WorkUnifyDetailActivity extends BaseActivity {

    @BindView(R.id.work_unify_detail_abnormal_ll)
    LinearLayout abnormalLl;
    @BindView(R.id.work_unify_detail_title)
    TextView titleTv;
    @BindView(R.id.work_unify_detail_title_content)
    TextView titleContentTv;
    @BindView(R.id.work_unify_detail_person_title)
    TextView personTitleTv;
    @BindView(R.id.work_unify_detail_person_name)
    TextView personNameTv;
    @BindView(R.id.work_unify_detail_start_time)
    TextView startTimeTv;
    @BindView(R.id.work_unify_detail_end_time)
    TextView endTimeTv;
    @BindView(R.id.work_unify_detail_content)
    TextView contentTv;
    @BindView(R.id.iv_sanitation_result_img1)
    ImageView img1;
    @BindView(R.id.iv_sanitation_result_img2)
    ImageView img2;
    @BindView(R.id.iv_sanitation_result_img3)
    ImageView img3;
    /**
     * Holds the three bound image views in slot order, so picture i of the report goes into slot
     * i.
     */
    ImageView imageViews[];

    private int position;
    private SanitationPathBean.DataBean bean;
    private String showType;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_unify_detail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Built before setViews runs, because setViews indexes this array by picture position.
        imageViews = new ImageView[]{img1, img2, img3};
        getIntentData();
        setViews();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    private void setViews() {
        // Requires the show_type extra, since equals is called on it. Any value other than the two
        // below leaves the layout's own label text.
        if (showType.equals("routing_inspection")) {
            titleTv.setText("巡检名称：");
            personTitleTv.setText("巡检人员：");
        } else if (showType.equals("sanitation")) {
            titleTv.setText("保洁名称：");
            personTitleTv.setText("保洁人员：");
        }
        titleContentTv.setText(bean.getName() == null ? "未知" : bean.getName());
        // Only the first assigned user's name is shown, so the user list must hold at least one
        // entry.
        personNameTv.setText(bean.getUserList().get(0).getName());
        // timeStr is comma-separated, and the first and last entries are joined. For example,
        // "08:00,10:00,12:00" gives "08:00 - 12:00", and a single "08:00" gives "08:00 - 08:00".
        // The whole range goes into startTimeTv.
        String timeRange = bean.getTimeStr().split(",")[0] + " - " + bean.getTimeStr().split(",")[bean.getTimeStr().split(",").length - 1];
        startTimeTv.setText(timeRange);
        // position selects the work point whose report is shown, so it must be a valid index into
        // getWorkPointList().
        contentTv.setText(bean.getWorkPointList().get(position).getReport().getDescription());
        List<String> imgs = bean.getWorkPointList().get(position).getReport().getPictureList();
        // Pictures past the third are skipped. With fewer than three, the remaining image views
        // keep whatever the layout gave them.
        for (int i = 0; i < imgs.size(); i++) {
            if (i < imageViews.length) {
                Glide.with(mContext).load(imgs.get(i)).into(imageViews[i]);
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0, the first work point, when the extra is absent.
            position = intent.getIntExtra("position", 0);
            bean = (SanitationPathBean.DataBean) intent.getSerializableExtra("result_data");
            showType = intent.getStringExtra("show_type");
        }
    }

}
