/*
 * Bottom-sheet dialog asking for a room password; confirm hands the typed text to an
 * OnConfirmistener, and cancel closes it.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.DialogPasswordBinding;
import com.braritec.android.basic.util.ToastUtil;

public class RoomPasswordDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogPasswordBinding mBinding;
    private OnConfirmistener onConfirmistener;
    public RoomPasswordDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_password);
        mBinding = (DialogPasswordBinding) viewDataBinding;
        mBinding.tvCanel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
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
        switch (v.getId()){
            case R.id.tv_canel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty entry shows a toast and returns, so the dialog stays open and the
                // listener is not called.
                if(TextUtils.isEmpty(mBinding.vet2.getContent())){
                    ToastUtil.getInstance().showAsCenter("请输入密码");
                    return;
                }
                // The dialog is not dismissed on confirm; the listener decides whether to close
                // it, and without a listener confirm does nothing.
                if(null!=onConfirmistener){
                    onConfirmistener.onSucess(mBinding.vet2.getContent());
                }
                break;
                default:
                    break;
        }

    }
    /**
     * Sets the heading text; callers set it before show(), as RoomMoreMenuDialog does.
     */
    public void setDialogTitle(String title){
        mBinding.tvTitle.setText(title);
    }

    public interface OnConfirmistener{
        void onSucess(String password);
    }

    public void setOnConfirmistener(OnConfirmistener listener) {
        this.onConfirmistener = listener;
    }
}
