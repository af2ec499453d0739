/*
 * Binds each work order to a list row and turns its coded urgency, status and type strings into
 * labels, colors and backgrounds. convert runs for every row shown, recycled ones included, so
 * each branch sets the fields it owns. Taps on the action button are registered as child clicks
 * for the adapter's owner to handle.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.bean.WorkOrderData;

import java.util.List;

public class WorkOrderStatusAdapter extends BaseQuickAdapter<WorkOrderData.WorkOrderBean, BaseViewHolder> {
    public WorkOrderStatusAdapter(@Nullable List<WorkOrderData.WorkOrderBean> data) {
        // Every row uses the same layout; the list may be null, which the base adapter accepts as
        // empty.
        super(R.layout.adapter_work_order_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderData.WorkOrderBean item) {
        TextView maintenanceTypeTv = helper.getView(R.id.work_order_item_maintenance_type);
        TextView statusTv = helper.getView(R.id.work_order_item_maintenance_status);
        TextView levelTv = helper.getView(R.id.work_order_item_level_tv);
        TextView notarizeTv = helper.getView(R.id.work_order_item_notarize_tv);

        helper.setText(R.id.work_order_item_maintenance_time, item.getAssignedDate())
                .setText(R.id.work_order_item_title_tv, item.getDescription())
                .setText(R.id.work_order_item_time_tv, item.getCommunity().getName());
        // Taps on the action button go to the adapter's child-click listener, not the row's
        // item-click listener, so the owner can handle accept or report on its own.
        helper.addOnClickListener(R.id.work_order_item_notarize_tv);

        // 紧急程度
        if (TextUtils.equals("0", item.getUrgentLevel())) {
            levelTv.setText("普通");
            levelTv.setTextColor(mContext.getResources().getColor(R.color.ordinary_font));
            levelTv.setBackgroundResource(R.drawable.shape_ordinary_style);
        } else if (TextUtils.equals("1", item.getUrgentLevel())) {
            levelTv.setText("严重");
            levelTv.setTextColor(mContext.getResources().getColor(R.color.urgency_font));
            levelTv.setBackgroundResource(R.drawable.shape_severity_styles);
        } else {
            // Any level other than "0" or "1", null included, falls into this third label.
            levelTv.setText("紧急");
            levelTv.setTextColor(mContext.getResources().getColor(R.color.severity_font));
            levelTv.setBackgroundResource(R.drawable.shape_urgency_styles);
        }

        // 工单状态
        notarizeTv.setVisibility(View.VISIBLE);
        // Visibility is reset before the status checks because a recycled row may still have the
        // button hidden from a completed order; an unrecognised status keeps the button visible
        // and leaves the previous status text.
        if (TextUtils.equals(MyWorkOrderActivity.TO_ACCEPT, item.getStatus())) {
            statusTv.setText("待受理");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
            // Each active status gives the button its next action: accept for new orders, report
            // for accepted ones.
            notarizeTv.setText("接受");
        } else if (TextUtils.equals(MyWorkOrderActivity.ACCEPTED, item.getStatus())) {
            statusTv.setText("已受理");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
            notarizeTv.setText("待上报");
        } else if (TextUtils.equals(MyWorkOrderActivity.ACCOMPLISH, item.getStatus())) {
            statusTv.setText("已完成");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
            // Completed orders have no further action, so the button is removed from the layout.
            notarizeTv.setVisibility(View.GONE);
        }

        // Unknown type codes leave the recycled row's previous label.
        if (TextUtils.equals("0", item.getType())) {
            maintenanceTypeTv.setText("公共维修");
        } else if (TextUtils.equals("1", item.getType())) {
            maintenanceTypeTv.setText("居家维修");
        } else if (TextUtils.equals("2", item.getType())) {
            maintenanceTypeTv.setText("保洁环卫");
        } else if (TextUtils.equals("3", item.getType())) {
            maintenanceTypeTv.setText("安保巡检");
        }
    }
}
