/*
 * Shows one notice from the extras passed by InformActivity, with the property name from the cache
 * as the issuing company, and closes when back is tapped.
 */
package com.zentatix.kemiproperty.workingarea.inform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.ACache;

/**
 * 通知公告详情
 */
public class InformDetailActivity extends BaseActivity {

    @BindView(R.id.inform_detail_title)
    TextView title;
    @BindView(R.id.inform_detail_time)
    TextView time;
    @BindView(R.id.inform_detail_company)
    TextView company;
    @BindView(R.id.inform_detail_content)
    TextView content;

    private Bundle mBundle;
    private ACache mCache;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inform_detail);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCache = ACache.get(mContext);
        // Requires a launch with extras holding title, date and content; getExtras returns null
        // otherwise, and the next line would throw.
        mBundle = getIntent().getExtras();
        title.setText(mBundle.getString("title"));
        time.setText(mBundle.getString("date"));
        content.setText(mBundle.getString("content"));
        // The company is read from the cache under propertyName, not from the extras.
        company.setText(mCache.getAsString("propertyName"));
    }
}
