/*
 * Lists the inspection routes for the signed-in user and lets a worker start or open one.
 * requestData fetches the routes on create and again on restart; loadData rebuilds the adapter and
 * wires the row button to buttonClick. For a route without a report, the screen first posts a
 * start request, then opens the point screen with the new report id and status "0". A route
 * already under way or done opens the point screen with its existing report id. listPosition
 * carries the tapped row from the click to the start reply.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.DialogUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.routinginspection.adapter.RoutingInspectionPathAdapter;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationPathBean;
import com.zentatix.kemiproperty.workingarea.sanitation.bean.SanitationStartReportData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检路线：未巡检的路线可开始巡检，巡检中或已完成的路线查看点位
 */
public class RoutingInspectionActivity extends BaseActivity {

    @BindView(R.id.routing_inspection_rv)
    RecyclerView pathRv;

    /**
     * Replaced on each reload, which drops the old adapter and its listener.
     */
    private RoutingInspectionPathAdapter mAdapter;
    /**
     * Used only around the start request; loadReportData or onError dismisses it.
     */
    Dialog mDialog;
    private List<SanitationPathBean.DataBean> dataBean;//巡检路线
    /**
     * 最后点击的一行，开始巡检的请求返回后还要用到
     */
    private int listPosition;
    /**
     * The report returned by the start request, whose id goes to the point screen.
     */
    private SanitationStartReportData.StartReportBean reportDataBean;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_routing_inspection);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts empty so the field is not null before the first reply.
        dataBean = new ArrayList<>();
        mDialog = DialogUtils.createLoadingDialog(this, "请稍等", true, false);
        pathRv.setLayoutManager(new LinearLayoutManager(mContext));
        requestData();
    }

    private void requestData() {
        // Uses the same tag as the start request, so cancelling that tag stops both.
        GetRequest<String> stringRequest = OkGo.<String>get(Urls.URL_ROUTING_INSPECTION_PATH)
                .tag("routingInspectionPath")//
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))//
                .params("targetDate", "");
        stringRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only success is handled, so a failed request leaves the current list in place.
                loadData(response.body());
            }
        });
    }

    private void loadData(String result) {
        SanitationPathBean bean = JSON.parseObject(result, SanitationPathBean.class);
        if (bean != null) {
            if (bean.isSuccess()) {
                // A missing data list becomes an empty list, so the empty view shows and the field
                // stays non-null.
                dataBean = bean.getData() == null ? new ArrayList<SanitationPathBean.DataBean>() : bean.getData();
                mAdapter = new RoutingInspectionPathAdapter(dataBean);
                pathRv.setAdapter(mAdapter);
                View emptyView = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mAdapter.setEmptyView(emptyView);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.adapter_path_onclick_tv) {
                            // The position is saved before buttonClick because the start reply
                            // later reads the same row.
                            listPosition = position;
                            buttonClick();
                        }
                    }
                });
                // 重新加载后滚回上次点击的一行
                if (listPosition > 0 && listPosition < dataBean.size()) {
                    pathRv.scrollToPosition(listPosition);
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // onRestart does not run on the first start, so this does not repeat the load made in
        // init.
        super.onRestart();
        // 从点位页回来时重新加载，显示最新的巡检状态
        requestData();
    }

    //没有report是开始巡检,1是巡检中,2是完成巡检
    public void buttonClick() {
        // A report whose status is neither "1" nor "2" leads to no action.
        if (dataBean.get(listPosition).getReport() == null) {
            mDialog.show();
            reportStartInspection(dataBean.get(listPosition).getId());
        } else if ("1".equals(dataBean.get(listPosition).getReport().getStatus())) {
            Intent intent = new Intent(mContext, RoutingInspectionPathSiteActivity.class);
            // The whole route row goes to the point screen, together with its report id and
            // status.
            intent.putExtra("point_data", dataBean.get(listPosition));
            intent.putExtra("report_id", dataBean.get(listPosition).getReport().getId());
            intent.putExtra("inspection_status", "1");
            startActivity(intent);
        } else if ("2".equals(dataBean.get(listPosition).getReport().getStatus())) {
            Intent intent = new Intent(mContext, RoutingInspectionPathSiteActivity.class);
            intent.putExtra("point_data", dataBean.get(listPosition));
            intent.putExtra("report_id", dataBean.get(listPosition).getReport().getId());
            intent.putExtra("inspection_status", "2");
            startActivity(intent);
        }
    }

    private void reportStartInspection(String id) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Urls.URL_ROUTING_INSPECTIONS_START)//
                .tag("routingInspectionPath")//
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))//
                .params("inspectionId", id);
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
        // fastjson maps the reply. If the result is null, unsuccessful or has no data, no screen
        // opens and only the dialog is closed.
        SanitationStartReportData data = JSON.parseObject(result, SanitationStartReportData.class);
        if (data != null) {
            if (data.isSuccess()) {
                reportDataBean = data.getData();
                if (reportDataBean != null) {
                    Intent intent = new Intent(mContext, RoutingInspectionPathSiteActivity.class);
                    // Reads the row saved by the click that started this request.
                    intent.putExtra("point_data", dataBean.get(listPosition));
                    intent.putExtra("report_id", reportDataBean.getId());
                    // 状态"0"表示刚开始巡检
                    intent.putExtra("inspection_status", "0");
                    startActivity(intent);
                }
            }
        }
        mDialog.dismiss();
    }
}
