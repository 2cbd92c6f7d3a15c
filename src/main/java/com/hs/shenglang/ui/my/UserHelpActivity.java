/*
 * Help menu with four rows, each opening WebActivity on an article page with a fixed title. The
 * page address is the article base URL from the configure section of the cached AppInitInfoBean
 * plus the matching article id from its article section. The bean is loaded lazily on the first
 * click, and clicks do nothing until the bean and both sections are available.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.databinding.ActivityUserHelpBinding;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;

public class UserHelpActivity extends BaseActivity<ActivityUserHelpBinding, IPresenter>
        implements View.OnClickListener {
    /**
     * Cached after the first successful read and not read again afterwards.
     */
    private AppInitInfoBean bean;

    /**
     * Opens UserHelpActivity with no extras; every row gets its data from SaveBeanUtils, not from
     * the Intent.
     */
    public static void startSettingActivity(Context context) {
        context.startActivity(new Intent(context, UserHelpActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("用户帮助");
        mBinding.rlyHelp1.setOnClickListener(this);
        mBinding.rlyHelp2.setOnClickListener(this);
        mBinding.rlyHelp3.setOnClickListener(this);
        mBinding.rlyHelp4.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Tried again on each click while bean is still null, so help works once the init info has
        // been stored, even if it was missing when the screen opened.
        if (bean == null && SaveBeanUtils.getInstance().getAppInitInfoBean() != null) {
            bean = SaveBeanUtils.getInstance().getAppInitInfoBean();
        }
        // A missing configure or article section makes every row do nothing, and no message is
        // shown.
        if (bean == null || bean.getConfigure() == null || bean.getArticle() == null) {
            return;
        }
        // Each id is appended to the base URL as it is, with no separator. For example, a base
        // ending in "id=" and an id of 12 give that base followed by "12".
        switch (v.getId()) {
            case R.id.rly_help1:
                //用户行为规则
                WebActivity.startWebActivity(this,
                        bean.getConfigure().getArticle_full_text_h5_url()
                                + bean.getArticle().getUser_behavior_rule_id(), "用户行为规则");

                break;
            case R.id.rly_help2:
                WebActivity.startWebActivity(this,
                        bean.getConfigure().getArticle_full_text_h5_url() + bean.getArticle().getWallet_explain_id(), "钱包说明");
                break;
            case R.id.rly_help3:
                WebActivity.startWebActivity(this,
                        bean.getConfigure().getArticle_full_text_h5_url() + bean.getArticle().getAccount_pay_explain_id(), "帐号充值");
                break;
            case R.id.rly_help4:
                WebActivity.startWebActivity(this,
                        bean.getConfigure().getArticle_full_text_h5_url() + bean.getArticle().getRoom_manager_rule_id(), "聊天室管理规范");
                break;

            default:
                break;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_help;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
