/*
 * Lists the work points of an inspection route, one row per point, using the sanitation route
 * bean's point type.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.List;

/**
 * 巡检路线的每个点位的adapter
 */
public class RoutingInspectionPathSiteAdapter extends BaseQuickAdapter<SanitationPathBean.DataBean.WorkPointListBean, BaseViewHolder> {


    public RoutingInspectionPathSiteAdapter(@Nullable List<SanitationPathBean.DataBean.WorkPointListBean> data) {
        super(R.layout.adapter_path_site, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SanitationPathBean.DataBean.WorkPointListBean item) {
        TextView title = helper.getView(R.id.adapter_path_site_title);
        // Only the point's name is bound; rows carry no status, button or click handling of their
        // own.
        title.setText(item.getName());
    }
}
