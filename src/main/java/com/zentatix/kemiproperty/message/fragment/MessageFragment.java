/*
 * Shows the logged-in user's messages in a pull-to-refresh list. Each time the fragment resumes it
 * checks the login state. It then either sends the user to log in or fetches the list with the
 * cached token as a bearer header. A response with code 200 is mapped by Gson into MessageBean,
 * and its data goes into a freshly built adapter. Pull-to-refresh runs the same fetch. init must
 * run before onResume so that the cache holding the token exists.
 */
package com.zentatix.kemiproperty.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.message.adapter.MessageAdapter;
import com.zentatix.kemiproperty.message.bean.MessageBean;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.JumpUtils;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * param1 is ignored; the fragment is returned with no arguments set.
     */
    public static MessageFragment newInstance(String param1) {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }
    /**
     * This field and the next are filled by MessageFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.fragment_message_rv)
    RecyclerView messageRv;
    @BindView(R.id.fragment_message_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private ACache mCache;
    /**
     * isLogin is recomputed on every resume; mBean holds the last successfully parsed response.
     */
    private boolean isLogin;
    private MessageAdapter mAdapter;
    private MessageBean mBean;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void init(View view, @Nullable Bundle savedInstanceState) {
        mCache = ACache.get(mContext);
        // The fragment itself handles the swipe gesture through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume means that coming back to this fragment after logging in
        // triggers a load.
        isLogin = UserUtils.isUserLogin(mContext);
        if (!isLogin){
            JumpUtils.toLogin(this);
        }else {
            initData();
        }
    }

    private void initData() {
        // Dismissed in loadData once the list is bound, or when the load fails.
        mDialog.show();
        // The tag groups this request under "messageList", which OkGo can use to cancel it by tag.
        OkGo.<String>get(Urls.URL_MESSAGE_LIST)
                .tag("messageList")
                .headers("Authorization","Bearer " + mCache.getAsString("userToken"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner is stopped before parsing, so it ends even when the
                        // body is not valid JSON.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            // The body is parsed twice: org.json reads only the code, where optInt
                            // yields 0 if the field is missing, so such a body counts as a
                            // failure. Gson then maps the whole body.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optInt("code") == 200){
                                Gson gson =new Gson();
                                mBean = gson.fromJson(response.body(),MessageBean.class);
                                loadData(mBean.getData());
                            } else {
                                mDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mDialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        mDialog.dismiss();
                    }
                });
    }

    private void loadData(List<MessageBean.DataBean> data) {
        // Each successful load installs a new layout manager and adapter instead of updating the
        // existing adapter.
        messageRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageAdapter(data);
        messageRv.setAdapter(mAdapter);
        // With a null parent the inflated view has no layout params, so they are set here to fill
        // the list. BaseQuickAdapter shows this view when data is empty.
        View view = getLayoutInflater().inflate(R.layout.adapter_empty_rv, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        mDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        // A refresh reruns the full fetch, dialog included, without rechecking the login state.
        initData();
    }
}
