/*
 * Bottom-sheet dialog for sharing a room: it can copy the displayed room id to the clipboard, or
 * pass the link, title, description, image and app id from a ShareParamsBean to
 * WxShareUtils.shareWeb and then close.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.ShareParamsBean;
import com.hs.shenglang.databinding.DialogRoomShareBinding;
import com.hs.shenglang.utils.WxShareUtils;
import com.braritec.android.basic.util.ToastUtil;

public class RoomShareDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogRoomShareBinding mBinding;
    /**
     * Supplies every share field; it is read only when a share option is tapped.
     */
    private ShareParamsBean shareParamsBean;
    public RoomShareDialog(Activity context, ShareParamsBean shareParamsBean) {
        super(context);
        this.shareParamsBean = shareParamsBean;
        setContentView(R.layout.dialog_room_share);
        mBinding = (DialogRoomShareBinding) viewDataBinding;

        mBinding.tvCopy.setOnClickListener(this);
        mBinding.roomShare1.setOnClickListener(this);
        mBinding.roomShare2.setOnClickListener(this);
        mBinding.roomShare3.setOnClickListener(this);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                // The success toast is shown before the copy, and the copy is skipped silently if
                // the clipboard service is unavailable.
                ToastUtil.getInstance().show("复制成功");
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvRoomId shows, so setIdContent must have been called first or
                // the copied text is whatever the layout put there.
                ClipData myClip = ClipData.newPlainText("room_id",mBinding.tvRoomId.getText().toString());
                if(myClipboard !=null){
                    myClipboard.setPrimaryClip(myClip);
                }
                break;
            case R.id.room_share1:
                // The two share options differ only in the final argument passed to shareWeb, 1
                // here and 2 below; both close the dialog afterwards.
                WxShareUtils.shareWeb(getContext(),
                        shareParamsBean.getLink(),
                        shareParamsBean.getTitle(),
                        shareParamsBean.getDesc(),
                        shareParamsBean.getImage_url(),shareParamsBean.getWx_appid(), 1);
                dismiss();
                break;
            case R.id.room_share2:
                WxShareUtils.shareWeb(getContext(),
                        shareParamsBean.getLink(),
                        shareParamsBean.getTitle(),
                        shareParamsBean.getDesc(),
                        shareParamsBean.getImage_url(),shareParamsBean.getWx_appid(), 2);
                dismiss();
                break;

                default:
                    break;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Sets the room id shown in the dialog, which is also the text the copy action puts on the
     * clipboard.
     */
    public void setIdContent(String id){
        mBinding.tvRoomId.setText(id);
    }
}
