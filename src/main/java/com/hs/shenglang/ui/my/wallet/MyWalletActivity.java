/*
 * Shows the wallet screen with the diamond and bean balances and rows leading to recharge,
 * withdrawal and the account-detail screen. Each onResume reloads the member info. On code 2000
 * with data, it saves the member data through UserInfoUtils, shows the balances and then requests
 * the app init info. That init response is stored through SaveBeanUtils, the same store
 * AccountDetailActivity reads, and its show_withdraw flag shows or hides the withdrawal row. Error
 * callbacks and other codes from the member request replace the content with an empty view showing
 * the server message.
 */
package com.hs.shenglang.ui.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.databinding.ActivityMyWalletBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 我的钱包页面
 */
public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding, IPresenter> implements View.OnClickListener {
    private AppApi appApi;
    /**
     * Holds both request subscriptions so onDestroy can dispose them together; getUserInfo adds to
     * it from onResume, so initData must have created it first.
     */
    private CompositeDisposable mDisposables;

    public static void startMyWalletActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        titleBinding.tvTitle.setText("我的钱包");
        titleBinding.tvRightText.setText("账目明细");
        titleBinding.tvRightText.setVisibility(View.VISIBLE);
        titleBinding.tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountDetailActivity.startAccountDetailActivity(MyWalletActivity.this);
            }
        });
        // Both rows share this activity's onClick, which tells them apart by view id.
        mBinding.rlyCharge.setOnClickListener(this);
        mBinding.rlyWithdrawals.setOnClickListener(this);

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the balances each time the screen returns to the
        // front, such as after coming back from recharge.
        getUserInfo();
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
        return R.layout.activity_my_wallet;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rly_charge:
                RechargeActivity.startRechargeActivity(MyWalletActivity.this);
                break;
            case R.id.rly_withdrawals:
                WithdrawalActivity.startWithdrawalActivity(MyWalletActivity.this);
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // The loading state stays until the response switches to content or to the empty view.
        mBinding.emptyview.showLoading();
        // A TreeMap keeps the parameter keys in ascending order; the map goes through
        // HeadParamsUtils.setmParams before being sent together with the member id.
        SortedMap<String, Object> map = new TreeMap<>();
        int id = UserInfoUtils.getInstance().getMemberId();
        map.put("member_id", id);
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(appApi.getUserInfo(id, map), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onNext(Response<JsonObject> response) {
                // Only code 2000 counts as success; any other code shows the empty view with the
                // response message.
                if (response.code == 2000) {
                    if (response != null && !TextUtils.isEmpty(response.data.toString())) {
                        mBinding.emptyview.showContent();
                        UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        // The balances are read back from the freshly saved member data. When
                        // balance is missing, content is still shown, but the amounts keep their
                        // old text and init info is not requested.
                        if (UserInfoUtils.getInstance().getMemberInfoBean() != null &&
                                UserInfoUtils.getInstance().getMemberInfoBean().getBalance() != null) {
                            String diamond = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getDiamond();
                            String bean = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getBean();
                            mBinding.tvDiamondAmount.setText(diamond);
                            mBinding.tvBeanAmount.setText(bean);
                            getInitInfo();
                        }
                    } else {
                        // 空页面展示
                        showEmptyView(response.getMsg());
                    }
                } else {
                    // 空页面展示
                    showEmptyView(response.getMsg());
                }

            }

            @Override
            public void onError(Response response) {
                // A failed request logs the message and shows it in the empty view.
                LogUtils.i(TAG, "onError :" + response.msg);
                // 空页面展示
                showEmptyView(response.getMsg());
            }

        }));
    }

    private void getInitInfo() {
        // Chained after a successful user-info load with a balance, so it runs at most once per
        // resume.
        mDisposables.add(RxUtils.rx(appApi.getInitInfo(), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // The untyped data is turned back into JSON and parsed into AppInitInfoBean;
                    // the same JSON string is saved beside the bean.
                    AppInitInfoBean appInitInfoBean = GsonTools.fromJson(new Gson().toJson(response.data), AppInitInfoBean.class);
                    if (appInitInfoBean != null) {
                        SaveBeanUtils.getInstance().saveInitInfo(appInitInfoBean, new Gson().toJson(response.data));
                        // Without a configure part, the withdrawal row keeps whatever visibility
                        // it already had.
                        if (appInitInfoBean.getConfigure() != null) {
                            if (appInitInfoBean.getConfigure().getShow_withdraw() == 1) {
                                mBinding.rlyWithdrawals.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.rlyWithdrawals.setVisibility(View.GONE);
                            }
                        }

                    }

                }
            }

            @Override
            public void onError(Response response) {

            }
        }));
    }


    /**
     * Replaces the content with the empty drawable and the given message, with the empty view's
     * button hidden.
     */
    private void showEmptyView(String err) {
        mBinding.emptyview.empty()
                .setEmptyDrawable(R.mipmap.default_bg_empty)
                .setEmptyText(err)
                .setButtonStatus(View.GONE)
                .show();
    }

}
