/*
 * Hosts a maintenance fragment and an upkeep fragment in one frame and switches between them with
 * a radio group. initView reuses fragments the fragment manager already holds under their
 * class-name tags, or creates new ones. It then checks the maintenance button, which fires
 * onCheckedChanged. That sets position and calls setFragment with the fragment shown before, which
 * is hidden while the chosen one is shown, or added with its class name as tag. fragmentPrev
 * carries the shown fragment from one switch to the next.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.base.BaseFragment;
import com.zentatix.kemiproperty.base.BaseFragmentActivity;
import com.zentatix.kemiproperty.workingarea.propertymaintain.fragment.MaintainFragment;
import com.zentatix.kemiproperty.workingarea.propertymaintain.fragment.UpkeepFragment;

import java.util.ArrayList;
import java.util.List;

public class PropertyMaintainManageActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    public static final int IMAGE_ITEM_ADD = -1;
    public static final String TAG = "PropertyMaintainManageActivity";
    @BindView(R.id.rg_property_maintain_manager)
    RadioGroup rg;
    @BindView(R.id.rb_property_maintain)
    RadioButton rbMaintain;
    @BindView(R.id.rb_property_upkeep)
    RadioButton rbUpkeep;
    @BindView(R.id.fl_property_manager)
    FrameLayout flPropertyManager;
    /**
     * Index 0 is the maintenance fragment and index 1 the upkeep fragment, matching the positions
     * set in onCheckedChanged.
     */
    List<BaseFragment> fragments;
    BaseFragment upkeepFragment;
    BaseFragment maintainFragment;
    /**
     * The fragment most recently shown or added; null until the first switch.
     */
    private Fragment fragmentPrev;

    private int position;
    /**
     * fragment is the one to hide and baseFragment the one to show. When both are the same, the
     * transaction is never committed and the screen stays as it is.
     */
    private void setFragment(Fragment fragment, BaseFragment baseFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (fragmentPrev != null) {
            transaction.hide(fragmentPrev);
        }
        if (fragment != null) {
            transaction.hide(fragment);
        }
        if (fragment != baseFragment) {
            fragmentPrev = baseFragment;
            // isAdded separates a fragment already in the container, which only needs show, from a
            // new one that must be added.
            if (baseFragment.isAdded()) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
                if (baseFragment != null) {
                    transaction.show(baseFragment).commit();
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
                if (baseFragment != null) {
                    // The class name used as tag is what initView looks up to find this fragment
                    // after a recreate.
                    transaction.add(R.id.fl_property_manager, baseFragment, baseFragment.getClass().getName()).commit();
                }
            }
        }
    }

    private BaseFragment getFragment() {
        return fragments.get(position);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_property_maintain:
                position = 0;
                setFragment(fragmentPrev, getFragment());
                break;
            case R.id.rb_property_upkeep:
                position = 1;
                setFragment(fragmentPrev, getFragment());
                break;
            // Any other id only resets position to the maintenance tab, without switching
            // fragments.
            default:
                position = 0;
                break;
        }
    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_property_maintain_manage);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        fragments = new ArrayList<>();
        // On a recreate the fragment manager has restored the added fragments: reuse them.
        upkeepFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(UpkeepFragment.class.getName());
        maintainFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(MaintainFragment.class.getName());
        if (upkeepFragment == null) {
            upkeepFragment = new UpkeepFragment();
        }
        if (maintainFragment == null) {
            maintainFragment = new MaintainFragment();
        }
        fragments.add(maintainFragment);
        fragments.add(upkeepFragment);

        rg.setOnCheckedChangeListener(this);
        // Checking the button fires onCheckedChanged, which shows the first fragment, so the
        // listener must be set before this call.
        rg.check(R.id.rb_property_maintain);
    }

    /**
     * Clicks on the two radio buttons are bound here too but match no case; only the back view
     * acts, and tab changes go through onCheckedChanged.
     */
    @OnClick({R.id.property_maintain_manage_back, R.id.rb_property_upkeep, R.id.rb_property_maintain})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.property_maintain_manage_back:
                finish();
                break;
        }
    }
}
