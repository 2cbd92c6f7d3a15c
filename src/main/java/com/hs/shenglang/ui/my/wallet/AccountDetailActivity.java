/*
 * Shows the account-detail screen as swipeable tabs, each an AccountDetailFragment created with
 * index 0, 1 or 2. initData creates the API client and the disposable container, sets the title
 * and builds the pager. The third tab is added only when the saved app init configuration reports
 * show_withdraw equal to 1. getShowWithdraw reads that flag and falls back to 0 when the init bean
 * or its configure part is absent. onDestroy disposes the container.
 */
package com.hs.shenglang.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.databinding.ActivityAccountDetailBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.ui.my.wallet.fragment.AccountDetailFragment;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 账目明细页面
 */
public class AccountDetailActivity extends BaseActivity<ActivityAccountDetailBinding, IPresenter> implements View.OnClickListener{
    private AppApi appApi;
    /**
     * Created in initData and disposed in onDestroy; the null check there covers an activity
     * destroyed before initData ran.
     */
    private CompositeDisposable mDisposables;

    public static void startAccountDetailActivity(Context context) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        titleBinding.tvTitle.setText("账目明细");

        initAccountDetailView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_account_detail;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    private void initAccountDetailView() {
        List<Fragment> mFragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        mFragments.add(AccountDetailFragment.newInstance(0));
        mFragments.add(AccountDetailFragment.newInstance(1));
        // Fragments and titles are built in the same order, and both branches ask getShowWithdraw,
        // so the lists stay equal in length: a flag of 1 gives three of each, any other value
        // gives two.
        if (getShowWithdraw() == 1) {
            mFragments.add(AccountDetailFragment.newInstance(2));
        }

        mTitles.add("交易");
        mTitles.add("金豆");
        if (getShowWithdraw() == 1) {
            mTitles.add("提现");
        }

        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        mBinding.indicator.setSetLineWidth(true);
        mBinding.indicator.setViewPager(mBinding.viewPager);
        // Page 0 is the trading tab, so the screen always opens on it whether two or three tabs
        // exist.
        mBinding.viewPager.setCurrentItem(0);
    }

    public int getShowWithdraw() {
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null &&
                SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null) {
            return SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getShow_withdraw();
        }
        // Reached when no init info has been saved yet, for example before MyWalletActivity's init
        // request succeeds, which hides the withdrawal tab.
        return 0;
    }

}
