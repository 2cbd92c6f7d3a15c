/*
 * Shows gift count choices as selectable rows and keeps one selected index, defaulting to the last
 * entry. An entry whose description is the fixed "给你所有" text is labeled "全部" in its own color;
 * others show their number. Tapping a row calls the registered listener, then moves the selection
 * and redraws, and getNum returns the count of the selected entry.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.GiftCountBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.util.List;

public class RoomGiveCountdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GiftCountBean> list;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * The initial 8 is always replaced in the constructor by the last index of the given list.
     */
    private int selectPosition = 8;

    public RoomGiveCountdapter(Context context, List<GiftCountBean> list) {
        this.list = list;
        mContext = context;
        // The list must be non-null here; an empty list leaves selectPosition at -1.
        selectPosition = list.size() - 1;
    }

    /**
     * Replaces the list and resets the selection to the last entry before redrawing.
     */
    public void updateInfo(List<GiftCountBean> list) {
        this.list = list;
        selectPosition = list.size() - 1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_count, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, final int position) {
        ViewHolder holder = (ViewHolder) hol;
        holder.tv_count_number.setText(list.get(position).getCountDescribe().equals("给你所有") ? "全部" : "" + list.get(position).getCountNum());
        if (list.get(position).getCountDescribe().equals("给你所有")) {
            holder.tv_count_number.setTextColor(mContext.getResources().getColor(R.color.text_all_color));
        } else {
            // Restores the colors saved when the holder was built, since a recycled holder may
            // still carry the all-entry color.
            holder.tv_count_number.setTextColor(holder.numberColors);
        }
        holder.tv_count_describe.setText(list.get(position).getCountDescribe());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before selectPosition changes, so reading getNum inside it
                // returns the previous choice; setRecyclerItemClickListener must be called before
                // any tap.
                mOnItemClickListener.onItemClick(view, position);
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        if (position == selectPosition) {
            holder.layout.setSelected(true);
        } else {
            holder.layout.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getNum() {
        return list.get(selectPosition).getCountNum();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count_number;
        public TextView tv_count_describe;
        private LinearLayout layout;
        /**
         * Original text colors of the count view, captured before any binding changes them.
         */
        private ColorStateList numberColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_count_number = (TextView) itemView.findViewById(R.id.tv_count_number);
            numberColors = tv_count_number.getTextColors();
            tv_count_describe = (TextView) itemView.findViewById(R.id.tv_count_describe);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
