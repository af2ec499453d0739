/*
 * Horizontal tab bar bound to a ViewPager. setViewPager builds one TextView per adapter page
 * inside mTabsContainer and registers a page listener. Both a tab click and a swipe end in
 * selectTab, which recolours the tabs, scrolls the chosen tab toward the centre and stores
 * mCurrentPosition. onDraw then paints the underline under that tab. Until setViewPager is called
 * the container is empty and nothing is drawn.
 */
package com.zentatix.kemiproperty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.kemiproperty.R;

/**
 * ViewPager 的标签栏：每页一个标签（文字取 adapter 的页标题），点击切换页面，
 * 当前标签用主题色文字和下划线标出，并跟随页面切换
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mSelectedColor;
    private final int mNormalColor;
    private ViewPager mPager;
    /**
     * Shared between selectTab (writer) and onDraw (reader). It starts at 0.
     */
    private int mCurrentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to at least the strip's width, so the weight-1 tabs
        // share the full width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs for this view so the underline is painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline is 2 dp high, for example 6 px at density 3.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mSelectedColor = ContextCompat.getColor(context, R.color.theme_color);
        mNormalColor = ContextCompat.getColor(context, R.color.theme_font_gray_6);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    /**
     * 绑定 ViewPager（需先给 ViewPager 设置 adapter）
     */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Keeps the highlight in step when the user swipes rather than taps.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Clears tabs from any earlier binding before adding one per page.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy for the click listener, since the loop variable changes on each
            // iteration.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only changes the page. The highlight update arrives through
                    // onPageSelected above.
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the pager's current page right away, since no page-change event fires for it.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? mSelectedColor : mNormalColor);
            tab.setSelected(i == position);
        }
        // getChildAt returns null for a position with no tab, in which case scrolling is skipped.
        View current = mTabsContainer.getChildAt(position);
        if (current != null) {
            // Centres the tab. In a 1080 px strip, a 360 px tab at x 720 scrolls to 720 − 360 =
            // 360. HorizontalScrollView clamps values outside its range.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
        // Requests a redraw so onDraw moves the underline.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs, or mCurrentPosition has no tab, so nothing is drawn.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (current == null) {
            return;
        }
        int bottom = getHeight();
        canvas.drawRect(current.getLeft(), bottom - mIndicatorHeight, current.getRight(), bottom, mIndicatorPaint);
    }
}
