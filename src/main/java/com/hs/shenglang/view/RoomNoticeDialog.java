/*
 * Sets the text once in the constructor, so it stays fixed while the dialog lives.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.databinding.DialogRoomNoticeBinding;

/**
 * Shows a room's announcement. A room without one shows a line saying so.
 */
public class RoomNoticeDialog extends BaseBottomDialog {

    private DialogRoomNoticeBinding mBinding;

    public RoomNoticeDialog(Activity activity, String notice) {
        super(activity);
        setContentView(R.layout.dialog_room_notice);
        mBinding = (DialogRoomNoticeBinding) viewDataBinding;
        // A null notice and an empty one both show the placeholder.
        mBinding.tvContent.setText(TextUtils.isEmpty(notice) ? "暂无公告" : notice);
        // Confirm only closes the dialog; the base class also closes it on a tap outside.
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
