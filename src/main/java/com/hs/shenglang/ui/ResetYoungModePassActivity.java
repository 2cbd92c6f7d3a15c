/*
 * Shows how to appeal for a young-mode password reset through a messaging platform's official
 * account, whose name comes from the cached app init configuration. setContent fills the content
 * and rule texts when that name is set; the buttons copy the name to the clipboard, launch the
 * external app by component name, or close the screen.
 */
package com.hs.shenglang.ui;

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
import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityResetYoungModePassBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

public class ResetYoungModePassActivity extends BaseActivity<ActivityResetYoungModePassBinding, IPresenter> implements View.OnClickListener{

    private CompositeDisposable mDisposables;
    private AppApi appApi;

    public static void startResetYoungModePassActivity(Context context) {
        Intent intent = new Intent(context, ResetYoungModePassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.tvCopyWechat.setOnClickListener(this);
        mBinding.tvOpenWechat.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        setContent();
    }

    private void setContent() {
        // Each link of the chain is checked, so a missing init bean, a missing configure section
        // or an empty name leaves the layout's own texts in place.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() !=null && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null && !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG,"wxMemberPlatformName :"+wxMemberPlatformName);
            mBinding.tvContent.setText("“"+wxMemberPlatformName+"”公众号");
            mBinding.tvRule.setText("关注【"+wxMemberPlatformName+"】公众号，联系客服进行申诉哦。");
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
            case R.id.tv_copy_wechat:
                copyText();
                break;
            case R.id.tv_open_wechat:
                goWeixinApp();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void copyText() {
        // When a name is configured, only the bare name is copied; otherwise the app's label with
        // the official-account suffix is copied.
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() !=null && SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null && !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name())){
            String wxMemberPlatformName = SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getWx_member_platform_name();
            LogUtils.d(TAG,"wxMemberPlatformName :"+wxMemberPlatformName);
            clipTextToBoard(wxMemberPlatformName);
        }else {
            clipTextToBoard(ApkUtil.getAppName(this) + "公众号");
        }

        // The toast shows in both branches, even when no clipboard service was returned and
        // nothing was copied.
        ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
    }

    // 复制文本到剪贴板
    public void clipTextToBoard(String text) {
        ClipboardManager clipboard;
        ClipData clip;
        // Uses the application context for the lookup; a null service makes the whole call do
        // nothing.
        clipboard = (ClipboardManager) BaseApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip carries a null label and plain text only.
            clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Builds a main/launcher intent aimed at a fixed package and activity and starts it in a new
     * task, the way a home-screen launch would.
     */
    private void goWeixinApp() {//打开微信应用
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_young_mode_pass;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
