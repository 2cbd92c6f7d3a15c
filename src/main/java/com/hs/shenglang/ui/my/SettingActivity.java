/*
 * Main settings screen. It reads the real-name status and teenager mode from the cached member
 * info, sends each row to its sub-screen and runs the logout flow. realnameStatus decides whether
 * the account-security row opens ProveResultActivity or the RealProveActivity form. A successful
 * form result (request code 1 with isProveSuccess) sets the status to 1 locally, so the label and
 * later taps follow. Logout asks for confirmation and calls the logout endpoint. On the response
 * it clears the stored user data, leaves the voice channel and chat room, closes the floating icon
 * and goes back to LoginActivity.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.databinding.ActivitySettingBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.ui.YoungModeActivity;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.AppUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, IPresenter>
        implements View.OnClickListener {
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * 1 means verified. Any other value, including the default 0 when no member info is cached, is
     * treated as unverified.
     */
    private int realnameStatus;
    /**
     * Read once in initData and passed unchanged to YoungModeActivity; it is not refreshed when
     * the user returns from that screen.
     */
    private int teenagerMode;

    public static void startSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("设置");
        mBinding.rlyAccountSecuity.setOnClickListener(this);
        mBinding.rlyPublicSetting.setOnClickListener(this);
        mBinding.rlyOutLogin.setOnClickListener(this);
        mBinding.rlyAboutShenglang.setOnClickListener(this);
        mBinding.rlyYoungMode.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // The label is "V" followed by the version name, for example "V1.2.0" for version name
        // 1.2.0.
        mBinding.tvVersion.setText("V" + AppUtils.getAppVersionName(this));
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            realnameStatus = UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status();
            if (realnameStatus == 1) {
                mBinding.tvStatus.setText("已认证");
            } else {
                mBinding.tvStatus.setText("未认证");
            }
        }

        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            teenagerMode = UserInfoUtils.getInstance().getMemberInfoBean().getTeenager_mode();
            // A teenager mode of 1 shows the "not turned off" label; any other value shows "not
            // turned on".
            if (teenagerMode == 1) {
                mBinding.tvYoungModeStatus.setText("未关闭");
            } else {
                mBinding.tvYoungModeStatus.setText("未开启");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one RealProveActivity.startRealProveActivity uses. Results with
        // other codes, or without RESULT_OK, are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {

            boolean isProveSuccess = data.getBooleanExtra("isProveSuccess", false);
            if (isProveSuccess) {

                // Only the local field and the label change here; the cached member info in
                // UserInfoUtils is not written.
                realnameStatus = 1;
                if (realnameStatus == 1) {
                    mBinding.tvStatus.setText("已认证");
                } else {
                    mBinding.tvStatus.setText("未认证");
                }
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
        switch (v.getId()) {
            case R.id.rly_account_secuity:
                if (realnameStatus == 1) {
                    ProveResultActivity.startProveResultActivity(this);
                } else {
                    RealProveActivity.startRealProveActivity(this);
                }

                break;
            case R.id.rly_public_setting:
                PublicSettingActivity.startPublicSettingActivity(this);
                break;
            case R.id.rly_out_login:
                doCancleAccount();
                break;
            case R.id.rly_about_shenglang:
                AboutShenglangActivity.startAboutShenglangActivity(this);
                break;
            case R.id.rly_young_mode:
                doYoungMode();//年轻模式
                break;

            default:
                break;
        }
    }


    private void doYoungMode() {
        YoungModeActivity.startYoungModeActivity(this, teenagerMode);
    }

    /**
     * Logout goes ahead only when the positive button is tapped; closing the dialog in any other
     * way sends nothing.
     */
    private void doCancleAccount() {
        new ConfirmDialog.Builder()
                .setTitle("提示")
                .setContentVisibility(View.VISIBLE)
                .setContent("确定退出登录？")
                .setPositiveButton(new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        doOutLogin();
                    }
                })
                .getDefault(this)
                .show();

    }

    private void doOutLogin() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        long startTime = SPDeviceUtil.getInstance().getLong("appTimeStamp");
        // Sends the current epoch seconds minus the long stored under "appTimeStamp", as a string.
        // For example, 5000 seconds now and a stored 200 give "4800".
        mParams.put("timestamp", System.currentTimeMillis() / 1000 - startTime + "");
        HeadParamsUtils.setmParams(mParams);

        // The logout request is added to mDisposables. If the screen is destroyed before the
        // server answers, the request is disposed and none of the cleanup below runs.
        mDisposables.add(RxUtils.rx(this, 2, appApi.outLogin(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Runs for every response that reaches onNext, whatever its code, so the local
                // logout happens even when the code is not 2000.
                Log.i(TAG, "注销" + response.code + "--" + response.data);
                ToastUtil.getInstance().showAsCenter("退出登录成功");
                // The stored member and user data are overwritten with empty strings before the
                // voice channel, chat room and floating icon are torn down.
                UserInfoUtils.getInstance().saveMemberData("");
                UserInfoUtils.getInstance().saveUserInfoData("");
                SWService.getInstance().leaveChannel();
                RoomYunxinUtils.getInstance().extChatRoom();

                FloatUtils.getInstance().closeFloat();


                Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                //注销需要关闭所有activity
                AppManager.getAppManager().popUntilActivity(LoginActivity.class);
            }
        }));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
