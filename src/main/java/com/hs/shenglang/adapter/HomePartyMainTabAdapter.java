/*
 * Binds party rooms from a RoomListBean into item_party_main cells. Each cell shows the hot value,
 * room uid, name, category and cover image, plus a lock icon for rooms whose has_pass is 1. The
 * first two positions get the bg_party background, and the side padding alternates between even
 * and odd positions. A tap on the rly_item layout passes the view and position to the
 * OnRecyclerItemClickListener, which must be set through setRecyclerItemClickListener first.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;

public class HomePartyMainTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RoomListBean list;
    private Context mContext;
    private Boolean isLike = false;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public HomePartyMainTabAdapter(Context context, RoomListBean beans) {
        mContext = context;
        list = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_main, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions 0 and 1 get bg_party and all others get transparent. Both cases are set on
        // every bind because holders are recycled.
        viewHolder.rootViewBg.setBackgroundResource(position < 2 ? R.drawable.bg_party : R.drawable.transparent);
        // Even positions get 15dp on the left and 5dp on the right, and odd positions the reverse,
        // with 8dp below. For example, position 2 is padded 15/5 and position 3 is padded 5/15.
        viewHolder.rootViewBg.setPadding(QMUIDisplayHelper.dpToPx(position % 2 == 0 ? 15 : 5), 0, QMUIDisplayHelper.dpToPx(position % 2 == 0 ? 5 : 15), QMUIDisplayHelper.dpToPx(8));
        // Appending "" builds a String, so setText shows the value as text. A bare int would be
        // read as a string resource id.
        viewHolder.tv_hot.setText(list.getList().get(position).getHotvalue() + "");
        viewHolder.tv_home_id.setText(list.getList().get(position).getRoom_uid() + "");

        viewHolder.tv_home_name.setText(list.getList().get(position).getName());
        viewHolder.tv_home_tag.setText(list.getList().get(position).getCategory_name());
        Glide.with(mContext).load(list.getList().get(position).getPic_url()).into(viewHolder.image_home_img);

        // The lock is hidden in the else branch too, so a recycled cell from a locked room does
        // not keep showing it.
        if (list.getList().get(position).getHas_pass() == 1) {
            viewHolder.ivRoomLock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivRoomLock.setVisibility(View.GONE);

        }


        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // The count comes from getCount(), but binding indexes getList(), so getCount must not
        // exceed that list's size.
        return list.getCount();
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootViewBg;
        private LinearLayout layout;
        private ImageView image_home_img;
        private TextView tv_hot;
        private TextView tv_home_id;
        private TextView tv_home_name;
        private TextView tv_home_tag;
        private ImageView ivRoomLock;

        public ViewHolder(View itemView) {
            super(itemView);
            rootViewBg = itemView.findViewById(R.id.rootViewBg);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            image_home_img = itemView.findViewById(R.id.image_home_img);
            tv_home_id = itemView.findViewById(R.id.tv_home_id);
            tv_home_name = itemView.findViewById(R.id.tv_home_name);
            tv_home_tag = itemView.findViewById(R.id.tv_home_tag);
            layout = itemView.findViewById(R.id.rly_item);
            ivRoomLock = itemView.findViewById(R.id.iv_room_lock);
        }
    }


}
