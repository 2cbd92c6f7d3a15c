/*
 * Read-only screen that shows the verified real name and ID card number taken from the cached
 * member info in UserInfoUtils. It makes no network call of its own, and its click handler has no
 * cases.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityProveResultBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class ProveResultActivity extends BaseActivity<ActivityProveResultBinding, IPresenter>
        implements View.OnClickListener {
    private AppApi appApi;
    /**
     * Created in initData and disposed in onDestroy; nothing is added to it in this class.
     */
    private CompositeDisposable mDisposables;

    /**
     * Plain start with no extras, because the shown data comes from UserInfoUtils rather than from
     * the Intent.
     */
    public static void startProveResultActivity(Context context) {
        context.startActivity(new Intent(context, ProveResultActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("身份认证");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // When no member info is cached, both text views keep whatever the layout gives them.
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            String realname = UserInfoUtils.getInstance().getMemberInfoBean().getRealname();
            String idcard_number = UserInfoUtils.getInstance().getMemberInfoBean().getIdcard_number();
            mBinding.tvName.setText(realname);
            mBinding.tvIdCard.setText(idcard_number);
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


            default:
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prove_result;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
