/*
 * Shows the maintenance task list for the signed-in user. Each time the screen comes to the front,
 * initData sends a GET that carries the cached user token. When the reply's code is 200, Gson
 * turns the body into task rows, and loadData swaps in a fresh adapter with an empty-state view.
 * Any other reply leaves the list as it was.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.propertymaintain.adapter.PropertyMaintainTaskAdapter;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainTaskDataBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保养任务列表：每行的按钮开始/继续保养或查看详情，回到本页时重新加载
 */
public class PropertyMaintainTaskActivity extends BaseActivity {

    /**
     * This view is used in init, so it must already be bound when init runs.
     */
    @BindView(R.id.property_maintain_task_rv)
    RecyclerView taskRv;

    /**
     * Replaced on each successful load, and the new adapter is built from this list.
     */
    private List<PropertyMaintainTaskDataBean.DataBean> mData;
    private PropertyMaintainTaskAdapter mAdapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain_task);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        taskRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * onResume also runs after the first start, so this is the only place the list is loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 提交后回到本页，列表重新加载以显示新的状态
        initData();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    private void initData() {
        // targetDate is sent as an empty value. The tag lets OkGo cancel pending requests that
        // share it.
        GetRequest<String> request = OkGo.<String>get(Urls.URL_PROPERTY_TASK)
                .tag("propertyTask")
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("targetDate", "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // The code is checked with org.json before the Gson parse. A reply with any
                    // other code, or a body that is not JSON, changes nothing on screen.
                    if (object.optInt("code") == 200) {
                        PropertyMaintainTaskDataBean bean = new Gson().fromJson(response.body(), PropertyMaintainTaskDataBean.class);
                        mData = bean.getData();
                        loadData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        // Each load builds a new adapter and empty view, so the list shows exactly the latest
        // reply's rows. With no rows, the empty view fills the list.
        mAdapter = new PropertyMaintainTaskAdapter(mData);
        taskRv.setAdapter(mAdapter);
        View notDataView = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
        notDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(notDataView);
    }
}
