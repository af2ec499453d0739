/*
 * Combines a two-tab pager of PropertyMaintainStatusFragment pages with a separate list of
 * maintenance tasks. init caches the ACache instance and builds the pager the same way the
 * maintain screen does. Each onResume then requests the task list with the user's token. A 200
 * response is parsed by Gson and shown by loadData in a RecyclerView of its own. The pager pages
 * fetch their own records, so the two data sources load independently of each other.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.adapter.CustomFragmentPagerAdapter;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.Urls;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;
import com.zentatix.kemiproperty.workingarea.propertymaintain.adapter.UpkeepFragmentAdapter;
import com.zentatix.kemiproperty.workingarea.propertymaintain.bean.PropertyMaintainTaskDataBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpkeepFragment extends BaseFragment {
    /**
     * Keeps the inflated root reachable after createView returns it.
     */
    private View mView;
    @BindView(R.id.pst_property_upkeep_manager)
    PagerSlidingTabStrip pstPropertyUpkeepManager;
    @BindView(R.id.vp_property_upkeep_manager)
    ViewPager vpPropertyUpkeepManager;
    @BindView(R.id.fragment_upkeep_rv)
    RecyclerView upKeepRv;
    private String[] mPagerTitles;
    private PropertyMaintainStatusFragment fragmentWaitDeal, fragmentComplete;
    /**
     * Passed as the child's "status" argument, the int the child reads with getInt.
     */
    private int WAIT_DEAL = MaintainFragment.STATUS_DISPOSE;
    /**
     * Copies MaintainFragment's completed code, so both screens send the same value for their
     * second page.
     */
    private int COMPLETE = MaintainFragment.STATUS_COMPLETE;
    private ArrayList<Fragment> fragmentsList;
    /**
     * Replaced wholesale by each successful response, and passed to loadData as its argument.
     */
    private ArrayList<PropertyMaintainTaskDataBean.DataBean> mData;
    private UpkeepFragmentAdapter mAdapter;
    private ACache mCache;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frangment_upkeep, null);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // initData reads the token from mCache, so this must run before the first onResume.
        mCache = ACache.get(mContext);
        initView();
    }

    private void initView() {
        fragmentsList = new ArrayList<>();
        // Index 0 titles fragmentWaitDeal and index 1 titles fragmentComplete, matching the order
        // they are added to fragmentsList.
        mPagerTitles = new String[]{"待处理", "已完成"};
        fragmentWaitDeal = new PropertyMaintainStatusFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status", WAIT_DEAL);
        fragmentWaitDeal.setArguments(bundle1);
        fragmentComplete = new PropertyMaintainStatusFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", COMPLETE);
        fragmentComplete.setArguments(bundle2);
        fragmentsList.add(fragmentWaitDeal);
        fragmentsList.add(fragmentComplete);
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not recreate them
        // or refetch through their onResume.
        vpPropertyUpkeepManager.setOffscreenPageLimit(2);
        // The child fragment manager ties the pages to this fragment.
        vpPropertyUpkeepManager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentsList, mPagerTitles));
        pstPropertyUpkeepManager.setViewPager(vpPropertyUpkeepManager);
        vpPropertyUpkeepManager.setCurrentItem(0);
    }

    private void initData() {

        // Sends the cached "userToken" as a Bearer header along with a targetDate parameter.
        GetRequest<String> request = OkGo.<String>get(Urls.URL_PROPERTY_TASK)
                .tag("propertyTask")
                .headers("Authorization", "Bearer " + mCache.getAsString("userToken"))
                .params("targetDate", "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    int code = object.optInt("code");
                    // A missing or non-numeric code reads as 0 through optInt and is skipped like
                    // any other non-200 reply, leaving the current list shown.
                    if (code == 200) {
                        PropertyMaintainTaskDataBean bean = new Gson().fromJson(response.body(), PropertyMaintainTaskDataBean.class);
                        mData = (ArrayList<PropertyMaintainTaskDataBean.DataBean>) bean.getData();
                        loadData(mData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData(ArrayList<PropertyMaintainTaskDataBean.DataBean> datas) {
        // A new layout manager and adapter on each call mean every resume replaces the task list
        // rather than adding to it.
        upKeepRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UpkeepFragmentAdapter(datas);
        upKeepRv.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }
}
