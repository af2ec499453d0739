/*
 * Shows the maintenance functions from WorkingAreaFunction.loadPropertyMaintainFunList as a list
 * and opens a screen when a row is tapped. init builds the adapter over that list, then attaches a
 * touch listener to the RecyclerView that turns the tapped position into the activity to start.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.workingarea.adapter.WorkingAreaTaskAdapter;
import com.zentatix.kemiproperty.workingarea.bean.WorkingAreaFunction;

import java.util.List;

/**
 * Menu screen. Row 0 opens the maintenance task screen, row 1 the statistics screen and row 2 the
 * manage screen.
 */
public class PropertyMaintainActivity extends BaseActivity {

    @BindView(R.id.property_maintain_rv)
    RecyclerView propertyRv;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Rows are matched to screens by position only, so the order of this list decides which
        // screen each row opens.
        List<WorkingAreaFunction> workingAreaFunctionList = WorkingAreaFunction.loadPropertyMaintainFunList();
        WorkingAreaTaskAdapter adapter = new WorkingAreaTaskAdapter(workingAreaFunctionList);
        propertyRv.setLayoutManager(new LinearLayoutManager(mContext));
        propertyRv.setAdapter(adapter);

        // Attached to the RecyclerView as an item touch listener, not set on the adapter; it
        // reports the adapter position of the tapped row.
        propertyRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past 2 are ignored.
                switch (position) {
                    case 0: {
                        startActivity(PropertyMaintainTaskActivity.class);
                    }
                    // Each break keeps a tap from falling through and starting the next screen as
                    // well.
                    break;
                    case 1: {
                        startActivity(PropertyMaintainStatisticsActivity.class);
                    }
                    break;
                    case 2: {
                        startActivity(PropertyMaintainManageActivity.class);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }
}
