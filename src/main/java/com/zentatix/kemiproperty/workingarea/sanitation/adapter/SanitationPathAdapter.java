/*
 * Fills one row per route with its name, the staff names joined with commas, its time text, and a
 * status label and button chosen from the route's report. The work word is built into every label,
 * so one layout serves both the sanitation list and a subclass that passes its own word. Clicks on
 * the button are passed to the adapter's child click listener, which the owner sets.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;

import java.util.List;

public class SanitationPathAdapter extends BaseQuickAdapter<SanitationPathBean.DataBean, BaseViewHolder> {


    private final String work;//保洁，或巡检路线的"巡检"

    public SanitationPathAdapter(@Nullable List data) {
        this(data, "保洁");
    }

    protected SanitationPathAdapter(@Nullable List data, String work) {
        super(R.layout.adapter_path, data);
        this.work = work;
    }

    @Override
    protected void convert(BaseViewHolder helper, SanitationPathBean.DataBean item) {
        TextView endTiemTv = helper.getView(R.id.adapter_path_end_time_tv);
        TextView statusTv = helper.getView(R.id.adapter_path_status_tv);
        TextView onclickTv = helper.getView(R.id.adapter_path_onclick_tv);
        endTiemTv.setVisibility(View.GONE);//结束时间隐掉

        // Each name gets a leading comma, so names A and B give ",A,B" and substring(1) below
        // yields "A,B"; with no staff the text stays empty and only the label is shown.
        String name="";
        for (int i = 0; i < item.getUserList().size(); i++) {
            name=name+","+item.getUserList().get(i).getName();
        }
        // addOnClickListener registers the button so a tap reaches the item child click listener
        // rather than the row click.
        helper.setText(R.id.adapter_path_title_tv, item.getName())
                .setText(R.id.adapter_path_person_tv, work+"人员:"+(name.isEmpty() ? "" : name.substring(1)))
                .setText(R.id.adapter_path_start_time_tv,work+"时间:"+item.getTimeStr())
                .addOnClickListener(R.id.adapter_path_onclick_tv);
        // Status mapping: no report means not yet started. Status "1" means in progress and "2"
        // means finished. Both reported states switch the button to a details view with the grey
        // style; a route without a report sets the start style back on a recycled row.
        if(item.getReport()==null){
            statusTv.setText("未"+work);
            onclickTv.setText("开始"+work);
            onclickTv.setTextColor(mContext.getResources().getColor(R.color.white));
            onclickTv.setBackgroundResource(R.drawable.selector_btn_theme);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
        }else if("1".equals(item.getReport().getStatus())){
            statusTv.setText(work+"中");
            onclickTv.setText("查看详情");
            onclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            onclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
        }else if("2".equals(item.getReport().getStatus())){
            statusTv.setText("已完成");
            onclickTv.setText("查看详情");
            onclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            onclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
        }
    }
}
