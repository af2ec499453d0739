/*
 * Shows maintenance work orders for a date span and status that the launching intent supplies.
 * init reads the extras, writes the date span, then sends one authorised GET. On a successful
 * reply the orders are stored in mDataBean, counted by type into two totals, and handed to an
 * inner adapter that renders each order as a list row. Both the counts and the adapter read
 * mDataBean, so it has to be filled before loadData runs. The back button just finishes the
 * activity.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.DictUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainStatusBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SeekPropertyOrderActivity extends BaseActivity {

    @BindView(R.id.lv_seek_result)
    ListView listView;
    @BindView(R.id.tv_seek_result_date)
    TextView date;
    @BindView(R.id.tv_seek_result_public)
    TextView tvPublicNum;
    @BindView(R.id.tv_seek_personal)
    TextView tvPersonalNum;
    /**
     * Orders from the last successful reply; null until then, and read by index by both loadData
     * and MyAdapter.
     */
    private ArrayList<PropertyMaintainStatusBean.DataBean> mDataBean;
    private String startTime;
    private String endTime;
    private String findStatus;
    /**
     * Counts of public-area and home repair orders; they start at zero and loadData adds to them.
     */
    private int publicNum;
    private int personalNum;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_property_order);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getIntentData();
        // Shows only the text before the first space of each time, e.g. start "A B" and end "C D"
        // give "A - C", so both extras are expected to be non-null here.
        date.setText(startTime.split(" ")[0] + " - " + endTime.split(" ")[0]);
        requestData();
    }

    private void requestData() {
        // Sends the cached user token as a bearer header and filters by all types, the requested
        // status and the date span; the tag groups the request under "maintainStatus".
        GetRequest<String> request = OkGo.<String>get(Urls.URL_PROPERTY_MAINTAIN_STATUS)
                .tag("maintainStatus")
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("type", "all")
                .params("status", findStatus)
                .params("startDate", startTime)
                .params("endDate", endTime);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.optInt("code");
                    // Only code 200 with a bean whose success flag is set updates the screen; any
                    // other JSON reply leaves it unchanged with no message.
                    if (code == 200) {
                        Gson gson = new Gson();
                        PropertyMaintainStatusBean mBean = gson.fromJson(jsonStr, PropertyMaintainStatusBean.class);
                        if (mBean != null) {
                            if (mBean.isSuccess()) {
                                mDataBean = (ArrayList<PropertyMaintainStatusBean.DataBean>) mBean.getData();
                                loadData();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求失败");
                }

            }
        });
    }

    /**
     * Classifies each order by the dictionary label of its type: the home-repair label adds to
     * personalNum, the public-repair label adds to publicNum, and any other label counts toward
     * neither. For example, types labelled home, public, home give 2 personal and 1 public. The
     * totals are then written out and a new adapter is set over mDataBean.
     */
    private void loadData() {
        for (int i = 0; i < mDataBean.size(); i++) {

            if (DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, mDataBean.get(i).getType()).equals("居家维修")) {
                personalNum++;
            } else if (DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, mDataBean.get(i).getType()).equals("公共维修")) {
                publicNum++;
            }
        }
        tvPersonalNum.setText("住宅维修统计：" + personalNum);
        tvPublicNum.setText("公共区域维修统计：" + publicNum);
        listView.setAdapter(new MyAdapter());
    }


    /**
     * Only the back view is bound to this handler, and its click closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * Renders rows straight from mDataBean by position; getItem and getItemId return null and 0
     * for every position.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row's holder is taken from its tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the root layout params from the XML are not
                // applied to the row.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_work_order_fragment, null, false);
                holder.workOrderItemMaintenanceTime = convertView.findViewById(R.id.work_order_item_maintenance_time);
                holder.workOrderItemMaintenanceStatus = convertView.findViewById(R.id.work_order_item_maintenance_status);
                holder.workOrderItemIv = convertView.findViewById(R.id.work_order_item_iv);
                holder.workOrderItemTitleTv = convertView.findViewById(R.id.work_order_item_title_tv);
                holder.workOrderItemTimeTv = convertView.findViewById(R.id.work_order_item_time_tv);
                holder.workOrderItemLevelTv = convertView.findViewById(R.id.work_order_item_level_tv);
                holder.workOrderItemNotarizeTv = convertView.findViewById(R.id.work_order_item_notarize_tv);
                holder.workOrderItemMaintenanceType = convertView.findViewById(R.id.work_order_item_maintenance_type);
                holder.prlListItemWorkOrderBtn = convertView.findViewById(R.id.prl_list_item_work_order_btn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The order id goes into the maintenance-time view and the community name into the
            // time view.
            holder.workOrderItemMaintenanceTime.setText(mDataBean.get(position).getId());
            holder.workOrderItemMaintenanceStatus.setText(DictUtils.getLabel(DictUtils.WORK_ORDER_STATUS, mDataBean.get(position).getStatus()));
            holder.workOrderItemTitleTv.setText(mDataBean.get(position).getDescription());
            holder.workOrderItemTimeTv.setText(mDataBean.get(position).getCommunity().getName());
            holder.workOrderItemLevelTv.setText(DictUtils.getLabel(DictUtils.WORK_ORDER_URGENT_LEVEL, mDataBean.get(position).getUrgentLevel()));
            holder.workOrderItemMaintenanceType.setText(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, mDataBean.get(position).getType()));
            // The level colour follows the level label: the ordinary label picks ordinary_font,
            // the serious label picks urgency_font, and any other label picks severity_font.
            if (DictUtils.getLabel(DictUtils.WORK_ORDER_URGENT_LEVEL, mDataBean.get(position).getUrgentLevel()).equals("普通")) {
                holder.workOrderItemLevelTv.setTextColor(mContext.getResources().getColor(R.color.ordinary_font));
            } else if (DictUtils.getLabel(DictUtils.WORK_ORDER_URGENT_LEVEL, mDataBean.get(position).getUrgentLevel()).equals("严重")) {
                holder.workOrderItemLevelTv.setTextColor(mContext.getResources().getColor(R.color.urgency_font));
            } else {
                holder.workOrderItemLevelTv.setTextColor(mContext.getResources().getColor(R.color.severity_font));
            }
            // These branches set the confirm text to accept or confirm done for pending and
            // accepted orders, but the two lines after them hide both that text and the button for
            // every row, whatever the status.
            if (mDataBean.get(position).getStatus().equals(MyWorkOrderActivity.ACCOMPLISH)) {
                holder.workOrderItemNotarizeTv.setVisibility(View.GONE);
                holder.prlListItemWorkOrderBtn.setVisibility(View.GONE);
            } else if (mDataBean.get(position).getStatus().equals(MyWorkOrderActivity.TO_ACCEPT)) {
                holder.workOrderItemNotarizeTv.setText("接受");
                holder.workOrderItemNotarizeTv.setVisibility(View.GONE);
                holder.prlListItemWorkOrderBtn.setVisibility(View.GONE);
            } else if (mDataBean.get(position).getStatus().equals(MyWorkOrderActivity.ACCEPTED)) {
                holder.workOrderItemNotarizeTv.setText("确认完成");
                holder.workOrderItemNotarizeTv.setVisibility(View.GONE);
                holder.prlListItemWorkOrderBtn.setVisibility(View.GONE);
            }
            holder.workOrderItemNotarizeTv.setVisibility(View.GONE);
            holder.prlListItemWorkOrderBtn.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            private TextView workOrderItemMaintenanceTime;
            private TextView workOrderItemMaintenanceStatus;
            private ImageView workOrderItemIv;
            private TextView workOrderItemTitleTv;
            private TextView workOrderItemTimeTv;
            private TextView workOrderItemLevelTv;
            private TextView workOrderItemNotarizeTv;
            private TextView workOrderItemMaintenanceType;
            private PercentRelativeLayout prlListItemWorkOrderBtn;
        }
    }

    /**
     * Reads the date span and status filter from the launching intent's extras; without an intent
     * all three stay null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("start_time");
            endTime = intent.getStringExtra("end_time");
            findStatus = intent.getStringExtra("find_type");
        }
    }
}
