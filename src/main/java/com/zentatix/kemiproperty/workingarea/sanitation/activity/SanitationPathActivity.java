/*
 * Fetches the sanitation routes from Urls.URL_SANITATION_PATH with the cached token and shows each
 * one in a ListView row built by the inner MyAdapter, with its status and an action button. The
 * show_type extra decides the list: "history" keeps only routes whose report status is "2", and
 * any other value shows them all. A row's button stores its index in listPosition and calls
 * buttonClick. For a route with no report, buttonClick posts a start request and opens
 * SanitationPathSiteActivity once it succeeds; for a route in progress or done, it opens that
 * screen directly. onRestart reloads the list so changed statuses show after returning.
 */
package com.zentatix.kemiproperty.workingarea.sanitation.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.DialogUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.sanitation.adapter.SanitationPathAdapter;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.AssistListSanitationBean;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationStartReportData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class SanitationPathActivity extends BaseActivity {

    @BindView(R.id.sanitation_path_lv)
    ListView pathLv;
    private SanitationPathAdapter mAdapter;

    private ArrayList<SanitationPathBean.DataBean> mData;
    private MyAdapter adapter;
    Dialog mDialog;
    private ACache mCache;
    private String type;//根据状态判断是点位还是历史;
    private List<SanitationPathBean.DataBean> dataBeanFinish;//保洁记录;
    private List<SanitationPathBean.DataBean> dataBean;//保洁记录和班次路线;
    private List<SanitationPathBean.DataBean> dataBeanAll;
    /**
     * Index of the last row whose button was tapped, starting at 0. buttonClick and loadReportData
     * read the route at this index, and loadData scrolls back to it after a reload.
     */
    private int listPosition;
    private SanitationStartReportData.StartReportBean reportDataBean;
    private ArrayList<AssistListSanitationBean> mAssistList;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sanitation_path);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dataBeanFinish = new ArrayList<>();
        dataBean = new ArrayList<>();
        // Must run before requestData, since loadData compares type with "history".
        getIntentData();
        mDialog = DialogUtils.createLoadingDialog(this, "请稍等", true, false);
        // The cache supplies the userToken sent as a bearer header on both requests.
        mCache = ACache.get(mContext);
        requestData();
    }

    private void requestData() {
        // Clears the current list before reloading; in "history" mode this list is dataBeanFinish
        // itself. The shown adapter reads this list, so it is told.
        dataBean.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        GetRequest<String> stringRequest = OkGo.<String>get(Urls.URL_SANITATION_PATH)
                .tag("sanitationPath")//
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))//
                .params("targetDate", "");
        // Only success is handled here: a failed request leaves the list cleared and the adapter
        // showing nothing.
        stringRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadData(response.body());
            }
        });
    }

    private void loadData(String result) {
        SanitationPathBean bean = JSON.parseObject(result, SanitationPathBean.class);
        if (bean != null) {
            // A reply that fails the success flag, or that has no routes, returns without setting
            // a new adapter, so the list stays as requestData cleared it.
            if (bean.isSuccess()) {
                dataBeanAll = bean.getData();
                if (dataBeanAll == null || dataBeanAll.size() <= 0) return;
                if (type.equals("history")) {
                    // Keeps only routes with a report whose status is "2"; routes never started
                    // have no report and are left out.
                    for (SanitationPathBean.DataBean bean1 : dataBeanAll) {
                        if (bean1.getReport() != null) {
                            String status = bean1.getReport().getStatus();
                            //保洁状态:1保洁中2结束(已完成)
                            if (!TextUtils.isEmpty(status) && "2".equals(status)) {
                                dataBeanFinish.add(bean1);
                            }
                        }
                    }
                    // dataBean now points to the same list as dataBeanFinish, so the next
                    // requestData clear also empties the finished list. Without that, each
                    // onRestart reload would add the same finished routes again.
                    dataBean = dataBeanFinish;
                } else {
                    // In any other mode the server's list itself is shown, and a later reload
                    // clears it in place.
                    dataBean = dataBeanAll;
                }
                // A fresh adapter is set on each load. MyAdapter reads the dataBean field each
                // time it is called, so it follows whichever list was assigned above.
                adapter = new MyAdapter();pathLv.setAdapter(adapter);
                // Returns the view to the row last tapped; for example, after coming back from row
                // 3 of a 5-row list it scrolls to row 3. Row 0 needs no scroll, and an index past
                // the new list's end is skipped.
                if (listPosition > 0 && listPosition < dataBean.size()){
                    pathLv.smoothScrollToPosition(listPosition);
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Reloads on each return to this screen so that report statuses changed while away are
        // shown.
        super.onRestart();
        requestData();
    }

    //0是开始保洁,1是保洁中,2是完成保洁
    public void buttonClick() {
        // Chooses by the tapped route's report. No report means the route was never started, so a
        // start request is posted and the dialog stays up until loadReportData or onError
        // dismisses it. Status "1" or "2" opens the point screen with that status and the existing
        // report id. Any other status does nothing.
        if (dataBean.get(listPosition).getReport() == null) {
            mDialog.show();
            reportStartSanitation(dataBean.get(listPosition).getId());
        }else if ("1".equals(dataBean.get(listPosition).getReport().getStatus())){
                Intent intent = new Intent(mContext, SanitationPathSiteActivity.class);
                // The whole route is passed as a Serializable extra, which
                // SanitationPathSiteActivity reads back as point_data.
                intent.putExtra("point_data", dataBean.get(listPosition));
                intent.putExtra("report_id", dataBean.get(listPosition).getReport().getId());
                intent.putExtra("sanitation_status", "1");
                startActivity(intent);
        } else if ("2".equals(dataBean.get(listPosition).getReport().getStatus())){
            Intent intent = new Intent(mContext, SanitationPathSiteActivity.class);
            intent.putExtra("point_data", dataBean.get(listPosition));
            intent.putExtra("report_id", dataBean.get(listPosition).getReport().getId());
            intent.putExtra("sanitation_status", "2");
            startActivity(intent);
        }
    }

    private void reportStartSanitation(String id){
        // cleaningId is the route's id; the response carries the new report id.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Urls.URL_SANITATION_START)//
                .tag("sanitationPath")//
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))//
                .params("cleaningId", id);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadReportData(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                mDialog.dismiss();
                showToast("请求失败");
            }
        });
    }

    private void loadReportData(String result) {
        SanitationStartReportData data = JSON.parseObject(result, SanitationStartReportData.class);
        if (data != null) {
            if (data.isSuccess()) {
                reportDataBean = data.getData();
                if (reportDataBean != null) {
                    // The point screen opens with status "0" and the report id from the response
                    // rather than from the route, since the route had no report yet.
                    Intent intent = new Intent(mContext, SanitationPathSiteActivity.class);
                    intent.putExtra("point_data", dataBean.get(listPosition));
                    intent.putExtra("report_id", reportDataBean.getId());
                    intent.putExtra("sanitation_status", "0");
                    startActivity(intent);
                }
            }
        }
        // Runs after any parsed reply, successful or not, so a refused start still closes the
        // dialog.
        mDialog.dismiss();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("show_type");
        }
    }


    /**
     * Reads rows straight from the dataBean field by position; getItem and getItemId carry no
     * data.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            private TextView adapterPathTitleTv;
            private TextView adapterPathNumberTv;
            private TextView adapterPathPersonTv;
            private TextView adapterPathStartTimeTv;
            private TextView adapterPathEndTimeTv;
            private TextView adapterPathStatusTv;
            private TextView adapterPathOnclickTv;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled row views keep their ViewHolder in the tag, so the seven lookups happen
            // only when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_path, null, false);
                viewHolder.adapterPathTitleTv = convertView.findViewById(R.id.adapter_path_title_tv);
                viewHolder.adapterPathNumberTv = convertView.findViewById(R.id.adapter_path_number_tv);
                viewHolder.adapterPathPersonTv = convertView.findViewById(R.id.adapter_path_person_tv);
                viewHolder.adapterPathStartTimeTv = convertView.findViewById(R.id.adapter_path_start_time_tv);
                viewHolder.adapterPathEndTimeTv = convertView.findViewById(R.id.adapter_path_end_time_tv);
                viewHolder.adapterPathStatusTv = convertView.findViewById(R.id.adapter_path_status_tv);
                viewHolder.adapterPathOnclickTv = convertView.findViewById(R.id.adapter_path_onclick_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.adapterPathTitleTv.setText(dataBean.get(position).getName());
            // Builds the member list with a comma before every name; for example, users A and B
            // give ",A,B".
            String target = "";
            for (int i = 0; i < dataBean.get(position).getUserList().size(); i++) {
                String name = dataBean.get(position).getUserList().get(i).getName();
                target = target + "," + name;
            }
            // drop the leading comma
            viewHolder.adapterPathPersonTv.setText("保洁人员:" + (target.isEmpty() ? "" : target.substring(1)));
            viewHolder.adapterPathStartTimeTv.setText("保洁时间:" + dataBean.get(position).getTimeStr());
            // Every branch sets the button's colour and background, as recycled views keep them.
            if (dataBean.get(position).getReport() == null){
                viewHolder.adapterPathStatusTv.setText("未保洁");
                viewHolder.adapterPathOnclickTv.setText("开始保洁");
                viewHolder.adapterPathOnclickTv.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.adapterPathOnclickTv.setBackgroundResource(R.drawable.selector_btn_theme);
                viewHolder.adapterPathStatusTv.setTextColor(mContext.getResources().getColor(R.color.to_accept_font));
            } else if ("1".equals(dataBean.get(position).getReport().getStatus())){
                viewHolder.adapterPathStatusTv.setText("保洁中");
                viewHolder.adapterPathOnclickTv.setText("查看详情");
                viewHolder.adapterPathOnclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
                viewHolder.adapterPathOnclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
                viewHolder.adapterPathStatusTv.setTextColor(mContext.getResources().getColor(R.color.accepted_font));
            }else if ("2".equals(dataBean.get(position).getReport().getStatus())){
                viewHolder.adapterPathStatusTv.setText("已完成");
                viewHolder.adapterPathOnclickTv.setText("查看详情");
                viewHolder.adapterPathOnclickTv.setTextColor(mContext.getResources().getColor(R.color.theme_font_gray_9));
                viewHolder.adapterPathOnclickTv.setBackgroundResource(R.drawable.shape_click_circular_bead_linear);
                viewHolder.adapterPathStatusTv.setTextColor(mContext.getResources().getColor(R.color.accomplish_font));
            }
            // A new listener is set on every bind so that a recycled button reports its current
            // row's position, not the one it was first built for.
            viewHolder.adapterPathOnclickTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // listPosition must be set before buttonClick, which reads the route at that
                    // index.
                    listPosition = position;
                    buttonClick();
                }
            });
            return convertView;
        }
    }
}
