/*
 * Binds party rooms from a RoomListBean into item_party_more rows. Each row shows the hot value,
 * room uid, name, category, cover image, a live-status animation, and a lock icon for rooms whose
 * has_pass is 1. The isFriend flag is fixed at construction and decides whether the first row may
 * get the bg_party background. A tap on a row's layout passes the view and position to the
 * OnRecyclerItemClickListener, which must be set through setRecyclerItemClickListener before any
 * tap.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

public class HomePartyMoreTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RoomListBean list;
    private Context mContext;
    private Boolean isLike = false;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Boolean isFriend = false;

    public HomePartyMoreTabAdapter(Context context, RoomListBean beans) {
        // Defaults isFriend to false, which keeps the bg_party highlight on the first row.
        this(context, beans, false);
    }

    public HomePartyMoreTabAdapter(Context context, RoomListBean beans, boolean isFriend) {
        mContext = context;
        list = beans;
        this.isFriend = isFriend;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_more, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // In friend mode every row is transparent; otherwise only position 0 gets bg_party. Each
        // branch sets a resource, so recycled rows do not keep an old background.
        if (isFriend) {
            viewHolder.rootViewBg.setBackgroundResource(R.drawable.transparent);
        } else {
            viewHolder.rootViewBg.setBackgroundResource(position == 0 ? R.drawable.bg_party : R.drawable.transparent);
        }

        
        // Appending "" passes a String, so setText shows the number instead of looking it up as a
        // resource id.
        viewHolder.tv_hot.setText(list.getList().get(position).getHotvalue() + "");
        viewHolder.tv_home_id.setText(list.getList().get(position).getRoom_uid() + "");

        viewHolder.tv_home_name.setText(list.getList().get(position).getName());
        viewHolder.tv_home_tag.setText(list.getList().get(position).getCategory_name());

        // The live-status ImageView's drawable is cast to AnimationDrawable and started on each
        // bind so its frames play. When the view has no drawable, the start is skipped.
        AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.ivLiveStatus.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.start();
        }


        Glide.with(mContext).load(list.getList().get(position).getPic_url()).into(viewHolder.iv_image);


        // Setting GONE in the else branch clears a lock left over on a recycled row.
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
        // The row count comes from getCount(), but binding reads getList() by position, so
        // getCount must not exceed that list's size.
        return list.getCount();
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_hot;
        private TextView tv_home_id;
        private TextView tv_home_name;
        private TextView tv_home_tag;
        private LinearLayout rootViewBg;
        private LinearLayout layout;
        private ImageView ivLiveStatus;
        private ImageView ivRoomLock;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_party_more_image);
            tv_hot = itemView.findViewById(R.id.tv_party_more_room_hot);
            tv_home_id = itemView.findViewById(R.id.tv_party_more_room_id);
            tv_home_name = itemView.findViewById(R.id.tv_party_more_room_name);
            tv_home_tag = itemView.findViewById(R.id.tv_party_more_room_tag);
            rootViewBg = itemView.findViewById(R.id.rootViewBg);
            layout = itemView.findViewById(R.id.layout);
            ivLiveStatus = itemView.findViewById(R.id.iv_live_status);
            ivRoomLock = itemView.findViewById(R.id.iv_room_lock);
        }
    }


}
