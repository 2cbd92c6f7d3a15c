/*
 * Shows a room's income in a bottom dialog: the total and a list built from a VoiceRoomBean, or an
 * empty-state message when the bean is null.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomInComeStatisticsAdapter;
import com.hs.shenglang.bean.VoiceRoomBean;
import com.hs.shenglang.databinding.DialogIncomeStatisticsBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.braritec.android.basic.util.ToastUtil;

/**
 * 房间内收益统计
 */
public class RoomIncomeStatisticsDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogIncomeStatisticsBinding mBinding;
    private RoomInComeStatisticsAdapter mAdapter;

    public RoomIncomeStatisticsDialog(Activity activity, VoiceRoomBean bean) {
        super(activity);
        setContentView(R.layout.dialog_income_statistics);
        // Read after setContentView and cast to this layout's binding type; every view access
        // below uses it.
        mBinding = (DialogIncomeStatisticsBinding) viewDataBinding;
        // With a null bean only the empty text shows; the list stays hidden and the income total
        // is never set.
        if (bean == null) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
            // Appending an empty string turns the total into text for the label.
            mBinding.tvIncome.setText(bean.getIncome_sum() + "");
            mAdapter = new RoomInComeStatisticsAdapter(activity, bean);
            mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on an item only shows its position in a toast.
                    ToastUtil.getInstance().show("点击" + position);
                }
            });
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mBinding.recyclerView.setAdapter(mAdapter);
        }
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
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onClick(View v) {

    }
}
