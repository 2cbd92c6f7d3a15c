package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.DialogViewNotifyMenuBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;

/**
 * Bottom menu for where notices are shown: inside voice rooms, inside the app, or nowhere. The
 * tapped entry goes to the listener, which tells them apart by view id; cancel and the blank
 * area above the menu only close it.
 */
public class ViewNotifyMenuDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogViewNotifyMenuBinding mBinding;
    private OnRoomMenuClickListener mListener;

    public ViewNotifyMenuDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_view_notify_menu);
        mBinding = (DialogViewNotifyMenuBinding) viewDataBinding;
        mBinding.tvVoiceInside.setOnClickListener(this);
        mBinding.tvAppInside.setOnClickListener(this);
        mBinding.tvClose.setOnClickListener(this);
        mBinding.tvCancle.setOnClickListener(this);
    }

    public void setMenuClickListener(OnRoomMenuClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_voice_inside:
            case R.id.tv_app_inside:
            case R.id.tv_close:
                mListener.clickMenu(v);
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
