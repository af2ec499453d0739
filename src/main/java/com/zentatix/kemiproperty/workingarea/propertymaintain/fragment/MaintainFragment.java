/*
 * Sets up a screen with two tabs, and each page is a PropertyMaintainStatusFragment that loads the
 * records for one status. init builds both pages and passes each its status code through a Bundle
 * under the key "status". It then hands the pages and titles to a pager adapter and links the tab
 * strip to the pager. init reads the bound pager and tab strip fields, so they must already be set
 * when it runs.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.adapter.CustomFragmentPagerAdapter;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MaintainFragment extends BaseFragment {


    @BindView(R.id.pst_property_maintain_manager)
    PagerSlidingTabStrip pstPropertyMaintainManager;
    @BindView(R.id.vp_property_maintain_manager)
    ViewPager vpPropertyMaintainManager;
    private String[] pagerTitles;
    /**
     * 待处理
     */
    public static final int STATUS_DISPOSE = 0;
    /**
     * 已完成
     */
    public static final int STATUS_COMPLETE = 2;
    List<Fragment> fragmentList;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frangment_maintain, null);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Titles match fragmentList by index: index 0 names the first page and index 1 the second.
        pagerTitles = new String[]{"待处理", "已完成"};
        fragmentList = new ArrayList<>();
        PropertyMaintainStatusFragment fragmentWaitDeal = new PropertyMaintainStatusFragment();
        Bundle bundle = new Bundle();
        // The key must be spelled exactly as the child reads it in its own init.
        bundle.putInt("status", STATUS_DISPOSE);
        fragmentWaitDeal.setArguments(bundle);
        PropertyMaintainStatusFragment fragmentComplete = new PropertyMaintainStatusFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status", STATUS_COMPLETE);
        fragmentComplete.setArguments(bundle2);
        fragmentList.add(fragmentWaitDeal);
        fragmentList.add(fragmentComplete);
        // With two pages, a limit of 2 keeps both alive, so neither page is destroyed while the
        // other is shown.
        vpPropertyMaintainManager.setOffscreenPageLimit(2);
        // The child fragment manager scopes both pages to this fragment rather than to the
        // activity.
        vpPropertyMaintainManager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragmentList, pagerTitles));
        // This runs after setAdapter so the pager already holds its pages when the strip is
        // linked.
        pstPropertyMaintainManager.setViewPager(vpPropertyMaintainManager);
        vpPropertyMaintainManager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {

    }

}
