/*
 * Shows a bottom sheet with a title and a vertical list of text menu entries, both produced by
 * RoomMenuUtil from the constructor arguments. Each constructor sets the same layout, computes a
 * title and a list of strings, then hands both to initView, which wires the adapter and the cancel
 * button. Tapping an entry reports its text and index to the listener given by
 * setItemClickListener and then closes the dialog.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMenuAdapter;
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.DialogMicSelectBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.RoomMenuUtil;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;

import java.util.List;

/**
 * 弹出框
 */
public class RoomMenuCommonDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogMicSelectBinding mBinding;
    /**
     * Receives the chosen entry; it is called without a null check, so setItemClickListener must
     * run before the user can tap an item.
     */
    private OnDialogItemClickListener mOnItemClickListener;
    private RoomMenuAdapter adapter;
    public RoomMenuCommonDialog(Activity context,int type) {
        super(context);
        setContentView(R.layout.dialog_mic_select);
        String tile = RoomMenuUtil.getRoomMenuTitle(type,null);
        initView(RoomMenuUtil.getRoomMenuName(type,null,null),tile);
    }

    /**
     * Same as the type-only constructor, but the room details and the mic seat are passed so
     * RoomMenuUtil can tailor both the title and the entries to that seat.
     */
    public RoomMenuCommonDialog(Activity context,int type,RoomDetailBean roomDetailBean,MicSeatsBean micSeatsBean) {
        super(context);
        setContentView(R.layout.dialog_mic_select);
        String tile = RoomMenuUtil.getRoomMenuTitle(type,micSeatsBean);
        initView(RoomMenuUtil.getRoomMenuName(type,roomDetailBean,micSeatsBean),tile);
    }

    //删除菜单
    public RoomMenuCommonDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_mic_select);
        String tile = RoomMenuUtil.getTitleString(3,"");
        initView(RoomMenuUtil.getDeleteMenuName(),tile);
    }

    public RoomMenuCommonDialog(Activity context, RoomDetailBean roomDetailBean) {
        super(context);
        setContentView(R.layout.dialog_mic_select);
        String tile = RoomMenuUtil.getTitleString(3,"");
        initView(RoomMenuUtil.getRoomMenuName(roomDetailBean.getMic_count_status()),tile);
    }

    /**
     * Builds the menu for a recommended user from the viewer's member type, the room type, and
     * that user's member type and mic number.
     */
    public RoomMenuCommonDialog(Activity context, RoomDetailBean roomDetailBean,GuessLikeBean guessLikeBean) {
        super(context);
        setContentView(R.layout.dialog_mic_select);
        String tile = "你要做什么";
        // An empty nickname keeps the generic title; for a nickname such as Tom the title becomes
        // 你要对Tom做什么.
        if(!guessLikeBean.getMember_nickname().equals("")) {
            tile = "你要对"+guessLikeBean.getMember_nickname()+"做什么";
        }
        initView(RoomMenuUtil.getRoomMenuName(roomDetailBean.getMember_type(),roomDetailBean.getType(),
                guessLikeBean.getMember_type(),guessLikeBean.getMic_num()),tile);
    }
    private void initView(List<String> menu,String title) {
        mBinding = (DialogMicSelectBinding) viewDataBinding;
        mBinding.tvMenuTitle.setText(title);
        mBinding.tvCancel.setOnClickListener(this);
        adapter = new RoomMenuAdapter(context, menu);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(manager);
        // With six or more entries the list is capped at 243dp tall so the sheet stops growing and
        // the rest scrolls; five or fewer keep the layout's own height.
        if(menu.size()>5){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(243));
            mBinding.recyclerView.setLayoutParams(params);
        }
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The text comes from the same list the adapter was built with, so the position
                // maps to the entry the user saw.
                mOnItemClickListener.onItemClick(menu.get(position),position);
                dismiss();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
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
            // Only the cancel label is registered with this listener, so any click that arrives
            // here just closes the dialog.
            dismiss();
    }

    public void setItemClickListener(OnDialogItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public interface OnDialogItemClickListener {
        void onItemClick(String item,int position);
    }
}
