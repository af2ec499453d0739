/*
 * Binds maintenance tasks into the same row layout the task list uses, but every status it handles
 * only leads to viewing details. Rows with status "1" or "2" get a grey 查看详情 button that opens the
 * task detail screen with the task id, the user's name and the description. The two statuses
 * differ only in their status label and its color. Any other status, "0" included, sets no status
 * text, button style or click listener here.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.propertymaintain.activity.PropertyMaintainTaskDetailActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainTaskDataBean;

import java.util.List;

public class UpkeepFragmentAdapter extends BaseQuickAdapter<PropertyMaintainTaskDataBean.DataBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is passed on with the shared task row
     * layout.
     */
    public UpkeepFragmentAdapter(@Nullable List<PropertyMaintainTaskDataBean.DataBean> data) {
        super(R.layout.adapter_item_property_maintain_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PropertyMaintainTaskDataBean.DataBean item) {
        TextView statusTv = helper.getView(R.id.adapter_item_property_maintain_task_status);
        TextView textTv = helper.getView(R.id.adapter_item_property_maintain_task_notarize_tv);
        // The "" + prefix shows a null maintenance name as "null". getMaintain() and getUser()
        // must be non-null, or the row fails to bind.
        helper.setText(R.id.adapter_item_property_maintain_task_title_tv, "" + item.getMaintain().getName()).setText(R.id.adapter_item_property_maintain_task_name_tv, item.getUser().getName())
                .setText(R.id.adapter_item_property_maintain_task_start_time_tv, "保养时间:" + item.getTargetDate());
        // Status "1" uses accepted_font for its label color, while status "2" uses
        // accomplish_font.
        if ("1".equals(item.getStatus())) {
            statusTv.setText("保养中");
            textTv.setText("查看详情");
            textTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            textTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
            // Opens the detail screen and passes the user's name, not the maintenance item name,
            // as the "name" extra.
            helper.setOnClickListener(R.id.adapter_item_property_maintain_task_notarize_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PropertyMaintainTaskDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getUser().getName());
                    intent.putExtra("content", item.getDescription());
                    mContext.startActivity(intent);
                }
            });
        } else if ("2".equals(item.getStatus())) {
            statusTv.setText("已完成");
            textTv.setText("查看详情");
            textTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            textTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
            // Identical launch to the status "1" listener. It is set again so a reused holder does
            // not keep a listener bound to an earlier row's item.
            helper.setOnClickListener(R.id.adapter_item_property_maintain_task_notarize_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
