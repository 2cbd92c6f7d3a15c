/*
 * Shows a room's gift-income records in a RecyclerView, one row per entry of the VoiceRoomBean
 * list passed in at construction. Each bind reads the entry at its position, fills the sender,
 * receiver, count, diamond value and date texts, and loads the gift icon with Glide. The row count
 * comes from the same list.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.VoiceRoomBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @描述 房间收入统计
 */
public class RoomInComeStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Source of every row. The adapter reads bean.getList() on each bind and on each count, so
     * bean itself must not be null, though its list may be.
     */
    private VoiceRoomBean bean;

    public RoomInComeStatisticsAdapter(Context context, VoiceRoomBean bean) {
        this.bean = bean;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_user.setText(bean.getList().get(position).getMember_nickname());
        mHolder.tv_to_user.setText(bean.getList().get(position).getTo_member_nickname());
        // The count gets an x prefix, so a num of 3 shows as x3. The value line wraps the total
        // price, so 50 becomes 价值50钻石.
        mHolder.tv_count.setText("x"+String.valueOf(bean.getList().get(position).getNum()));
        mHolder.tv_amount.setText("价值"+bean.getList().get(position).getTotal_price()+"钻石");
        mHolder.tv_time.setText(getDateToString(bean.getList().get(position).getAdd_time()));
        Glide.with(mContext).load(bean.getList().get(position).getProduct_icon_url()).into(mHolder.iv_gift);
    }

    /**
     * Takes a time in seconds and scales it to milliseconds for Date, so 1000 becomes 1000000 ms.
     * It formats only the day part, in the device's default time zone, and drops the time of day.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time*1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return bean.getList() == null ? 0 : bean.getList().size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user,tv_to_user,tv_count,tv_amount,tv_time;
        public ImageView iv_gift;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user = itemView.findViewById(R.id.tv_income_user);
            tv_to_user = itemView.findViewById(R.id.tv_income_to_user);
            tv_count = itemView.findViewById(R.id.tv_income_gift_count);
            tv_amount = itemView.findViewById(R.id.tv_income_gift_amount);
            tv_time = itemView.findViewById(R.id.tv_income_time);
            iv_gift = itemView.findViewById(R.id.iv_income_gift);
        }
    }
}
