/*
 * Backs the photo grid on the maintenance submit screen. The adapter keeps its own copy of the
 * selected images and adds an add cell while it holds fewer than maxImgCount. Each view holder
 * records at bind time what its cell stands for, and reports that to the single listener on click.
 * Callers must call setImages after changing their list, because the copy is not shared.
 */
package com.zentatix.kemiproperty.workingarea.propertymaintain.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zentatix.kemiproperty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片列表：显示选中的图片，数量未到上限时最后一格为“添加”。
 * 点击图片回调其下标，点击“添加”回调 -1
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /**
     * Same value as the submit screen's IMAGE_ITEM_ADD.
     */
    public static final int ITEM_ADD = -1;

    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<ImageItem> mImages;
    private int maxImgCount;
    /**
     * Optional. Clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Activity activity, List<ImageItem> images, int maxImgCount) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置已选图片（保存一份拷贝）
     */
    public void setImages(List<ImageItem> images) {
        // Because of the copy, later changes to the caller's list stay hidden until setImages is
        // called again.
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    /**
     * 已选图片（不含“添加”格）
     */
    public List<ImageItem> getImages() {
        // Returns a fresh copy, so callers cannot change the adapter's list through it.
        return new ArrayList<>(mImages);
    }

    @Override
    public int getItemCount() {
        // With a limit of 3, two images give 3 cells, the last being the add cell; three images
        // give 3 cells and no add cell.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.adapter_image_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivImg;
        private TextView tvAdd;
        /**
         * Set on every bind, since a recycled holder can move between a photo cell and the add
         * cell.
         */
        private int clickPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.image_picker_item_iv);
            tvAdd = itemView.findViewById(R.id.image_picker_item_add);
            itemView.setOnClickListener(this);
        }

        void bind(int position) {
            // Any position past the last image is the add cell, and getItemCount allows at most
            // one such position.
            if (position >= mImages.size()) {
                // 添加图片的格子
                ivImg.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                clickPosition = ITEM_ADD;
            } else {
                ivImg.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                // Needs an image loader set on the shared ImagePicker before any photo is bound.
                ImagePicker.getInstance().getImageLoader().displayImage(mActivity, mImages.get(position).path, ivImg, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, clickPosition);
            }
        }
    }
}
