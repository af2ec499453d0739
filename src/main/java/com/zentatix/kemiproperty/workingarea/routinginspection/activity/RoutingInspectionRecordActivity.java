/*
 * Sets the inspection record layout, binds its list to recordRv and closes the screen when back is
 * clicked.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.workingarea.routinginspection.adapter.RoutingInspectionRecordAdapter;

/**
 * 巡检记录
 */
public class RoutingInspectionRecordActivity extends BaseActivity {


    @BindView(R.id.routing_inspection_record_rv)
    RecyclerView recordRv;
    private RoutingInspectionRecordAdapter mAdapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_routing_inspection_record);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Finishing returns to whichever screen started this one; no result is set.
        finish();
    }
}
