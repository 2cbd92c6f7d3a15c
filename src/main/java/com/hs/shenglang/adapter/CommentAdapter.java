/*
 * Binds a list of comment notifications into rows of the item_comment_list layout. Each row shows
 * the commenter's nickname, avatar, relative time and a label picked by is_moment, plus three
 * optional parts: quoted content with a divider line, the reply text, and a picture. Row taps go
 * to the CommentCallback set through setRecyclerItemClickListener. Avatar taps open the user
 * center screen for that commenter. The constructor keeps the caller's list reference, so the
 * caller must notify the adapter after changing that list.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.CommentsListBean;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private CommentCallback mOnItemClickListener;
    private Boolean isLike=false;

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder never indexes into a null
     * list.
     */
    private List<CommentsListBean> mCommentsListBeans;

    public CommentAdapter( Context mContext,List<CommentsListBean> mCommentsListBeans) {
        this.mContext = mContext;
        this.mCommentsListBeans = mCommentsListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) h;
        // Each branch sets both text and visibility because holders are recycled; a reused row
        // would otherwise keep the previous item's quoted content and divider.
        if (!TextUtils.isEmpty(mCommentsListBeans.get(position).getTo_mine_content())) {
            viewHolder.tv_comment_my_dynamic_content.setText(mCommentsListBeans.get(position).getTo_mine_content());
            viewHolder.tv_comment_my_dynamic_content.setVisibility(View.VISIBLE);
            viewHolder.tv_view_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_comment_my_dynamic_content.setText("");
            viewHolder.tv_comment_my_dynamic_content.setVisibility(View.GONE);
            viewHolder.tv_view_line.setVisibility(View.GONE);
        }
        // An empty or null reply text hides the view rather than showing a blank line.
        if (!TextUtils.isEmpty(mCommentsListBeans.get(position).getMine_content())) {
            viewHolder.tv_comment_reply_centent.setVisibility(View.VISIBLE);
            viewHolder.tv_comment_reply_centent.setText(mCommentsListBeans.get(position).getMine_content());
        }else {
            viewHolder.tv_comment_reply_centent.setVisibility(View.GONE);
        }
        viewHolder.tv_comment_user.setText(mCommentsListBeans.get(position).getMember_nickname());
        viewHolder.tv_comment_time.setText(TimeUtils.getTimeAgo(mCommentsListBeans.get(position).getAdd_time()));
        // The avatar is loaded on every bind so a recycled row never keeps another member's
        // picture.
        Glide.with(mContext).load(mCommentsListBeans.get(position).getMember_avatar_url()).into(viewHolder.iv_comment_left);
        if (!TextUtils.isEmpty(mCommentsListBeans.get(position).getImg_url())) {
            viewHolder.iv_comment_right.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mCommentsListBeans.get(position).getImg_url()).into(viewHolder.iv_comment_right);
        } else {
            // INVISIBLE rather than GONE keeps the picture's space, so rows with and without a
            // picture lay out alike.
            viewHolder.iv_comment_right.setVisibility(View.INVISIBLE);
        }
        // Any value other than 1, including 0, selects the second label.
        if (mCommentsListBeans.get(position).getIs_moment() == 1) {
            viewHolder.tv_comment_describe.setText("回复了你的动态");//1：动态
        } else {
            viewHolder.tv_comment_describe.setText("回复了你的评论");
        }


        // The listener is replaced on every bind and reports the position captured at this bind.
        viewHolder.ll_comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; taps are ignored until one is registered.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onReplyClick(position);
                }
            }
        });

        //回复头像
        viewHolder.iv_comment_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The member id is read from the list at tap time, using the position captured
                // when the row was bound.
                UserCenter3Activity.startUserCenterActivity(mContext,mCommentsListBeans.get(position).getMember_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCommentsListBeans == null ? 0 : mCommentsListBeans.size();
    }

    /**
     * Looks up the row's child views once so each bind only sets their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_comment_user;
        private TextView tv_comment_describe;
        private TextView tv_comment_time;
        private TextView tv_comment_reply_centent;
        private TextView tv_comment_my_dynamic_content;
        private TextView tv_view_line;
        private ImageView iv_comment_left;
        private ImageView iv_comment_right;

        private ImageView iv_comment_like;

        private LinearLayout ll_comment_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_comment_user = (TextView) itemView.findViewById(R.id.tv_comment_user);
            tv_comment_describe = (TextView) itemView.findViewById(R.id.tv_comment_describe);
            tv_comment_time = (TextView) itemView.findViewById(R.id.tv_comment_time);
            tv_comment_reply_centent = (TextView) itemView.findViewById(R.id.tv_comment_reply_centent);
            tv_comment_my_dynamic_content = (TextView) itemView.findViewById(R.id.tv_comment_my_dynamic_content);

            iv_comment_left = (ImageView) itemView.findViewById(R.id.iv_comment_left);
            iv_comment_right = (ImageView) itemView.findViewById(R.id.iv_comment_right);

            iv_comment_like = (ImageView) itemView.findViewById(R.id.iv_comment_like);

            ll_comment_layout = (LinearLayout) itemView.findViewById(R.id.ll_comment_layout);
            tv_view_line = (TextView) itemView.findViewById(R.id.tv_view_line);


        }
    }

    //按下item中的监听
    public interface CommentCallback {

        void onLikeClick(View textView, int position);
        void onReplyClick(int position);

    }

    /**
     * The callback is read at tap time, so setting it after binding still takes effect for
     * existing rows.
     */
    public void setRecyclerItemClickListener(CommentCallback mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
