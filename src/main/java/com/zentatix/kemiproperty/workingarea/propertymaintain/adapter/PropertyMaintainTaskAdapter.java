/*
 * Binds maintenance tasks to rows showing the maintenance item name, the assigned user and the
 * target date, and sets the status label and action button from the status code. Statuses "0" and
 * "1" both send the button to the task submit screen with the task id and the maintenance item
 * name. Status "2" opens the task detail screen instead, with the id, the user's name and the
 * description. Any other status sets no label, style or listener.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.propertymaintain.activity.PropertyMaintainTaskDetailActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.activity.PropertyMaintainTaskSubmitActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainTaskDataBean;

import java.util.List;

public class PropertyMaintainTaskAdapter extends BaseQuickAdapter<PropertyMaintainTaskDataBean.DataBean, BaseViewHolder> {

    /**
     * Takes a raw List, so nothing checks its elements at compile time. Each element must be a
     * PropertyMaintainTaskDataBean.DataBean, because convert receives rows as that type.
     */
    public PropertyMaintainTaskAdapter(List dataList) {
        super(R.layout.adapter_item_property_maintain_task, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PropertyMaintainTaskDataBean.DataBean item) {
        TextView statusTv = helper.getView(R.id.adapter_item_property_maintain_task_status);
        TextView textTv = helper.getView(R.id.adapter_item_property_maintain_task_notarize_tv);
        // The "" + prefix turns a null maintenance name into the text "null". getMaintain() and
        // getUser() must both be non-null, or binding the row throws.
        helper.setText(R.id.adapter_item_property_maintain_task_title_tv,  "" + item.getMaintain().getName()).setText(R.id.adapter_item_property_maintain_task_name_tv, item.getUser().getName())
                .setText(R.id.adapter_item_property_maintain_task_start_time_tv, "保养时间:" + item.getTargetDate());
        // Only status "0" gets the theme-styled 开始保养 button; the other handled statuses show a
        // grey 查看详情 button.
        if ("0".equals(item.getStatus())) {
            statusTv.setText("未保养");
            textTv.setText("开始保养");
            // Opens the submit screen keyed by task id and passes the maintenance item's name as
            // the "name" extra.
            helper.setOnClickListener(R.id.adapter_item_property_maintain_task_notarize_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PropertyMaintainTaskSubmitActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getMaintain().getName());
                    mContext.startActivity(intent);
                }
            });
            // A recycled row may hold the grey "查看详情" look, so the start style is set back.
            textTv.setTextColor(mContext.getResources().getColor(R.color.white));
            textTv.setBackgroundResource(R.drawable.selector_btn_theme);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
        } else if ("1".equals(item.getStatus())) {
            // The button reads 查看详情 in grey, yet the click goes to the submit screen with the same
            // extras as status "0", not to the detail screen.
            statusTv.setText("保养中");
            textTv.setText("查看详情");
            textTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            textTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
            // This listener replaces any one the reused holder kept from an earlier row.
            helper.setOnClickListener(R.id.adapter_item_property_maintain_task_notarize_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PropertyMaintainTaskSubmitActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getMaintain().getName());
                    mContext.startActivity(intent);
                }
            });
        } else if ("2".equals(item.getStatus())) {
            statusTv.setText("已完成");
            textTv.setText("查看详情");
            textTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            textTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
            helper.setOnClickListener(R.id.adapter_item_property_maintain_task_notarize_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finished tasks open the detail screen. Here the "name" extra carries the
                    // user's name, not the maintenance item name that the submit launches pass.
                    Intent intent = new Intent(mContext, PropertyMaintainTaskDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getUser().getName());
                    intent.putExtra("content", item.getDescription());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
