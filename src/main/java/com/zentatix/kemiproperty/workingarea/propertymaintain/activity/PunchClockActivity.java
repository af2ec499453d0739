/*
 * An activity whose layout and init hooks from BaseActivity are both empty, so it sets no content
 * view of its own.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.activity;

import android.os.Bundle;

import com.zentatix.kemiproperty.base.BaseActivity;

public class PunchClockActivity  extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void loadLayout(Bundle savedInstanceState) {

    }
}
