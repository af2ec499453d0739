/*
 * Reuses the sanitation route adapter as it is for inspection routes; the only difference is the
 * label string handed to its constructor.
 */
package com.zentatix.kemiproperty.workingarea.routinginspection.adapter;

import android.support.annotation.Nullable;

import com.zentatix.kemiproperty.workingarea.sanitation.adapter.SanitationPathAdapter;

import java.util.List;

/**
 * 巡检路线的adapter：与保洁路线同一行布局和状态，文字为巡检
 */
public class RoutingInspectionPathAdapter extends SanitationPathAdapter {

    public RoutingInspectionPathAdapter(@Nullable List data) {
        super(data, "巡检");
    }
}
