package com.hs.shenglang.view;

import android.text.TextUtils;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.DialogInputPassBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.ui.YoungModeActivity;
import com.braritec.android.basic.util.ToastUtil;

/**
 * Password entry for teenager mode. With the mode off (0) the password typed sets the mode on;
 * with it on (1) the password typed turns it off, and a "forgot" entry is offered, which goes to
 * the menu listener. The request itself is made by the YoungModeActivity that opened the dialog.
 */
public class InputPassDialog extends BaseBottomDialog implements View.OnClickListener {

    private static final int PASS_LENGTH = 4;

    private DialogInputPassBinding mBinding;
    private YoungModeActivity mActivity;
    private int mTeenagerMode;
    private OnRoomMenuClickListener mListener;

    public InputPassDialog(YoungModeActivity activity, int teenagerMode) {
        super(activity);
        this.mActivity = activity;
        this.mTeenagerMode = teenagerMode;
        setContentView(R.layout.dialog_input_pass);
        mBinding = (DialogInputPassBinding) viewDataBinding;
        if (teenagerMode == 1) {
            mBinding.tvTitle.setText("输入密码，关闭青少年模式");
            mBinding.llyForget.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTitle.setText("设置4位数字密码，开启青少年模式");
            mBinding.llyForget.setVisibility(View.GONE);
        }
        mBinding.llyForget.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Hears the "forgot password" entry (R.id.lly_forget).
     */
    public void setMenuClickListener(OnRoomMenuClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_forget:
                dismiss();
                mListener.clickMenu(v);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String password = mBinding.vetPass.getContent();
                // The dialog stays open until a full password is typed.
                if (TextUtils.isEmpty(password) || password.length() < PASS_LENGTH) {
                    ToastUtil.getInstance().showAsCenter("请输入4位数字密码");
                    return;
                }
                dismiss();
                if (mTeenagerMode == 1) {
                    mActivity.deleteTeenagerPassword(password);
                } else {
                    mActivity.postGuildApplies(password);
                }
                break;
            default:
                break;
        }
    }
}
