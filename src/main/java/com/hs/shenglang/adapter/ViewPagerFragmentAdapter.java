/*
 * Gives a ViewPager a list of fragments, one page per list entry, through FragmentPagerAdapter,
 * with optional tab titles matched to pages by index.
 */
package com.hs.shenglang.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.braritec.android.basic.util.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The constructors replace this empty list with the one they are given.
     */
    private List<Fragment> mList = new ArrayList<>();
    private ArrayList<String> titleContainer;


    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> mList, ArrayList<String> titleContainer) {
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
        // When a title list is present and not empty, it must have an entry for every page index,
        // or get throws. Otherwise the title comes from the base class.
        if (PreconditionsUtil.isNotEmpty(titleContainer)) {
            return titleContainer.get(position);
        }
        return super.getPageTitle(position);
    }
}
