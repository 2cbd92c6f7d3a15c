/*
 * Shows the withdrawal screen: initData wires the back, copy and open buttons, creates the API
 * client and the disposable container, fills the account-name text from cached app init info, then
 * requests the fee percentage to build the tips text. The copy button puts the configured name, or
 * the app name with a suffix, on the clipboard; the open button launches an external app through a
 * hard-coded component. Every request is added to mDisposables, which onDestroy disposes so no
 * callback reaches the views of a destroyed screen.
 */
package com.hs.shenglang.ui.my.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.azhon.appupdate.utils.ApkUtil;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RedbadConfigBean;
import com.hs.shenglang.databinding.ActivityWithdrawalBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding, IPresenter> implements View.OnClickListener {

    /**
     * Collects request subscriptions; it is created in initData, so it is null until then, which
     * is why onDestroy checks it.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * Starts this screen without extras, so callers only need a Context.
     */
    public static void startWithdrawalActivity(Context context) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mBinding.tvCopyWechat.setOnClickListener(this);
        mBinding.tvOpenWechat.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);

        //retrofit+rxjava请求
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        // Must exist before getSystemConfigures runs, because that call adds its subscription
        // here.
        mDisposables = new CompositeDisposable();

        //设置 微信公众号
        setContent();
        getSystemConfigures();
    }

    /**
     * Only when the cached init info, its configure object and the name are all present is the
     * text replaced; otherwise the layout's own text stays. Example: name "X" shows as “X”公众号.
     */
    private void setContent() {
        if(SaveBeanUtils.getInstance().getAppInitInfoBean() != null && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null &&
                !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG, "wxMemberPlatformName :" + wxMemberPlatformName);

            mBinding.tvContent.setText("“"+ wxMemberPlatformName +"”公众号");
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
    public boolean needSuperTitle() {
        return false;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back://回退
                finish();
                break;
            case R.id.tv_copy_wechat://复制微信公众号
                copyText();

                break;
            case R.id.tv_open_wechat://跳转微信

                goWeixinApp();


                break;
        }

    }


    /**
     * 提现 信息
     */
    public void getSystemConfigures() {
        // A TreeMap keeps the keys sorted; the same map goes through HeadParamsUtils.setmParams
        // and is then sent with the request, while "PERCENT" is also passed as a separate
        // argument.
        SortedMap<String, Object> map = new TreeMap();
        map.put("type", "PERCENT");
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(appApi.getSystemConfigures("PERCENT",map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 with non-empty data changes the tips; any other code, and the
                // empty onError, leave the layout's default tips in place.
                if (response.code == 2000) {
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        // data arrives as a generic object, so it is written back to JSON and
                        // parsed into RedbadConfigBean.
                        RedbadConfigBean redbadBean = GsonTools.fromJson(new Gson().toJson(response.data), RedbadConfigBean.class);
                        if (redbadBean != null) {
                             String withdrawPercent = redbadBean.getWithdraw_percent();
                             LogUtils.i(TAG, "withdrawPercent :" + withdrawPercent);

                            // The percent string is inserted as it comes; for example "5" makes
                            // the third line read 每次提现将收取5%手续费.
                            mBinding.tvTips.setText("1. 为了保证账号安全，提现必须实名认证；" +
                                    "\n2. 每天可提现3次；" +
                                    "\n3. 每次提现将收取"+ withdrawPercent+"%手续费；" +
                                    "\n4. 提现比例为：10：1。");
                        }
                    }
                }
            }
        }));
    }

    private void copyText() {
        // Uses the same check as setContent, so the copied name matches the one shown; without it
        // the app name plus 公众号 is copied instead.
        if(SaveBeanUtils.getInstance().getAppInitInfoBean() != null && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null &&
                !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG, "wxMemberPlatformName :" + wxMemberPlatformName);
            clipTextToBoard(wxMemberPlatformName);
        } else {
            String appName = ApkUtil.getAppName(this);
            clipTextToBoard(appName + "公众号");

        }

        // The toast is shown after either branch, whichever text was copied.
        ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
    }


    /**
     * 复制文本到剪贴板
     */
    public void clipTextToBoard(String text) {
        // Goes through the application context; when no clipboard service is returned, nothing is
        // copied. The clip has a null label.
        ClipboardManager myClipboard = (ClipboardManager)
                BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            myClipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * 启动微信
     */
    private void goWeixinApp() {
        // Targets the launcher activity by explicit package and class, and FLAG_ACTIVITY_NEW_TASK
        // starts it in its own task.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);

        startActivity(intent);
    }
}
