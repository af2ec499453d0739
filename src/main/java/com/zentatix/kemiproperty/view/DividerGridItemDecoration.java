/*
 * Grid divider for a RecyclerView, configured through Builder. getItemOffsets reserves mSize
 * pixels to the right of and below each cell, and onDraw fills those gaps with mPaint. Both use
 * the same skip rule (no adapter position, or header at position 0) and the same isLastColumn and
 * isLastRow tests, so the drawn lines land exactly in the reserved space. The tests read span data
 * from a GridLayoutManager; any other layout manager is treated as a single column.
 */
package com.zentatix.kemiproperty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：在格子之间画 size 像素宽的线，颜色取自颜色资源
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mShowLastDivider;
    /**
     * When true, adapter position 0 gets no offsets and no lines.
     */
    private final boolean mExistHead;

    /**
     * The color resource is resolved once here, so a later theme or resource change does not
     * affect an existing decoration.
     */
    public DividerGridItemDecoration(Builder builder) {
        mPaint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.size;
        mShowLastDivider = builder.showLastDivider;
        mExistHead = builder.existHead;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets go only on the right and bottom, so the first column's left edge and the first
        // row's top edge stay flush with the list.
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, and the header is
        // excluded. Both get zero offsets.
        if (position == RecyclerView.NO_POSITION || (mExistHead && position == 0)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        // The right gap is dropped in the last column. The bottom gap is dropped in the last row
        // unless showLastDivider is set. With 3 spans and 7 single-span items, item 2 gets no
        // right gap, and only item 6 lacks a bottom gap.
        outRect.set(0, 0, isLastColumn(parent, position) ? 0 : mSize,
                isLastRow(parent, position, itemCount) && !mShowLastDivider ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // state.getItemCount() is the adapter-side count, which matches the count getItemOffsets
        // used for the same layout pass.
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (mExistHead && position == 0)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bounds are widened by the child's margins so the lines sit outside the margin area,
            // where the offsets were added.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (!isLastColumn(parent, position)) {
                // The vertical line runs down to bottom + mSize so it also fills the corner square
                // where it meets the horizontal line below.
                c.drawRect(right, top, right + mSize, bottom + mSize, mPaint);
            }
            if (!isLastRow(parent, position, itemCount) || mShowLastDivider) {
                // The horizontal line extends to right + mSize so rows of lines join up across the
                // column gaps.
                c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            }
        }
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // A cell is in the last column when its span index plus its span size reaches the span
            // count. With 4 spans, an item at index 2 spanning 2 ends at 4 and counts as last.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
        }
        return true;
    }

    private boolean isLastRow(RecyclerView parent, int position, int itemCount) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // Compares span groups (rows) rather than positions, so every item in the final row
            // counts as last, even when that row is only partly filled.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // Without a grid, only the very last item is in the last row.
        return position == itemCount - 1;
    }

    /**
     * Defaults are a 1 px gray line, no line under the last row, and no header.
     */
    public static class Builder {
        private final Context context;
        private int colorRes = android.R.color.darker_gray;
        private int size = 1;
        private boolean showLastDivider = false;
        private boolean existHead = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 分割线颜色（颜色资源 id）
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * 分割线宽度（px）
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * 最后一行下方是否画线
         */
        public Builder showLastDivider(boolean show) {
            this.showLastDivider = show;
            return this;
        }

        /**
         * 第一项是否为头部（头部不画线）
         */
        public Builder isExistHead(boolean existHead) {
            this.existHead = existHead;
            return this;
        }
    }
}
