/*
 * Shows the maintenance records for one status in a list. init reads the status code from the
 * fragment's arguments. Each onResume sends a GET with the cached user token and that status. When
 * the response's code is 200, Gson parses the body and loadData installs a fresh adapter over the
 * returned records. Any other code leaves the list as it was.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.propertymaintain.adapter.PropertyMaintainStatusFragmentAdapter;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainStatusBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyMaintainStatusFragment extends BaseFragment {
    @BindView(R.id.fragment_maintain_manager_status_rv)
    RecyclerView dataRv;
    private ArrayList<PropertyMaintainStatusBean.DataBean> mDataBean;
    private PropertyMaintainStatusFragmentAdapter mAdapter;
    private ACache mCache;
    private Bundle mBundle;
    private int mStatus;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maintain_manager_status, container, false);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mCache = ACache.get(mContext);
        mBundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, and 0 equals STATUS_DISPOSE.
        mStatus = mBundle.getInt("status");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in init reloads the list every time the page returns to the
        // foreground.
        initData(mStatus);
    }

    private void initData(int status) {
        // The token is read from ACache under "userToken" and sent as a Bearer header, and "type"
        // is always "all".
        GetRequest<String> request = OkGo.<String>get(Urls.URL_PROPERTY_MAINTAIN_STATUS)
                .tag("maintainStatus")
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("type", "all");
        // Only the two known codes add a "status" parameter; any other value, for example 1, sends
        // the request without one.
        switch (status) {
            case MaintainFragment.STATUS_DISPOSE://待处理
                request.params("status", status);
                break;
            case MaintainFragment.STATUS_COMPLETE://已完成
                request.params("status", status);
                break;
            default:
                break;
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // optInt yields 0 when "code" is missing or not numeric, so such a body is
                    // ignored like any other non-200 reply.
                    int code = object.optInt("code");
                    if (code == 200) {
                        // The body is parsed twice: once as a JSONObject to check the code, then
                        // by Gson into the bean.
                        PropertyMaintainStatusBean bean = new Gson().fromJson(response.body(), PropertyMaintainStatusBean.class);
                        mDataBean = (ArrayList<PropertyMaintainStatusBean.DataBean>) bean.getData();
                        loadData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadData() {
        // Each call replaces the layout manager and adapter, so repeated resumes rebuild the list
        // from mDataBean instead of appending to it.
        dataRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PropertyMaintainStatusFragmentAdapter(mDataBean);
        dataRv.setAdapter(mAdapter);
        // This view is registered with the adapter as the one to show when the list has no items.
        View notDataView = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
        notDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(notDataView);
    }
}
