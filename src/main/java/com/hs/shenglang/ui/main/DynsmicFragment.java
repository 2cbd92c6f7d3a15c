/*
 * Shows two DyncListFragment pages in a view pager with a tab indicator: page type 0 under the
 * title 推荐 and page type 1 under 关注. A publish button opens PublicDyncActivity. Both page
 * instances are kept in fields so callers can push an EventLikeBean into both lists through
 * refreshList, or reload only the type-1 list through refreshFollowsList. Either method skips a
 * page whose field is still null.
 */
package com.hs.shenglang.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.databinding.FragmentDynsBinding;
import com.hs.shenglang.ui.dync.PublicDyncActivity;
import com.hs.shenglang.ui.main.fragment.DyncListFragment;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态页
 */
public class DynsmicFragment extends BaseFragment<FragmentDynsBinding, IPresenter> implements View.OnClickListener{
    /**
     *  viewpager 绑定fragment
     */
    private List<Fragment> fragments;
    /**
     * Starts true and is cleared on the first initDynsmicView call, so the adapter and indicator
     * are set up only once per fragment instance.
     */
    private boolean notAddView = true;
    /**
     * Page type 0; null until initDynsmicView runs.
     */
    private DyncListFragment dyncListFragment1;
    /**
     * Page type 1, the only page refreshFollowsList reloads.
     */
    private DyncListFragment dyncListFragment2;

    @Override
    public void initData(@Nullable Bundle bundle) {
          mBinding.tvPublich.setOnClickListener(this);
          initDynsmicView();
    }

    /**
     * 初始化动态页面
     */
    private void initDynsmicView() {
        fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // Each page is given its type right after construction, before it is handed to the
        // adapter.
        dyncListFragment1 = new DyncListFragment();
        dyncListFragment1.setPageType(0);
        dyncListFragment2 = new DyncListFragment();
        dyncListFragment2.setPageType(1);

        fragments.add(dyncListFragment1);
        fragments.add(dyncListFragment2);

        // Titles are matched to fragments by index, so this order must follow the fragments list:
        // index 0 is type 0 and index 1 is type 1.
        titles.add("推荐");
        titles.add("关注");
        if (notAddView) {
            notAddView = false;
            // The child fragment manager ties both pages to this fragment, so they are attached
            // and removed along with it.
            ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),fragments, titles);
            mBinding.dyncViewPager.setAdapter(adapter);
            mBinding.dyncIndicator.setSetLineWidth(true);
            mBinding.dyncIndicator.setViewPager(mBinding.dyncViewPager);
        }

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dyns;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publich) {
          PublicDyncActivity.startPublicDynsActivity(getActivity());
        }
    }

    public void refreshList(EventLikeBean bean) {
           // Each page is checked on its own, so an event that arrives before initDynsmicView,
           // while both fields are null, is dropped instead of failing.
           if (dyncListFragment1!=null){
               LogUtils.i(TAG,"refreshList dyncListFragment1:");
               dyncListFragment1.refreshList(bean);
           }
        if (dyncListFragment2!=null){
            LogUtils.i(TAG,"refreshList dyncListFragment2:");
            dyncListFragment2.refreshList(bean);
        }
    }
    /**
     * Reloads the first page of the page-type-1 (follow) list only, once that page has its view;
     * before that it has no adapter to redraw. The recommend list is left unchanged.
     */
    public  void refreshFollowsList(){
        if (dyncListFragment2!=null && dyncListFragment2.getView()!=null){
            LogUtils.i(TAG,"refreshList dyncListFragment2:");
            dyncListFragment2.getFirstPageData(true);
        }
    }
}
