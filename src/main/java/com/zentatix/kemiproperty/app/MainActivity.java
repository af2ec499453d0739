/*
 * Hosts three tab fragments in one container and switches between them as the RadioGroup's checked
 * id changes. It hides every other fragment, then shows the chosen one or adds it on first use.
 * Fragments are tagged by index, so after recreation onCreate recovers those the FragmentManager
 * already holds instead of adding duplicates. Logout clears the cached account data, opens the
 * login screen and finishes this one.
 */
package com.zentatix.kemiproperty.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.addresslist.fragment.AddressListFragment;
import com.zentatix.kemiproperty.message.fragment.MessageFragment;
import com.zentatix.kemiproperty.utils.ACache;
import com.zentatix.kemiproperty.utils.AccountUtils;
import com.zentatix.kemiproperty.utils.Constants;
import com.zentatix.kemiproperty.workingarea.fragment.WorkingAreaFragment;

/**
 * 主界面：消息、通讯录、工作台三个标签，底部栏切换（同一容器内显示/隐藏 Fragment）
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Array order sets the tab index: 0 message, 1 contacts, 2 working area. It must match the
     * cases in createFragment and the tags from tag().
     */
    private static final int[] TAB_IDS = {R.id.main_tab_message, R.id.main_tab_address_list, R.id.main_tab_working_area};

    private Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab has been shown yet, so the first call to showTab always runs a transaction.
     */
    private int mCurrentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 重建时取回已添加的 Fragment，避免重复添加
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAB_IDS.length; i++) {
            mFragments[i] = manager.findFragmentByTag(tag(i));
        }

        RadioGroup tabs = findViewById(R.id.main_tab_rg);
        tabs.setOnCheckedChangeListener(this);
        // check() on an id that is already checked fires no change event. When the first tab is
        // already checked, for example after a restore, showTab is called directly; otherwise
        // check() leads to onCheckedChanged.
        if (tabs.getCheckedRadioButtonId() == TAB_IDS[0]) {
            showTab(0);
        } else {
            tabs.check(TAB_IDS[0]);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not in TAB_IDS, such as -1 when the group is cleared, matches nothing and is
        // ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Selecting the tab already shown skips an empty transaction.
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every other existing fragment, not just the previous one, so fragments recovered
        // after recreation are hidden too.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        // The first visit creates the fragment and adds it with its tag, so findFragmentByTag can
        // recover it later.
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.main_container, mFragments[index], tag(index));
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mCurrentIndex = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return MessageFragment.newInstance(null);
            case 1:
                // The contacts tab gets the cached account, which is null if that entry is missing
                // or has expired.
                return AddressListFragment.newInstance(ACache.get(this).getAsString(Constants.CACHE_USER_ACCOUNT));
            // Covers index 2; any other index also produces the working-area fragment.
            default:
                return WorkingAreaFragment.newInstance(null);
        }
    }

    private static String tag(int index) {
        // For example, index 1 gives "main_tab_1".
        return "main_tab_" + index;
    }

    /**
     * 退出登录：清除登录信息，打开登录界面并关闭主界面
     */
    public void onLogout() {
        // The cached login data is cleared before LoginActivity starts, and finish() takes the
        // main screen off the back stack.
        AccountUtils.signOut(this);
        startActivity(LoginActivity.class);
        finish();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
