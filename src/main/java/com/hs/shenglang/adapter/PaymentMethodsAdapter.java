/*
 * Backs an AdapterView list of payment methods, each row showing a name and an icon loaded from a
 * URL. It keeps a single selection in selectPosition, with the first row selected at start.
 * Tapping a row makes it the selection and redraws the list, and getView then sets the selected
 * state on the root layout of that row alone. Callers read the choice through getSelectPosition or
 * the public field.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.PaymentMethodsBean;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<PaymentMethodsBean> paymentMethodsBeans = new ArrayList<>(); //数据源
    private LayoutInflater mlayoutInflater;
    /**
     * Starts at 0, so the first method counts as selected before any tap.
     */
    public int selectPosition = 0;

    class ViewHolder {
        public LinearLayout llyRoot;
        public ImageView ivIcon;
        public TextView tvName;
    }

    public PaymentMethodsAdapter(Context mContext, List<PaymentMethodsBean> paymentMethodsBeans) {
        this.mlayoutInflater = LayoutInflater.from(mContext);
        this.paymentMethodsBeans = paymentMethodsBeans;
        this.mContext = mContext;
    }

    public int getSelectPosition() {
        return selectPosition;
    }


    @Override
    public int getCount() {
        // The constructor's list is used as the data, so it must not be null. Its size is the row
        // count.
        return paymentMethodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Uses convertView recycling. A row is inflated and its views cached in the tag only when
        // there is no view to reuse, and otherwise the cached holder is read back.
        ViewHolder holder;
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_payment_method, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.llyRoot = (LinearLayout) convertView.findViewById(R.id.lly_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(paymentMethodsBeans.get(position).getName());

        ImageLoader.getInstance().load(mContext, paymentMethodsBeans.get(position).getIcon_url(),
                holder.ivIcon, new int[]{R.mipmap.round_logo});

        // The listener is set again on every call, so a reused row records the position it
        // currently shows.
        holder.llyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
            }
        });

        // The selected state is set in both branches because a recycled row could otherwise keep
        // the highlight of the row it showed before.
        if (position == selectPosition) {
            holder.llyRoot.setSelected(true);
            if (mContext instanceof RechargeActivity) {
                RechargeActivity rechargeActivity = (RechargeActivity) mContext;
            }
        } else {
            holder.llyRoot.setSelected(false);
        }

        return convertView;
    }

}
