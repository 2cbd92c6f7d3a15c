/*
 * Shows at most three "guess you like" member cards from a list of GuessLikeBean, each with a
 * nickname and an avatar. Tapping the avatar opens that member's user center through
 * UserCenter3Activity with the member id. Tapping the entry text passes the view and position to
 * the OnRecyclerItemClickListener. That listener must be set with setRecyclerItemClickListener
 * before such a tap, because the click handler calls it directly.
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
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;

import java.util.List;

public class HomePartyFriendCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GuessLikeBean> list;
    private Context mContext;
    private Boolean isLike = false;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public HomePartyFriendCardAdapter(Context context, List<GuessLikeBean> guessLikeBeans) {
        mContext = context;
        list = guessLikeBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Inflating against parent with attachToRoot false keeps item_guess_you_like's layout
        // params and lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_you_like, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (list != null && list.size() > 0) {
            viewHolder.tv_home_name.setText(list.get(position).getMember_nickname());
            Glide.with(mContext).load(list.get(position).getMember_avatar_url()).into(viewHolder.iv_image);
            viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UserCenter3Activity.startUserCenterActivity(mContext, list.get(position).getMember_id());
                }
            });
            viewHolder.tv_guess_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Caps the cards at three: a list of 5 members shows 3 cards, a list of 2 shows 2, and a
        // null list shows none.
        return list.size() < 3 ? list.size() : 3;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up the avatar, name and entry views once per holder, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_home_name;
        private TextView tv_guess_entry;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_guess_image);
            tv_home_name = itemView.findViewById(R.id.tv_guess_room_name);
            tv_guess_entry = itemView.findViewById(R.id.tv_guess_entry);
        }
    }


}
