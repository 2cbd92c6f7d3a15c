/*
 * Each page is the list's view itself. instantiateItem adds the view to the container and returns
 * it as the page key, isViewFromObject matches keys by identity, and destroyItem removes the view
 * again.
 */
package com.braritec.android.ui.view.viewpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of page views, one page per view in list order.
 */
public class ViewPageAdapter extends PagerAdapter {
    /**
     * Held as passed; getCount reads its size on every call.
     */
    private final List<View> mViews;

    public ViewPageAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // addView fails if the view still has another parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
