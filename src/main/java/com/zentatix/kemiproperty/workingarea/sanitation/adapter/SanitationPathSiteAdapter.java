/*
 * Lists the work points of a route, showing each point's name in the adapter_path_site layout; no
 * click handling is added here.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.List;

public class SanitationPathSiteAdapter extends BaseQuickAdapter<SanitationPathBean.DataBean.WorkPointListBean, BaseViewHolder> {


    public SanitationPathSiteAdapter(@Nullable List data) {
        super(R.layout.adapter_path_site, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SanitationPathBean.DataBean.WorkPointListBean item) {

        TextView title = helper.getView(R.id.adapter_path_site_title);
        // Only the title is set; the other views in the row keep their layout defaults.
        title.setText(item.getName());
    }
}
