package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.RechargePriceBean;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;

import java.util.List;

/**
 * Single-choice grid of recharge tiers, each showing its diamonds and its price. The chosen tier
 * is marked through the selected state of its root layout, and its price is put on the recharge
 * screen's pay button.
 */
public class RecharegeAdapter extends BaseAdapter {
    private Context mContext;
    private List<RechargePriceBean> rechargePriceBeans;
    private LayoutInflater mlayoutInflater;
    /**
     * Starts at 0, so the first tier is chosen before any tap.
     */
    private int selectPosition = 0;

    class ViewHolder {
        public LinearLayout llyRoot;
        public TextView tvCount;
        public TextView tvPrice;
    }

    /**
     * The list must not be null; getCount calls size() on it.
     */
    public RecharegeAdapter(Context mContext, List<RechargePriceBean> rechargePriceBeans) {
        this.mlayoutInflater = LayoutInflater.from(mContext);
        this.rechargePriceBeans = rechargePriceBeans;
        this.mContext = mContext;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getCount() {
        return rechargePriceBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return rechargePriceBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_recharge, parent, false);
            holder = new ViewHolder();
            holder.llyRoot = (LinearLayout) convertView.findViewById(R.id.lly_root);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RechargePriceBean bean = rechargePriceBeans.get(position);
        holder.tvCount.setText(bean.getDiamond() + "钻石");
        holder.tvPrice.setText("¥" + bean.getAmount());

        holder.llyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // Redraws every tier so the selected state moves from the old one to the new one.
                notifyDataSetChanged();
            }
        });

        // Both branches set the state, so a reused view never keeps its earlier tier's state.
        if (position == selectPosition) {
            holder.llyRoot.setSelected(true);
            if (mContext instanceof RechargeActivity) {
                ((RechargeActivity) mContext).setPayAmount(bean.getAmount());
            }
        } else {
            holder.llyRoot.setSelected(false);
        }

        return convertView;
    }
}
