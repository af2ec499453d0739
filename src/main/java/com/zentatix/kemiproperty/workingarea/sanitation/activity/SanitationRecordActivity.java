/*
 * Shows the sanitation record screen: its layout holds recordRv, and the back view closes the
 * activity. init leaves the list without an adapter or data.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.workingarea.sanitation.adapter.SanitationRecordAdapter;

public class SanitationRecordActivity extends BaseActivity {


    @BindView(R.id.sanitation_record_rv)
    RecyclerView recordRv;
    private SanitationRecordAdapter mAdapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sanitation_record);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Closing is the only action, since back is the only view wired to onClick.
        finish();
    }
}
