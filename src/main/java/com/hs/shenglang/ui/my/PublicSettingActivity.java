/*
 * General settings screen with one clickable row that opens a ViewNotifyMenuDialog for choosing
 * the notification scope. The dialog reports the tapped view through OnRoomMenuClickListener, and
 * the handler maps its id to one of three labels shown in tvStatusMsg. The choice only changes
 * that label; nothing is stored or sent by this class.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityPublichSettingBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.view.ViewNotifyMenuDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class PublicSettingActivity extends BaseActivity<ActivityPublichSettingBinding, IPresenter>
        implements View.OnClickListener {
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    public static void startPublicSettingActivity(Context context) {
        context.startActivity(new Intent(context, PublicSettingActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("通用设置");
        // rly_view_notify is the only view wired to this listener here.
        mBinding.rlyViewNotify.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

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
            case R.id.rly_view_notify:
                // A new dialog with its own listener is built on every tap of the row.
                ViewNotifyMenuDialog viewNotifyMenuDialog = new ViewNotifyMenuDialog(this);
                viewNotifyMenuDialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View view) {
                        // The label reflects only the last tapped option. Ids other than the three
                        // handled ones leave it as it was.
                        if (view.getId() == R.id.tv_app_inside) {
                            mBinding.tvStatusMsg.setText("仅应用内");
                        } else if (view.getId() == R.id.tv_voice_inside) {
                            mBinding.tvStatusMsg.setText("仅语音厅内");
                        } else if (view.getId() == R.id.tv_close) {
                            mBinding.tvStatusMsg.setText("关闭");
                        }
                    }
                });
                viewNotifyMenuDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publich_setting;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
