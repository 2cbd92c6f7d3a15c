/*
 * Settings screen that shows the installed version, app name and icon, and offers two actions:
 * checking for an update and rating the app in a store. The update check fetches the app's init
 * info, saves it through SaveBeanUtils and passes its version section to showVersionDialog. That
 * method either starts an APK download through the app-update DownloadManager or tells the user
 * the app is current. The rating action first checks that some app handles market links, then
 * opens this package's store page.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.utils.ApkUtil;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.databinding.ActivityAboutShenglangBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.AppUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

public class AboutShenglangActivity extends BaseActivity<ActivityAboutShenglangBinding, IPresenter> implements View.OnClickListener{

    private AppApi appApi;
    private CompositeDisposable mDisposables;

    public static void startAboutShenglangActivity(Context context) {
        context.startActivity(new Intent(context, AboutShenglangActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("设置");
        mBinding.rlyCheckVersion.setOnClickListener(this);
        mBinding.rlyLikeOus.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // The label is the version name with a "V" prefix, so "1.2.0" shows as "V1.2.0".
        mBinding.tvVersion.setText("V"+AppUtils.getAppVersionName(this));
        mBinding.tvAppName.setText(ApkUtil.getAppName(this));
        mBinding.ivAppLogo.setImageBitmap(ApkUtil.getBitmap(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Disposing cancels any init request still in flight, so its callback does not run
            // against this destroyed screen.
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //检查更新
            case R.id.rly_check_version:
                getInitInfo();
                break;
            //给个好评
            case R.id.rly_like_ous:
                goToMarket();
                break;
        }
    }

    /**
     * 准备跳转到应用商店------即-------应用详情页；
     */
    private void goToMarket() {
        // Returns before building the intent when no app handles market links, so the user gets a
        // message instead of nothing happening.
        if (!isMarketInstalled(this)) {
            ToastUtil.getInstance().showAsCenter("您的手机没有安装应用市场");
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.hs.shenglang");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity checks that an activity matches before startActivity is called; the
            // catch shows the same message for any other failure.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtil.getInstance().showAsCenter("您的手机没有安装应用市场");
        }
    }

    /**
     * 手机是否安装有链接上述schem的应用
     *
     * @param context 上下文
     * @return true：安装 false ：没有安装
     */
    public static boolean isMarketInstalled(Context context) {
        // The intent has only a market details URI and no action; activities that can handle it as
        // default are counted, and any nonzero count returns true.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() != 0;
    }

    private void getInitInfo() {
        // The request is added to mDisposables so that onDestroy can cancel it.
        mDisposables.add(RxUtils.rx(this, 2, appApi.getInitInfo(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG,"init,onError :"+response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG,"init,onNext :"+response.data.toString());
                // Only code 2000 is handled; other codes and errors are only logged, so the user
                // sees no feedback in those cases.
                if(response.code == 2000){
                    // The untyped data is serialized back to JSON and parsed into AppInitInfoBean,
                    // and that same JSON string is saved together with the bean.
                    AppInitInfoBean appInitInfoBean = GsonTools.fromJson(new Gson().
                            toJson(response.data), AppInitInfoBean.class);
                    LogUtils.i(TAG,"init,bean2 :"+appInitInfoBean);
                    SaveBeanUtils.getInstance().saveInitInfo(appInitInfoBean,new Gson().toJson(response.data));
                    AppInitInfoBean.VersionInfoBean versionInfoBean = appInitInfoBean.getVersion_info();
                    // When there is no version_info section, neither the download nor the
                    // up-to-date toast happens.
                    if (versionInfoBean!=null) {
                        showVersionDialog(versionInfoBean);
                    }
                }
            }
        }));
    }

    private void showVersionDialog(AppInitInfoBean.VersionInfoBean versionInfoBean) {
        AppInitInfoBean.VersionInfoBean.NewVersionInfoBean new_version_info = versionInfoBean.getNew_version_info();
        // A download starts only when has_new is 1, new_version_info exists and its download URL
        // is non-empty; any other case, such as has_new 0, falls through to the up-to-date toast.
        if (versionInfoBean.getHas_new() == 1 &&new_version_info!=null && !TextUtils.isEmpty(new_version_info.getDownload_url())) {
            LogUtils.i(TAG,"showVersionDialog download_url:"+new_version_info.getDownload_url());
            LogUtils.i(TAG,"showVersionDialog content:"+new_version_info.getContent());
            UpdateConfiguration configuration=new UpdateConfiguration();
            // The manager gets a fixed APK file name, the server's URL, the version name and code,
            // and a description that falls back to a default line when content is empty;
            // download() then starts the transfer.
            DownloadManager.getInstance(this)
                    .setApkName("appupdate.apk")
                    .setApkUrl(new_version_info.getDownload_url())
                    .setApkVersionName(new_version_info.getName())
                    .setSmallIcon(R.mipmap.app_logo)
                    .setConfiguration(configuration)//设置更新配置
                    .setApkVersionCode(versionInfoBean.getNew_version_info().getCode())
                    .setApkDescription(!TextUtils.isEmpty(new_version_info.getContent()) ? new_version_info.getContent() : "一如既往的优化～")
                    .download();
        }else {
            ToastUtil.getInstance().showAsCenter("已经是最新版本了~");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_shenglang;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
