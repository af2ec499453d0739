/*
 * Binds each MessageBean.DataBean in the list to one row of the adapter_inform_item_rv layout,
 * filling that row's title, creation-date and content text views from the item.
 */
package com.zentatix.kemiproperty.workingarea.inform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.message.bean.MessageBean;

import java.util.List;

public class InformAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {

    /**
     * The list is raw, so its elements must really be MessageBean.DataBean, or convert fails with
     * a ClassCastException when a row is bound.
     */
    public InformAdapter(List data) {
        super(R.layout.adapter_inform_item_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        // All three fields are set on every bind, so a recycled row never keeps text from an
        // earlier item.
        helper
                .setText(R.id.adapter_inform_item_title, item.getTitle())
                .setText(R.id.adapter_inform_item_time, item.getCreateDate())
                .setText(R.id.adapter_inform_item_content, item.getContent());

    }
}
