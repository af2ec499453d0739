/*
 * Shows the sanitation menu as a vertical list built from
 * WorkingAreaFunction.loadSanitationFunList and opens SanitationPathActivity for the first two
 * entries. The show_type extra, "route_point" or "history", tells that screen whether to list all
 * routes or only finished ones. Any other row does nothing.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.content.Intent;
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

public class SanitationActivity extends BaseActivity {

    @BindView(R.id.sanitation_rv)
    RecyclerView sanitationRv;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sanitation);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        List<WorkingAreaFunction> data = WorkingAreaFunction.loadSanitationFunList();

        final WorkingAreaTaskAdapter adapter = new WorkingAreaTaskAdapter(data);

        sanitationRv.setLayoutManager(new LinearLayoutManager(mContext));
        sanitationRv.setAdapter(adapter);
        // Clicks are caught by a touch listener on the RecyclerView rather than by the adapter
        // itself.
        sanitationRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cases go by row index, so they depend on the order of the list returned by
                // loadSanitationFunList; reordering that list changes what each row opens.
                switch (position) {
                    case 0://保洁路线
                        Intent intent = new Intent(mContext, SanitationPathActivity.class);
                        intent.putExtra("show_type", "route_point");
                        startActivity(intent);
                        break;
                    case 1://保洁记录
                        Intent intent1 = new Intent(mContext, SanitationPathActivity.class);
                        intent1.putExtra("show_type", "history");
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

}
