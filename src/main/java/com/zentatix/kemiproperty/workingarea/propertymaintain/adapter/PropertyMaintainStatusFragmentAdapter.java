/*
 * Binds each property-maintenance work order to a list row and maps its string codes for type,
 * urgency and status to Chinese labels, colors and backgrounds. The status decides what the row's
 * action button does. For an unhandled order, the button posts an urge request with the cached
 * user token and shows the server's message when the request succeeds. For orders in progress or
 * finished, it opens the work order detail screen. Each status branch sets the button's text,
 * colors and listener itself, because the base adapter reuses view holders across rows.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CustomToast;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderDetailActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainStatusBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyMaintainStatusFragmentAdapter extends BaseQuickAdapter<PropertyMaintainStatusBean.DataBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows, and is handed straight to the base adapter
     * together with the fixed row layout.
     */
    public PropertyMaintainStatusFragmentAdapter(@Nullable List<PropertyMaintainStatusBean.DataBean> data) {
        super(R.layout.list_property_maintain_fragment_item, data);
    }

    /**
     * Called by the base adapter for each row it shows. The item is final so the click listeners
     * created below can still read it when they fire later.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PropertyMaintainStatusBean.DataBean item) {

        // Update date, description and expected date are shown as given; only the expected date
        // gets a label prefix.
        helper.setText(R.id.tv_property_maintain_item_date, item.getUpdateDate())
                .setText(R.id.tv_property_maintain_item_addr, item.getDescription())
                .setText(R.id.tv_property_maintain_item_deal_time, "期望时间：" + item.getExpectDate());
        TextView type = helper.getView(R.id.tv_property_maintain_item_type);
        TextView status = helper.getView(R.id.tv_property_maintain_item_status);
        TextView level = helper.getView(R.id.tv_property_maintain_item_level);
        TextView levelUp = helper.getView(R.id.tv_property_maintain_item_level_up);
        // A null type, or a code outside "0" to "3", leaves the type view's text as it was.
        if (item.getType() != null) {
            if ("0".equals(item.getType())) {
                type.setText("公共维修");
            } else if ("1".equals(item.getType())) {
                type.setText("居家维修");
            } else if ("2".equals(item.getType())) {
                type.setText("保洁环卫");
            } else if ("3".equals(item.getType())) {
                type.setText("安保巡检");
            }
        }
        // Each urgency code sets label, text color and background together. For example, "2" shows
        // 紧急 with severity_font and shape_urgency_styles. Any other code sets none of them.
        if ("0".equals(item.getUrgentLevel())) {
            level.setText("一般");
            level.setTextColor(mContext.getResources().getColor(R.color.ordinary_font));
            level.setBackgroundResource(R.drawable.shape_ordinary_style);
        } else if ("1".equals(item.getUrgentLevel())) {
            level.setText("严重");
            level.setTextColor(mContext.getResources().getColor(R.color.urgency_font));
            level.setBackgroundResource(R.drawable.shape_severity_styles);
        } else if ("2".equals(item.getUrgentLevel())) {
            level.setText("紧急");
            level.setTextColor(mContext.getResources().getColor(R.color.severity_font));
            level.setBackgroundResource(R.drawable.shape_urgency_styles);
        }
        if ("0".equals(item.getStatus())) {
            status.setText("未处理");
            levelUp.setText("进行催单");
            status.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
            // Sets the button's own style back, as a recycled row may hold the grey detail style.
            levelUp.setTextColor(mContext.getResources().getColor(R.color.white));
            levelUp.setBackgroundResource(R.drawable.selector_btn_theme);
            // The click only sends the urge request for this order; the row itself is not changed
            // afterwards.
            helper.setOnClickListener(R.id.tv_property_maintain_item_level_up,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ACache aCache = ACache.get(mContext);
                    // The token stored under "userToken" goes out as a Bearer Authorization
                    // header. The "cuidan" tag marks the request in OkGo, where requests sharing a
                    // tag can be cancelled together.
                    PostRequest<String> postRequest = OkGo.<String>post(Urls.URL_PROPERTY_MAINTAIN_STATUS_URGE)
                            .tag("cuidan")
                            .params("workOrderId", item.getId())
                            .headers("Authorization", "Bearer " + aCache.getAsString("userToken"));
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The body is read as JSON with code and msg fields. optInt gives
                                // 0 when code is missing, so such a reply shows no toast.
                                JSONObject object = new JSONObject(response.body());
                                int code = object.optInt("code");
                                String msg = object.optString("msg");
                                // Only code 200 shows the server's msg; any other code ends
                                // without feedback.
                                if (code==200) {
                                    CustomToast.showToast(mContext,msg,Toast.LENGTH_SHORT);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } else if ("1".equals(item.getStatus())) {
            status.setText("处理中");
            levelUp.setText("查看详情");
            levelUp.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            levelUp.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            status.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
            // Opens the work order detail screen with the order id, the assigned user's name and
            // the expected date. getAssignedUser() must be non-null here, or the click throws.
            helper.setOnClickListener(R.id.tv_property_maintain_item_level_up,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyWorkOrderDetailActivity.class);
                    intent.putExtra("work_order_id", item.getId());
                    intent.putExtra("name", item.getAssignedUser().getName());
                    intent.putExtra("time", item.getExpectDate());
                    mContext.startActivity(intent);
                }
            });
        } else if ("2".equals(item.getStatus())) {
            status.setText("已完成");
            levelUp.setText("查看详情");
            levelUp.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
            levelUp.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
            status.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
            // Same detail launch as the in-progress branch; only the status label and its color
            // differ.
            helper.setOnClickListener(R.id.tv_property_maintain_item_level_up,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyWorkOrderDetailActivity.class);
                    intent.putExtra("work_order_id", item.getId());
                    intent.putExtra("name", item.getAssignedUser().getName());
                    intent.putExtra("time", item.getExpectDate());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
