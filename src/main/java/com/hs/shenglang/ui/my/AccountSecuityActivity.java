/*
 * Account-and-security screen that shows whether the user's real-name verification is done. The
 * verification row routes either to a result page or to the verification flow. The status is read
 * once in initData from the cached member info in UserInfoUtils. The cancel-account row opens a
 * confirmation dialog.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityAccountSecuityBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;

public class AccountSecuityActivity extends BaseActivity<ActivityAccountSecuityBinding, IPresenter> implements View.OnClickListener{

    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * Keeps the cached real-name status; it stays 0 when no member info is cached, and the click
     * handler treats 0 as unverified.
     */
    private int realnameStatus; //1=已认证

    public static void startAccountSecuityActivity(Context context) {
        context.startActivity(new Intent(context, AccountSecuityActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("账号与安全");
        mBinding.rlyRealProve.setOnClickListener(this);
        mBinding.rlyCancelAccount.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // Without cached member info, the status label keeps its layout text and realnameStatus
        // keeps its default value.
        if (UserInfoUtils.getInstance().getMemberInfoBean()!=null) {
            realnameStatus = UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status();
            if (realnameStatus == 1) {
                mBinding.tvStatus.setText("已认证");
            } else {
                mBinding.tvStatus.setText("未认证");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rly_real_prove:
                // Status 1 opens the result page; any other value, including the default 0, opens
                // the verification flow.
                if (realnameStatus == 1) {
                    ProveResultActivity.startProveResultActivity(this);
                }else {
                    RealProveActivity.startRealProveActivity(this);
                }
                break;
            case R.id.rly_cancel_account:
                doCancleAccount();
                break;
        }

    }

    private void doCancleAccount() {
        // The dialog is built with this activity as its context and has only a positive callback;
        // confirming shows a toast.
        new ConfirmDialog.Builder()
                .setTitle("提示")
                .setContentVisibility(View.VISIBLE)
                .setContent("是否注销账号？")
                .setPositiveButton(new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        ToastUtil.getInstance().show("注销账号");
                    }
                }).getDefault(this).show();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_secuity;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
