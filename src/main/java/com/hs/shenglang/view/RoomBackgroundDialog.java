/*
 * Shows a bottom dialog with a grid of twelve background choices for a room, labelled "1" to "12".
 * The room's current background id is passed to the adapter. Grid taps are passed on to the
 * listener set through setRecyclerItemClickListener.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.BackgroundImageAdapter;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.DialogRoomBackgroundBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RoomBackgroundDialog extends BaseBottomDialog {
    private DialogRoomBackgroundBinding mBinding;
    private List<String> list = new ArrayList<>();
    private RoomDetailBean bean;
    private OnRecyclerItemClickListener mOnItemClickListener;


    public RoomBackgroundDialog(Activity activity, RoomDetailBean bean) {
        super(activity);
        setContentView(R.layout.dialog_room_background);
        this.bean = bean;
        // The binding cast depends on setContentView having been called with this layout just
        // above.
        this.mBinding = (DialogRoomBackgroundBinding) viewDataBinding;
        // Builds the strings "1" through "12", one per grid cell.
        for (int i = 1; i <= 12; i++) {
            list.add("" + i);
        }

        BackgroundImageAdapter adapter = new BackgroundImageAdapter(activity, list, bean.getBack_img_id());
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is forwarded without a null check, so a listener must be set before any
                // cell can be tapped.
                mOnItemClickListener.onItemClick(view, position);
            }
        });
        mBinding.gridview.setAdapter(adapter);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
