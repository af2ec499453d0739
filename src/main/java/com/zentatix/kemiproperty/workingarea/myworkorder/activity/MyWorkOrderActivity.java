/*
 * Shows work orders in four swipeable tabs: all, to accept, accepted and accomplished. Each tab is
 * a WorkOrderStatusFragment that gets one status code in its arguments. loadLayout sets the
 * content view, and init builds the fragments and wires them into the ViewPager and the tab strip.
 * The titles array and the fragment list run in parallel, so position i of one labels position i
 * of the other.
 */
package com.zentatix.kemiproperty.workingarea.myworkorder.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.adapter.CustomFragmentPagerAdapter;
import com.zentatix.kemiproperty.base.BaseFragmentActivity;
import com.zentatix.kemiproperty.view.PagerSlidingTabStrip;
import com.zentatix.kemiproperty.workingarea.myworkorder.fragment.WorkOrderStatusFragment;

import java.util.ArrayList;

public class MyWorkOrderActivity extends BaseFragmentActivity {
    /**
     * Values sent to each fragment under the "status" key; MyWorkOrderDetailActivity compares a
     * detail's status with ACCOMPLISH to decide whether to show the after-work section.
     */
    public static final String ALL = "all";
    public static final String TO_ACCEPT = "10";
    public static final String ACCEPTED = "11";
    public static final String ACCOMPLISH = "2";
    @BindView(R.id.my_work_order_psts)
    PagerSlidingTabStrip pagerTab;
    @BindView(R.id.my_work_order_vp)
    ViewPager viewPager;

    private String[] mPagerTitles;
    private WorkOrderStatusFragment fragmentAll;
    private WorkOrderStatusFragment fragmentToAccept;
    private WorkOrderStatusFragment fragmentAccepted;
    private WorkOrderStatusFragment fragmentAccomplish;
    private ArrayList<Fragment> fragmentsList;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_work_order);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // Titles in tab order; they must match the order in which fragments are added to
        // fragmentsList below, or tabs get the wrong labels.
        mPagerTitles = new String[]{"全部", "待受理", "已受理", "已完成"};
        fragmentsList = new ArrayList<>();
        fragmentAll = new WorkOrderStatusFragment();
        // Each fragment gets its own Bundle holding one status, set before the fragment is handed
        // to the pager adapter, as Android requires arguments to be set before a fragment is
        // attached.
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", ALL);
        fragmentAll.setArguments(bundle1);

        fragmentToAccept = new WorkOrderStatusFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", TO_ACCEPT);
        fragmentToAccept.setArguments(bundle2);

        fragmentAccepted = new WorkOrderStatusFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", ACCEPTED);
        fragmentAccepted.setArguments(bundle3);

        fragmentAccomplish = new WorkOrderStatusFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("status", ACCOMPLISH);
        fragmentAccomplish.setArguments(bundle4);

        fragmentsList.add(fragmentAll);
        fragmentsList.add(fragmentToAccept);
        fragmentsList.add(fragmentAccepted);
        fragmentsList.add(fragmentAccomplish);

        // With four pages, a limit of 4 keeps every page alive whichever tab is current, so no
        // fragment is torn down and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList, mPagerTitles));
        pagerTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }
}
