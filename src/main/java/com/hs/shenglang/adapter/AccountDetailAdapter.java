/*
 * Binds account-history rows for one of three ledgers, chosen once at construction: diamonds,
 * coins or withdrawals. RecyclerView inflates item_account_detail for each holder.
 * onBindViewHolder reads the bean at the bound position from the shared list, always writes the
 * time, then takes the branch for mType to fill the name, amount, status text and icon. Every row
 * of one adapter runs the same branch; an mType outside 0–2 fills only the time. The list is kept
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.AccountDetailBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AccountDetailBean> mAccountDetailBean;
    private int mType; // mine,0是钻石,1是金币,2是提现

    /**
     * The list is stored, not copied, and getItemCount calls size() on it, so it must not be null.
     */
    public AccountDetailAdapter(List<AccountDetailBean> list, Context mContext, int type) {
        this.mAccountDetailBean = list;
        this.mContext = mContext;
        this.mType = type;
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    /**
     * Every row uses one layout and one holder class; viewType is ignored.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AccountDetailBean accountDetailBean = mAccountDetailBean.get(position);
        // Pattern "##" prints a float with no fraction digits; the branches below use it only when
        // the amount is a whole number.
        DecimalFormat df = new DecimalFormat("##");
        viewHolder.tvTime.setText(TimeUtils.formatTimeWithFormat(accountDetailBean.getAdd_time(), "yyyy-MM-dd HH:mm"));
        if (mType == 0) {
            // 钻石
            String type_stu = accountDetailBean.getChange_type();
            float count = accountDetailBean.getChange_balance();
            // Only the exact string "ADD" counts as income; any other change type is shown with a
            // minus sign and 消费.
            if (type_stu.equals("ADD")) {
                // Whole amounts drop the trailing ".0": for count 5.0, 5.0 - 5 is 0, so df prints
                // "5" and the row shows "+5". For count 2.5 the difference is 0.5, so the float
                // itself is appended and the row shows "+2.5".
                viewHolder.tvPrice.setText("+" + (count - (int) count == 0 ? df.format(count) : count));
                viewHolder.tvScencode.setText("获取");
            } else {
                viewHolder.tvPrice.setText("-" + (count - (int) count == 0 ? df.format(count) : count));
                viewHolder.tvScencode.setText("消费");
            }
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.mine_money_icon_diamond_small);
            // The ts43 dimension is already in pixels, so it is paired with COMPLEX_UNIT_PX to
            // avoid scaling by density a second time.
            viewHolder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.ts43));
            viewHolder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.tvName.setText(accountDetailBean.getDescription());
        } else if (mType == 1) {
            // Coin rows follow the same sign and formatting rules as diamond rows; only the icon
            // differs.
            String type_stu = accountDetailBean.getChange_type();
            float count = accountDetailBean.getChange_balance();
            if (type_stu.equals("ADD")) {
                viewHolder.tvPrice.setText("+" + (count - (int) count == 0 ? df.format(count) : count));
                viewHolder.tvScencode.setText("获取");
            } else {
                viewHolder.tvPrice.setText("-" + (count - (int) count == 0 ? df.format(count) : count));
                viewHolder.tvScencode.setText("消费");
            }
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.mine_money_icon_coin);
            viewHolder.tvName.setText(accountDetailBean.getDescription());
            viewHolder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.ts43));
            viewHolder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (mType == 2) {
            // Withdrawal rows show the order number in smaller, regular-weight text in place of a
            // description.
            viewHolder.tvName.setText("订单号:" + accountDetailBean.getOrder_no());
            viewHolder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.ts34));
            viewHolder.tvName.setTypeface(Typeface.DEFAULT);
            // The amount is appended exactly as getAmount returns it, with no formatting.
            viewHolder.tvPrice.setText("￥" + accountDetailBean.getAmount());
            // GONE rather than INVISIBLE, so the icon takes no space in withdrawal rows.
            viewHolder.ivIcon.setVisibility(View.GONE);
            // Matching is exact and case-sensitive; a status outside these six falls to default
            // and shows empty text.
            switch (accountDetailBean.getStatus()) {
                case "WAITTING":
                    //审核中
                    viewHolder.tvScencode.setText("审核中");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.grey_8994a7));
                    break;
                case "CANCEL":
                    //用户取消
                    viewHolder.tvScencode.setText("用户取消");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.red_ff5a5a));
                    break;
                case "PASS":
                    //审核通过,待转账
                    viewHolder.tvScencode.setText("审核通过,待转账");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.green_1aba83));
                    break;
                case "REJECT":
                    //审核驳回
                    viewHolder.tvScencode.setText("审核驳回");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.red_ff5a5a));
                    break;
                case "SUCCESS":
                    //转账成功
                    viewHolder.tvScencode.setText("转账成功");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.green_1aba83));
                    break;
                case "FAIL":
                    //转账失败
                    viewHolder.tvScencode.setText("转账失败");
                    viewHolder.tvScencode.setTextColor(mContext.getResources().getColor(R.color.red_ff5a5a));
                    break;
                default:
                    viewHolder.tvScencode.setText("");
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the list, with no null check.
        return mAccountDetailBean.size();
    }

    /**
     * Finds the five row views once per inflated item, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime, tvName, tvPrice, tvScencode;
        public ImageView ivIcon;

        public ViewHolder(View view) {
            super(view);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvScencode = (TextView) view.findViewById(R.id.tv_scencode);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
