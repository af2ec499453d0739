package com.zentatix.kemiproperty.workingarea.routinginspection.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.List;

/**
 * 巡检路线的adapter
 */
public class RoutingInspectionPathAdapter extends BaseQuickAdapter<SanitationPathBean.DataBean, BaseViewHolder> {


    public RoutingInspectionPathAdapter(@Nullable List data) {
        super(R.layout.adapter_path, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SanitationPathBean.DataBean item) {
        TextView endTiemTv = helper.getView(R.id.adapter_path_end_time_tv);
        TextView statusTv = helper.getView(R.id.adapter_path_status_tv);
        TextView onclickTv = helper.getView(R.id.adapter_path_onclick_tv);
        endTiemTv.setVisibility(View.GONE);//结束时间隐掉

        String name = "";
        for (int i = 0; i < item.getUserList().size(); i++) {
            name = name + "," + item.getUserList().get(i).getName();
        }
        helper.setText(R.id.adapter_path_title_tv, item.getName())
                .setText(R.id.adapter_path_person_tv, "巡检人员:" + (name.isEmpty() ? "" : name.substring(1)))
                .setText(R.id.adapter_path_start_time_tv, "巡检时间:" + item.getTimeStr())
                .addOnClickListener(R.id.adapter_path_onclick_tv);
        // 没有report为未巡检，1巡检中，2已完成
        if (item.getReport() == null) {
            statusTv.setText("未巡检");
            onclickTv.setText("开始巡检");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
        } else if ("1".equals(item.getReport().getStatus())) {
            statusTv.setText("巡检中");
            onclickTv.setText("查看详情");
            onclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            onclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
        } else if ("2".equals(item.getReport().getStatus())) {
            statusTv.setText("已完成");
            onclickTv.setText("查看详情");
            onclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            onclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
        }
    }
}
