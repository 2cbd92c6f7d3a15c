/*
 * Shows a bottom menu of room settings built from a RoomDetailBean. The constructor hides the
 * extra sections for PERSONAL rooms, sets two toggles and their labels from the bean's chat-screen
 * and password fields, and makes every item report to this dialog. Each tap is forwarded to the
 * OnRoomMenuClickListener set through setMenuClickListener, which receives the tapped view, and
 * the dialog then closes.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.DialogRoomManagerMoreMenuBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;

/**
 * 房间内更多设置弹窗
 */
public class RoomManagerMenuDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogRoomManagerMoreMenuBinding mBinding;
    private Activity mActivity;
    private OnRoomMenuClickListener callback;
    private String roomType = "PERSONAL";
    /**
     * These defaults remain only when the bean is null, in which case the constructor returns
     * before setting the layout.
     */
    private int permissionLevel = 5;
    private RoomDetailBean roomDetailBean;

    public RoomManagerMenuDialog(Activity activity, RoomDetailBean bean) {
        super(activity);
        // A null bean stops here: no layout, binding or listeners are set.
        if (bean == null) return;
        mActivity = activity;
        roomDetailBean = bean;
        roomType = bean.getType();
        permissionLevel = bean.getMember_type();
        setContentView(R.layout.dialog_room_manager_more_menu);
        mBinding = (DialogRoomManagerMoreMenuBinding) viewDataBinding;
        // PERSONAL rooms hide the boss menu, items 7 and 9 and the action row, and show the black
        // view and a blank placeholder; other room types keep the layout's own visibility.
        if (roomType.equals("PERSONAL")) {//个人房
            mBinding.llBossMenu.setVisibility(View.GONE);
            mBinding.roomMenu7.setVisibility(View.GONE);
            mBinding.blackView.setVisibility(View.VISIBLE);
            mBinding.llAction.setVisibility(View.GONE);
            mBinding.roomMenu9.setVisibility(View.GONE);
            mBinding.roomMenuBlank.setVisibility(View.VISIBLE);
        }
        // chat_screen_status 1 leaves the switch unchecked with the label "关闭公屏"; any other value
        // checks it and shows "开启公屏".
        mBinding.roomMenu4.setChecked(bean.getChat_screen_status() == 1 ? false : true); //公屏消息开关
        mBinding.roomMenu4.setText(bean.getChat_screen_status() == 1 ? "关闭公屏" : "开启公屏");
        // has_pass 1 checks the lock switch and shows "取消密码"; any other value leaves it unchecked
        // with "房间加锁".
        mBinding.roomMenu5.setChecked(bean.getHas_pass() == 1 ? true : false);//加锁
        mBinding.roomMenu5.setText(bean.getHas_pass() == 1 ? "取消密码" : "房间加锁");
        setClickListener();
    }

    /**
     * All twelve items share this dialog as their click listener, so onClick is the single entry
     * point for every tap.
     */
    private void setClickListener() {
        mBinding.roomMenu1.setOnClickListener(this);
        mBinding.roomMenu2.setOnClickListener(this);
        mBinding.roomMenu3.setOnClickListener(this);
        mBinding.roomMenu4.setOnClickListener(this);
        mBinding.roomMenu5.setOnClickListener(this);
        mBinding.roomMenu6.setOnClickListener(this);
        mBinding.roomMenu7.setOnClickListener(this);
        mBinding.roomMenu8.setOnClickListener(this);
        mBinding.roomMenu9.setOnClickListener(this);
        mBinding.roomMenu10.setOnClickListener(this);
        mBinding.roomMenu11.setOnClickListener(this);
        mBinding.roomMenu12.setOnClickListener(this);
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
        // The callback tells items apart by the view passed to it; with no callback set, a tap
        // only closes the dialog.
        if (callback != null) {
            callback.clickMenu(v);
        }
        dismiss();
    }

    /**
     * Set it before the dialog is shown, since taps made before then are not forwarded to it.
     */
    public void setMenuClickListener(OnRoomMenuClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

}
