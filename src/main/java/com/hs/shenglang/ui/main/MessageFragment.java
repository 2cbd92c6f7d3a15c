/*
 * Shows the message screen as two tabs in a view pager with an indicator: MsgListPage under 私信 and
 * CommentPage under 评论. Setup happens once, from initData through the private initView. That
 * method builds the pages, creates the adapter on the child fragment manager and binds the
 * indicator. The click handler and setData are empty, so the screen takes no other input.
 */
package com.hs.shenglang.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.databinding.FragmentMessageBinding;
import com.hs.shenglang.ui.main.fragment.CommentPage;
import com.hs.shenglang.ui.main.fragment.MsgListPage;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, IPresenter> implements View.OnClickListener {

    @Override
    public void initData(@Nullable Bundle bundle) {
        initView();
    }

    /**
     * Not the overridden initView below, which only returns the layout id; this one builds the
     * tabs, and titles are matched to pages by index.
     */
    private void initView() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MsgListPage.newInstance());
        fragments.add(CommentPage.newInstance());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("私信");
        titles.add("评论");

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),fragments, titles);
        mBinding.vgViewPage.setAdapter(adapter);
        mBinding.indicator.setSetLineWidth(true);
        mBinding.indicator.setViewPager(mBinding.vgViewPage);
        mBinding.vgViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is private messages and 1 is comments.
                Log.i(TAG,"选择"+position);
                mBinding.vgViewPage.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only supplies the layout resource id; the tabs are built later in initData.
        return R.layout.fragment_message;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
