/*
 * Shows the signed-in user's work orders for one status in a pull-to-refresh list. init reads the
 * status from the arguments and requests the list, and onResume and a swipe request it again.
 * requestWorkOrderData sends a GET with the cached token and user id. On code 200 it parses the
 * body with Gson and hands the list to loadData, which builds a fresh adapter and wires its
 * clicks. Tapping a row opens the order's details, while the row's button either accepts the order
 * by POST and reloads, or opens the submit screen for an order already accepted.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.CustomToast;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderDetailActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.SubmitActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.adapter.WorkOrderStatusAdapter;
import com.zentatix.kemiproperty.workingarea.myworkorder.bean.WorkOrderData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderStatusFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    public static final String TAG = "WorkOrderStatusFragment";

    @BindView(R.id.work_order_status_srl)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.work_order_status_rv)
    RecyclerView workOrderRv;

    private String mStatus;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_order_status, container, false);
    }

    @Override
    protected void init(View mRootView, Bundle savedInstanceState) {
        // getArguments() is null for a fragment created without arguments, so this line throws
        // unless a Bundle was set; a Bundle with no "status" key makes mStatus null and sends a
        // null status parameter.
        mStatus = getArguments().getString("status");
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    protected void setListener() {

    }

    private void initData(){
        requestWorkOrderData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so an order changed on the
        // detail or submit screen shows its new status on return.
        requestWorkOrderData();
    }

    /**
     * Last parsed response, replaced on each successful load.
     */
    private WorkOrderData mBean;
    /**
     * A new instance is created on every successful load, so the listeners set in loadData always
     * belong to the list now on screen.
     */
    private WorkOrderStatusAdapter mAdapter;
    /**
     * Token and user id are read from mCache at call time, so each request uses whatever login
     * values are cached at that moment.
     */
    private void requestWorkOrderData(){
        OkGo.<String>get(Urls.WORK_ORDER_STATUS_URL)
                .tag(this) //添加Tag
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("userId", mCache.getAsString("userId"))
                .params("status", mStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stopped before parsing so the spinner also stops when the body is not
                        // valid JSON.
                        refreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only code 200 updates the list. Any other code leaves the old list
                            // on screen and shows the server's message.
                            if (jsonObject.optInt("code") == 200){
                                Gson gson = new Gson();
                                // The body is read twice: once as a JSONObject just to check code,
                                // then whole into WorkOrderData.
                                mBean = gson.fromJson(response.body(), WorkOrderData.class);
                                loadData(mBean.getData());
                            } else {
                                CustomToast.showToast(mContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and the list on screen stays
                            // as it was.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures also end the spinner and keep the old list.
                        refreshLayout.setRefreshing(false);
                        CustomToast.showToast(mContext, "请求失败", Toast.LENGTH_SHORT);
                    }
                });
    }

    private void loadData(final List<WorkOrderData.WorkOrderBean> data){
        // Each load sets a new layout manager and adapter instead of updating the existing
        // adapter's data.
        workOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WorkOrderStatusAdapter(data);
        workOrderRv.setAdapter(mAdapter);
        // Inflated with no parent, so its full-size layout params are set by hand; the adapter
        // shows this view in place of rows when data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳入工单详情
                Intent intent = new Intent(mContext,MyWorkOrderDetailActivity.class);
                // position indexes data, the same list this adapter was built from, so row and
                // order always match.
                intent.putExtra("work_order_id",data.get(position).getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the row's notarize button reacts, and its action depends on the order's
                // status; an order in any status other than the two checked below ignores the tap.
                if (view.getId() == R.id.work_order_item_notarize_tv){
                    //判断是接单按钮还是填写维修反馈按钮
                    if (TextUtils.equals(MyWorkOrderActivity.TO_ACCEPT,data.get(position).getStatus())){
                        //接单
                        OkGo.<String>post(Urls.WORK_ORDER_ACCEPT_URL)
                                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                                .params("workOrderId",data.get(position).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            // getString throws if the body has no msg; the catch
                                            // then skips the reload on the next line.
                                            CustomToast.showToast(mContext,jsonObject.getString("msg"),Toast.LENGTH_SHORT);
                                            // Reloads so the list reflects the order's status
                                            // after acceptance.
                                            requestWorkOrderData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    } else if (TextUtils.equals(MyWorkOrderActivity.ACCEPTED,data.get(position).getStatus())){
                        Bundle bundle = new Bundle();
                        // Type codes "0" to "3" each map to a fixed label for the submit screen;
                        // any other type leaves maintain_type out of the bundle.
                        if (TextUtils.equals("0",data.get(position).getType())){
                            bundle.putString("maintain_type","公共维修");
                        } else if (TextUtils.equals("1",data.get(position).getType())){
                            bundle.putString("maintain_type","居家维修");
                        } else if (TextUtils.equals("2",data.get(position).getType())){
                            bundle.putString("maintain_type","保洁环卫");
                        } else if (TextUtils.equals("3",data.get(position).getType())){
                            bundle.putString("maintain_type","安保巡检");
                        }
                        bundle.putString("order_id",data.get(position).getId());
                        // SubmitActivity receives the label and the order id under the keys
                        // maintain_type and order_id.
                        startActivity(SubmitActivity.class,bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the same request, and both callbacks stop the spinner.
        requestWorkOrderData();
    }
}
