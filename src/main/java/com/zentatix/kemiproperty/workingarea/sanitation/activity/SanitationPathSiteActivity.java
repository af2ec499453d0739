/*
 * Lists the work points of one sanitation route, taken from the point_data extra, and opens a
 * per-point screen on tap. With sanitation_status "2", a tap opens WorkUnifyDetailActivity with
 * the whole route and the tapped index. Other statuses, including "0" for a just-started route and
 * "1" for one in progress, open WorkUnifySubmitDetailActivity with the point's name and id, the
 * report id and the point's place in the route. getIntentData has to run before the adapter is
 * built, since every later step reads bean.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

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
import com.zentatix.kemiproperty.workingarea.sanitation.adapter.SanitationPathSiteAdapter;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.AssistListSanitationBean;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.ArrayList;

public class SanitationPathSiteActivity extends BaseActivity {

    /**
     * Binds to the RecyclerView in the routing inspection site layout, which this screen reuses.
     */
    @BindView(R.id.routing_inspection_path_site_rv)
    RecyclerView siteRv;

    private SanitationPathSiteAdapter mAdapter;
    private ArrayList<AssistListSanitationBean> mData;
    private Bundle mBundle;
    private SanitationPathBean.DataBean bean;
    /**
     * Set by SanitationPathActivity to "0", "1" or "2".
     */
    private String sanitationStatus;
    private String reportId;
    /**
     * Number of points on the route, counted once in init and sent with each submit tap.
     */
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
        getIntentData();
        mAdapter = new SanitationPathSiteAdapter(bean.getWorkPointList());
        pointTotal = bean.getWorkPointList().size();
        siteRv.setLayoutManager(new LinearLayoutManager(mContext));
        siteRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sanitationStatus.equals("2")){
                    Intent intent = new Intent(mContext, WorkUnifyDetailActivity.class);
                    // The detail screen gets the whole route and picks the point by position.
                    intent.putExtra("result_data", bean);
                    intent.putExtra("position", position);
                    intent.putExtra("show_type", "sanitation");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WorkUnifySubmitDetailActivity.class);
                    intent.putExtra("point_name",bean.getWorkPointList().get(position).getName());
                    intent.putExtra("report_id",reportId);
                    intent.putExtra("point_id",bean.getWorkPointList().get(position).getId());
                    // Sent as a 1-based count: tapping the first of 4 points sends curr_num 1 and
                    // point_total 4.
                    intent.putExtra("curr_num",position+1);
                    intent.putExtra("point_total",pointTotal);
                    intent.putExtra("show_type", "sanitation");
                    startActivity(intent);
                }
            }
        });
        siteRv.setAdapter(mAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            sanitationStatus = intent.getStringExtra("sanitation_status");
            reportId = intent.getStringExtra("report_id");
            bean = (SanitationPathBean.DataBean) intent.getSerializableExtra("point_data");
        }
    }
}
