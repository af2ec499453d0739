/*
 * Supplies a ViewPager with fragments from a caller-given list and titles from a parallel array.
 * The page count follows the list size alone, so the titles array needs at least as many entries
 * as the list, or getPageTitle throws for the extra positions.
 */
package com.zentatix.kemiproperty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页标题由 titles 给出
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // Both references are stored as passed, so later changes to the list or array show up
        // here.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
