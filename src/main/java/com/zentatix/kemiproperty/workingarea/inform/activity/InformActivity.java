/*
 * Lists notices fetched from the server and opens a detail screen for the tapped one. init starts
 * the first request and installs the refresh and click listeners. Each successful response
 * replaces mBean and rebuilds the adapter through loadData, while a pull to refresh simply repeats
 * the request. Clicks read the tapped entry's title, date and content from mBean and pass them as
 * extras to InformDetailActivity.
 */
package com.zentatix.kemiproperty.workingarea.inform.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseActivity;
import com.zentatix.kemiproperty.message.bean.MessageBean;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.workingarea.inform.adapter.InformAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告
 */
public class InformActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.inform_srl)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.inform_rv)
    RecyclerView informRv;

    /**
     * Holds the last accepted response; it is replaced on each load with code 200.
     */
    private MessageBean mBean;
    private InformAdapter mAdapter;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inform);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        refreshLayout.setOnRefreshListener(this);
        informRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the last loaded list, which is this adapter's data.
                List<MessageBean.DataBean> data = mBean.getData();
                bundle.putString("title", data.get(position).getTitle());
                bundle.putString("date", data.get(position).getCreateDate());
                bundle.putString("content", data.get(position).getContent());
                startActivity(InformDetailActivity.class, bundle);
            }
        });
    }

    private void initData() {
        // A GET tagged "inform" and authorised with a bearer token read from the cache under
        // userToken.
        OkGo.<String>get(Urls.URL_INFORM_LIST).tag("inform").headers("Authorization", "Bearer " +
                mCache.getAsString("userToken")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it ends even when the body is not
                // accepted.
                refreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optInt returns 0 when code is missing, so anything other than 200 leaves
                    // mBean and the list unchanged and shows no message.
                    if (jsonObject.optInt("code") == 200) {
                        Gson gson = new Gson();
                        // The same body is parsed a second time, now by Gson, into the full bean.
                        mBean = gson.fromJson(response.body(), MessageBean.class);
                        loadData(mBean.getData());
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and the list keeps its
                    // previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                refreshLayout.setRefreshing(false);
                showToast("请求失败");
            }
        });
    }

    /**
     * Each load builds a new adapter; the click listener is added once, in init.
     */
    private void loadData(final List<MessageBean.DataBean> data) {

        informRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InformAdapter(data);
        informRv.setAdapter(mAdapter);
        // Inflated with a null root, so the layout's own params are dropped. The explicit
        // MATCH_PARENT params let the empty view fill the list when data is empty.
        View view = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the same request; both the success and error paths clear the refreshing
        // state.
        initData();
    }
}
