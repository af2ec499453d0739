/*
 * Lists the work points of one inspection route and opens a screen for a point when it is tapped.
 * The route, its report id and its status arrive as intent extras. getIntentData reads them at the
 * start of init, before the adapter is built from the route's point list. A tap opens a read-only
 * detail screen when the status is "2", and otherwise a submit screen that is given the point's
 * name, id and place in the route.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifyDetailActivity;
import com.zentatix.kemiproperty.workingarea.activity.WorkUnifySubmitDetailActivity;
import com.zentatix.kemiproperty.workingarea.routinginspection.adapter.RoutingInspectionPathSiteAdapter;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

/**
 * 巡检路线的点位：巡检未完成时点位进入提交界面，已完成时进入详情
 */
public class RoutingInspectionPathSiteActivity extends BaseActivity {

    @BindView(R.id.routing_inspection_path_site_rv)
    RecyclerView siteRv;

    private RoutingInspectionPathSiteAdapter mAdapter;
    private SanitationPathBean.DataBean bean;
    /**
     * Read from the "inspection_status" extra. The tap handler calls equals on it, so the extra
     * must be present.
     */
    private String inspectionStatus;
    private String reportId;
    private int pointTotal;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_routing_inspection_path_site);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run first, because the next two lines dereference bean and its point list.
        getIntentData();
        mAdapter = new RoutingInspectionPathSiteAdapter(bean.getWorkPointList());
        // Stored once here so that each tap can pass the route size to the submit screen.
        pointTotal = bean.getWorkPointList().size();
        siteRv.setLayoutManager(new LinearLayoutManager(mContext));
        siteRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 状态"2"表示巡检已完成，进入只读详情
                if (inspectionStatus.equals("2")) {
                    Intent intent = new Intent(mContext, WorkUnifyDetailActivity.class);
                    // The whole route is sent together with the tapped position, rather than the
                    // single point.
                    intent.putExtra("result_data", bean);
                    intent.putExtra("position", position);
                    intent.putExtra("show_type", "routing_inspection");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WorkUnifySubmitDetailActivity.class);
                    intent.putExtra("point_name", bean.getWorkPointList().get(position).getName());
                    intent.putExtra("report_id", reportId);
                    intent.putExtra("point_id", bean.getWorkPointList().get(position).getId());
                    // Adapter positions start at 0, so the point number starts at 1. On a route of
                    // 5 points, tapping the third row sends curr_num 3 and point_total 5.
                    intent.putExtra("curr_num", position + 1);
                    intent.putExtra("point_total", pointTotal);
                    intent.putExtra("show_type", "routing_inspection");
                    startActivity(intent);
                }
            }
        });
        siteRv.setAdapter(mAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            inspectionStatus = intent.getStringExtra("inspection_status");
            reportId = intent.getStringExtra("report_id");
            bean = (SanitationPathBean.DataBean) intent.getSerializableExtra("point_data");
        }
    }
}
