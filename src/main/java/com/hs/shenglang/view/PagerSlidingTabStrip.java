package com.hs.shenglang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;

/**
 * A row of tabs for a ViewPager, one per page, with a line under the current one that follows the
 * pager while it scrolls. A tab shows the adapter's icon when the adapter is an IconTabProvider
 * with an icon for that page, and the page title otherwise. Tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Lets an adapter give each page an icon instead of a title; 0 means no icon. */
    public interface IconTabProvider {
        int getPageIconResId(int position);
    }

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private final int mSelectedColor;
    private final int mNormalColor;

    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /** Whether the tabs share the strip's width equally instead of each taking its own. */
    private boolean mShouldExpand;
    /** Whether the line is as wide as the tab's text rather than the whole tab. */
    private boolean mSetLineWidth;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabColors(position);
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (3 * density);
        mTabPadding = (int) (12 * density);
        mSelectedColor = ContextCompat.getColor(context, R.color.text_color);
        mNormalColor = ContextCompat.getColor(context, R.color.grey_8994a7);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.app_main_color));
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void setSetLineWidth(boolean setLineWidth) {
        mSetLineWidth = setLineWidth;
        invalidate();
    }

    /** Builds one tab per page of the pager's current adapter and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.removeOnPageChangeListener(mPageListener);
        pager.addOnPageChangeListener(mPageListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            int icon = adapter instanceof IconTabProvider ? ((IconTabProvider) adapter).getPageIconResId(i) : 0;
            View tab;
            if (icon != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(icon);
                image.setScaleType(ImageView.ScaleType.CENTER);
                tab = image;
            } else {
                TextView title = new TextView(getContext());
                title.setText(adapter.getPageTitle(i));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                title.setGravity(Gravity.CENTER);
                title.setSingleLine();
                tab = title;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            mTabsContainer.addView(tab, tabLayoutParams());
        }
        mCurrentPosition = pager.getCurrentItem();
        mCurrentPositionOffset = 0f;
        updateTabColors(mCurrentPosition);
        invalidate();
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mShouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setSelected(i == selected);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == selected ? mSelectedColor : mNormalColor);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            int x = tab.getLeft() + (int) (offset * tab.getWidth());
            // Keeps the current tab about a third of the way in from the left edge.
            smoothScrollTo(x - getWidth() / 3, 0);
        }
    }

    /** Left and right edges of the line under the tab at position. */
    private float[] lineBounds(int position) {
        View tab = mTabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mSetLineWidth && tab instanceof TextView) {
            TextView title = (TextView) tab;
            float textWidth = title.getPaint().measureText(title.getText().toString());
            float center = (left + right) / 2f;
            left = center - textWidth / 2f;
            right = center + textWidth / 2f;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0 || mCurrentPosition >= count) {
            return;
        }
        float[] line = lineBounds(mCurrentPosition);
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            // Between two pages the line slides from one tab to the next.
            float[] next = lineBounds(mCurrentPosition + 1);
            line[0] += (next[0] - line[0]) * mCurrentPositionOffset;
            line[1] += (next[1] - line[1]) * mCurrentPositionOffset;
        }
        int height = getHeight();
        canvas.drawRect(line[0], height - mIndicatorHeight, line[1], height, mIndicatorPaint);
    }
}
