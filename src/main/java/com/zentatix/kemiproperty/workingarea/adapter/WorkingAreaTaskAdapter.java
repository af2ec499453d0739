/*
 * A list adapter that shows each WorkingAreaFunction as one row of the adapter_working_task
 * layout, filling the row's text with its title and its image with an icon loaded by Glide.
 */
package com.zentatix.kemiproperty.workingarea.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.workingarea.bean.WorkingAreaFunction;

import java.util.List;

public class WorkingAreaTaskAdapter extends BaseQuickAdapter<WorkingAreaFunction, BaseViewHolder> {

    public WorkingAreaTaskAdapter(@Nullable List<WorkingAreaFunction> data) {
        super(R.layout.adapter_working_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingAreaFunction item) {
        helper.setText(R.id.adapter_working_task_title_tv, item.getTitle());
        // Glide loads the icon asynchronously; a recycled row's older request for this ImageView
        // is replaced.
        Glide.with(mContext).load(item.getIc()).into((ImageView) helper.getView(R.id.adapter_working_task_iv));
    }
}
