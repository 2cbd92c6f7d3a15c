/*
 * Shows a bottom dialog that cannot be cancelled, asking the user to accept the agreement terms,
 * with the app name in its title. The agree and decline taps are not handled here: onClick
 * forwards the clicked view to the callback set through setMenuClickListener, and with no callback
 * set they do nothing. setHighlightListener turns two keywords in the third hint text into
 * coloured tappable links, each opening a web page built from the app init data.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.azhon.appupdate.utils.ApkUtil;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.databinding.DialogUserAgreeBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.ui.web.WebActivity;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserAgreeDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogUserAgreeBinding mBinding;
    private Activity mActivity;
    private OnRoomMenuClickListener callback;
    private AppInitInfoBean mAppInitInfoBean;

    public UserAgreeDialog(Activity context, AppInitInfoBean mAppInitInfoBean) {
        super(context);
        this.mActivity = context;
        this.mAppInitInfoBean = mAppInitInfoBean;
        setContentView(R.layout.dialog_user_agree);
        mBinding = (DialogUserAgreeBinding) viewDataBinding;
        // Back presses and outside taps are both disabled, so closing the dialog is left to
        // whoever handles the forwarded button clicks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mBinding.tvAgree.setOnClickListener(this);
        mBinding.tvNoAgree.setOnClickListener(this);
        mBinding.tvTitle.setText("欢迎您使用" + ApkUtil.getAppName(getContext()) + "APP！");

        setHighlightListener();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The receiver must tell agree from decline by the view it gets, since this method treats
        // both the same.
        if (callback != null) {
            callback.clickMenu(v);
        }
    }

    public void setMenuClickListener(OnRoomMenuClickListener callback) {
        this.callback = callback;
    }

    /**
     * 设置文字高亮及监听
     */
    private void setHighlightListener() {
        // The text already set in the layout is read back and passed, together with both keywords,
        // to StringUtil.textHighlight.
        String content = mBinding.tvHintContentThird.getText().toString();
        List<TextClickParam> links = new ArrayList<>(2);
        TextClickParam user = new TextClickParam.Builder().keyword("《用户协议》")
                .color(Color.parseColor("#FFDC67"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // Opens the page only when the init data, its configure
                                         // block, a non-empty base URL, the article block and a
                                         // non-zero agreement id all exist; otherwise the tap does
                                         // nothing. The URL is the base string with the id
                                         // appended, so an id of 12 adds "12" to its end.
                                         if (mAppInitInfoBean != null && mAppInitInfoBean.getConfigure() != null && !TextUtils.isEmpty(mAppInitInfoBean.getConfigure().getArticle_full_text_h5_url()) && mAppInitInfoBean.getArticle() != null && mAppInitInfoBean.getArticle().getUser_agreement() != 0) {
                                             WebActivity.startWebActivity(mActivity, mAppInitInfoBean.getConfigure().getArticle_full_text_h5_url() + mAppInitInfoBean.getArticle().getUser_agreement(), "用户协议");
                                         }
                                     }
                                 }
                )
                .build();
        TextClickParam user1 = new TextClickParam.Builder().keyword("《隐私政策》")
                .color(Color.parseColor("#FFDC67"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // Uses the same guard chain as the agreement link, but
                                         // keyed by the privacy policy id.
                                         if (mAppInitInfoBean != null && mAppInitInfoBean.getConfigure() != null && !TextUtils.isEmpty(mAppInitInfoBean.getConfigure().getArticle_full_text_h5_url()) && mAppInitInfoBean.getArticle() != null && mAppInitInfoBean.getArticle().getPrivacy_policy() != 0) {
                                             WebActivity.startWebActivity(mActivity, mAppInitInfoBean.getConfigure().getArticle_full_text_h5_url() + mAppInitInfoBean.getArticle().getPrivacy_policy(), "隐私政策");
                                         }
                                     }
                                 }
                )
                .build();
        links.add(user);
        links.add(user1);
        // A fully transparent highlight colour stops a tapped link from getting a coloured
        // background.
        mBinding.tvHintContentThird.setHighlightColor(Color.parseColor("#00000000"));
        StringUtil.textHighlight(mBinding.tvHintContentThird, content, links);
    }

}
