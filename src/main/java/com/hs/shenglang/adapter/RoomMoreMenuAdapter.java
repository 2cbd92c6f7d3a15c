/*
 * Shows a list of rooms from the inner list of a RoomListBean in the item_more_room layout. Each
 * item shows the room name, hot value, a lock icon when has_pass is 1, and the room picture with a
 * default placeholder. getItemCount reports 0 when the inner list is null, so no item is bound in
 * that case. Clicks on an item pass its position to the listener set by
 * setRecyclerItemClickListener.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.braritec.android.basic.util.image.ImageLoader;

public class RoomMoreMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * The wrapper bean is held, and its inner list is fetched again on each call rather than
     * cached here.
     */
    private RoomListBean list;
    public RoomMoreMenuAdapter(Context mContext, RoomListBean list) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHoder = (ViewHolder) holder;
        // Matches the null check in getItemCount, which reports zero items when the inner list is
        // missing.
        if (null != list.getList()) {
            viewHoder.tv_room_name.setText(list.getList().get(position).getName());
            viewHoder.tv_hot.setText(list.getList().get(position).getHotvalue());
            // has_pass 1 shows the lock icon; 0 or any other value removes it from the layout.
            viewHoder.iv_room_lock.setVisibility(list.getList().get(position).getHas_pass() == 1 ? View.VISIBLE : View.GONE);
            // touxiang1 is passed as the fallback image for the room picture.
            ImageLoader.getInstance().load(mContext,list.getList().get(position).getPic_url(),viewHoder.iv_user,new int[]{R.mipmap.touxiang1});
        }

        // A new listener is attached on each bind and captures this bind's position;
        // mOnItemClickListener must be set before a tap.
        viewHoder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null inner list gives 0 items; otherwise the count is its size.
        return list.getList() == null ? 0 : list.getList().size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        public TextView tv_room_name,tv_hot;
        public ImageView iv_user,iv_room_lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_room_name = (TextView) itemView.findViewById(R.id.tv_room_name);
            tv_hot = (TextView) itemView.findViewById(R.id.tv_room_hot);
            iv_user = (ImageView) itemView.findViewById(R.id.iv_user);
            iv_room_lock = (ImageView) itemView.findViewById(R.id.iv_room_lock);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
