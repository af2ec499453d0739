/*
 * Binds each message entry into a recycled list row, showing either a work order or a notice
 * depending on which fields the entry carries. An entry with a non-null type gets a fixed title
 * and icon chosen by the type, its description as the body, and an urgency badge styled by its
 * level. A tap on it opens the work order screen. An entry with no type but a title shows its own
 * title and content with a news icon and a hidden badge. A tap on it opens a detail screen that is
 * handed that title, date and content.
 */
package com.zentatix.kemiproperty.message.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentatix.kemiproperty.R;
import com.zentatix.kemiproperty.message.bean.MessageBean;
import com.zentatix.kemiproperty.workingarea.inform.activity.InformDetailActivity;
import com.zentatix.kemiproperty.workingarea.myworkorder.activity.MyWorkOrderActivity;

import java.util.List;

/**
 * Every row is inflated from adapter_message_item, and BaseQuickAdapter calls convert once for
 * each position as it is bound or rebound.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean,BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and is passed straight to the base adapter.
     */
    public MessageAdapter(@Nullable List<MessageBean.DataBean> data) {
        super(R.layout.adapter_message_item,data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.DataBean item) {
        // The creation date is set before the branch, so both kinds of row show it.
        helper.setText(R.id.adapter_message_item_time,item.getCreateDate());
         TextView mContent = helper.getView(R.id.adapter_message_item_content);
          TextView mTitle = helper.getView(R.id.adapter_message_item_title);
          TextView mStatus = helper.getView( R.id.adapter_message_item_status);

        // Type wins over title, so an entry carrying both is drawn as a work order.
        if (item.getType() != null){
            // Work order item: the urgency badge may have been hidden by a recycled news item
            mStatus.setVisibility(View.VISIBLE);
            // Types "0" and "1" load the same icon and differ only in title; "2" and "3" each have
            // their own icon.
            if ("0".equals(item.getType())){
                mTitle.setText("公共维修");
                mContent.setText(item.getDescription());
                Glide.with(mContext).load(R.drawable.ic_baoxiu_1).into((ImageView) helper.getView(R.id.adapter_message_item_civ));
            }else if ("1".equals(item.getType())){
                mTitle.setText("居家维修");
                mContent.setText(item.getDescription());
                Glide.with(mContext).load(R.drawable.ic_baoxiu_1).into((ImageView) helper.getView(R.id.adapter_message_item_civ));
            }else  if ("2".equals(item.getType())){
                mTitle.setText("保洁环卫");
                mContent.setText(item.getDescription());
                Glide.with(mContext).load(R.drawable.ic_baojie_1).into((ImageView) helper.getView(R.id.adapter_message_item_civ));
            }else if ("3".equals(item.getType())){
                mTitle.setText("安保巡检");
                mContent.setText(item.getDescription());
                Glide.with(mContext).load(R.drawable.btc_ic_anbao_1).into((ImageView) helper.getView(R.id.adapter_message_item_civ));
            }

            // Urgency is read apart from type. A level other than "0", "1" or "2" (including null,
            // since "0".equals(null) is false) leaves the badge's text, color and background as
            // they were.
            if ("0".equals(item.getUrgentLevel())){
                mStatus.setText("一般");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.ordinary_font));
                mStatus.setBackgroundResource(R.drawable.shape_ordinary_style);
            }
            else if ("1".equals(item.getUrgentLevel())){
                mStatus.setText("严重");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.urgency_font));
                mStatus.setBackgroundResource(R.drawable.shape_urgency_styles);
            }else if ("2".equals(item.getUrgentLevel())){
                mStatus.setText("紧急");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.severity_font));
                mStatus.setBackgroundResource(R.drawable.shape_severity_styles);
            }

            // The listener is set again on every bind because rows are reused, and a new one
            // replaces the previous item's. The intent carries no extras, so the tap opens the
            // work order screen in general rather than this entry.
            helper.setOnClickListener(R.id.adapter_message_item_rv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MyWorkOrderActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }else if (item.getTitle() != null){
                // Notice branch: it is reached only when the type is null and the title is not.
                mTitle.setText(item.getTitle());
                mContent.setText(item.getContent());
                Glide.with(mContext).load(R.drawable.ic_news_1).into((ImageView) helper.getView(R.id.adapter_message_item_civ));
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so notice rows
                // keep the same geometry as work order rows.
                mStatus.setVisibility(View.INVISIBLE);
            // item is declared final in convert so this anonymous listener can capture it and read
            // its fields at click time.
            helper.setOnClickListener(R.id.adapter_message_item_rv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, InformDetailActivity.class);
                    // The detail screen receives the entry's own values as extras under "title",
                    // "date" and "content", not an id it would have to look up.
                    intent.putExtra("title",item.getTitle());
                    intent.putExtra("date", item.getCreateDate());
                    intent.putExtra("content",item.getContent());
                    mContext.startActivity(intent);
                }
            });
        }

    }

}
