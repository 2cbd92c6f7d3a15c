/*
 * Does the same work as ViewPagerFragmentAdapter and also supplies tab icons to
 * PagerSlidingTabStrip through IconTabProvider. Each constructor sets either the icon list, the
 * title list or neither, so an instance gives icons or titles but never both. Pages, titles and
 * icons are all looked up by the same position index.
 */
package com.hs.shenglang.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hs.shenglang.view.PagerSlidingTabStrip;
import com.braritec.android.basic.util.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIconFragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    private List<Fragment> mList = new ArrayList<>();
    private ArrayList<String> titleContainer;
    /**
     * Holds drawable resource ids, one for each page, in page order.
     */
    private ArrayList<Integer> iconContainer;


    public ViewPagerIconFragmentAdapter(FragmentManager fm, ArrayList<Integer> iconContainer, List<Fragment> list) {
        super(fm);
        this.mList = list;
        this.iconContainer = iconContainer;
    }

    public ViewPagerIconFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    public ViewPagerIconFragmentAdapter(FragmentManager fm, List<Fragment> mList, ArrayList<String> titleContainer) {
        super(fm);
        this.mList = mList;
        this.titleContainer = titleContainer;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is not empty, and then it must cover every page
        // index.
        if (PreconditionsUtil.isNotEmpty(titleContainer)) {
            return titleContainer.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getPageIconResId(int position) {
        // Returns 0 when no icons were given; 0 is never a valid resource id.
        if (PreconditionsUtil.isNotEmpty(iconContainer)) {
            return iconContainer.get(position);
        }
        return 0;
    }
}
