/*
 * Shows one finished maintenance record. The worker name and the description come from the
 * launching intent's "name" and "content" extras, and back closes the screen.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;

/**
 * 保养详情：显示保养人员和保养描述
 */
public class PropertyMaintainTaskDetailActivity extends BaseActivity {

    @BindView(R.id.property_maintain_task_detail_name)
    TextView nameTv;
    @BindView(R.id.property_maintain_task_detail_content)
    TextView contentTv;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain_task_detail);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra gives null for a missing key, and the text view then shows nothing.
        Intent intent = getIntent();
        if (intent != null) {
            nameTv.setText(intent.getStringExtra("name"));
            contentTv.setText(intent.getStringExtra("content"));
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
