/*
 * Renders the comments under a moment, each with its replies nested inside. A row shows avatar,
 * nickname, content and relative time. An author badge appears when the commenter's member id
 * equals dyncMemberId. Replies are inflated into llyReply on every bind. A comment with more than
 * two replies shows only the first two plus a "look more" row until it is expanded. Expansion is
 * stored in the bean's explan flag and in commentAllIds, so it survives rebinding and holder
 * reuse. Row taps go to OnRecyclerItemClickListener with the position. Reply taps go to
 * OnReplyItemClickListener with the parent position and the reply bean.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.CommentBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.interfaces.OnReplyItemClickListener;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DyncCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommentBean> mCommentBean;
    private Context mContext;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private OnReplyItemClickListener mOnReplyItemClickListener;

    /**
     * Ids of comments whose replies the user expanded; isContansIds scans it on each bind to
     * decide whether to collapse.
     */
    private List<Integer> commentAllIds = new ArrayList<>();

    /**
     * Badges are decided at bind time, so rows already on screen only pick up a new id after the
     * adapter is notified.
     */
    public void setDyncMemberId(int dyncMemberId) {
        this.dyncMemberId = dyncMemberId;
    }

    private int dyncMemberId;
    private String TAG = "DyncCommentAdapter";
    public DyncCommentAdapter(List<CommentBean> mCommentBean, Context mContext){
        this.mCommentBean = mCommentBean;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, final int position) {
        ViewHolder viewHolder = (ViewHolder) h;
        // Final so the click listeners created below can capture this comment.
        final CommentBean commentBean = mCommentBean.get(position);
        // The avatar URL goes through getImageFormatSizeStr before loading; icon_default_user_big
        // is passed as the placeholder.
        ImageLoader.getInstance().load(mContext,ImageFormatUtils.getImageFormatSizeStr(commentBean.getMember_avatar_url()), viewHolder.ivAvatar, R.mipmap.icon_default_user_big);
        viewHolder.tvName.setText(commentBean.getMember_nickname());
        viewHolder.tvComment.setText(commentBean.getContent());
        viewHolder.tvTime.setText(TimeUtils.getTimeAgo(commentBean.getAdd_time()));
        final int  userMemberId = commentBean.getMember_id();
        LogUtils.i(TAG,"dyncMemberId :"+dyncMemberId+"--userMemberId :"+userMemberId);
        if (dyncMemberId == userMemberId){
            viewHolder.ivFoundIconAuthor.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivFoundIconAuthor.setVisibility(View.GONE);
        }
        final List<CommentBean.ReplyCommentBean> replyCommentBeans = commentBean.getReply_comment();
        // A null or empty reply list hides the container entirely.
        if (null != replyCommentBeans && replyCommentBeans.size() > 0){
            viewHolder.llyReply.setVisibility(View.VISIBLE);
            // Clears replies added for whichever comment this recycled holder showed last; without
            // it reply views would pile up across binds.
            viewHolder.llyReply.removeAllViews();
            // Collapses only when there are 3 or more replies and neither the flag nor the id set
            // marks the comment as expanded. For example, with 5 replies and no expansion, indexes
            // 0 and 1 become reply rows, index 2 becomes the look-more row, and 3 replies stay
            // hidden. With exactly 2 replies the else branch shows both.
            if (replyCommentBeans.size() > 2 && !commentBean.isExplan() && !isContansIds(commentBean.getId())){
                // Runs exactly three times; indexes 0 and 1 are in range because size > 2 was
                // checked.
                for (int i = 0; i < 3; i++) {
                    if (i == 2){
                        // Inflating with a null root drops the root's layout attributes, so the
                        // LinearLayout applies its default params on addView.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_look_more, null);
                        view.findViewById(R.id.tv_look_flow).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Recording the id keeps a new bean with the same id expanded even
                                // though its explan flag starts unset.
                                commentAllIds.add(commentBean.getId());
                                commentBean.setExplan(true);
                                // Rebinds every row, which rebuilds this comment's reply views in
                                // the expanded branch.
                                notifyDataSetChanged();
                            }
                        });
                        viewHolder.llyReply.addView(view);
                    }else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply, null);
                        ImageView imageView = view.findViewById(R.id.iv_avatar);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvComment = view.findViewById(R.id.tv_comment);
                        TextView tv_time = view.findViewById(R.id.tv_time);
                        ImageView ivFoundIconAuthor = view.findViewById(R.id.iv_found_icon_author);
                        // htmlEncode escapes the nickname and content before Html.fromHtml, so
                        // markup typed by users shows as text; only the font tag styles the target
                        // nickname.
                        tvComment.setText(Html.fromHtml("回复<font color ='#8994A7'>  "+TextUtils.htmlEncode(String.valueOf(replyCommentBeans.get(i).getTo_member_nickname()))+"  </font>"+TextUtils.htmlEncode(String.valueOf(replyCommentBeans.get(i).getContent()))));
                        ImageLoader.getInstance().load(mContext,ImageFormatUtils.getImageFormatSizeStr(replyCommentBeans.get(i).getMember_avatar_url()),imageView, R.mipmap.icon_default_user_big);
                        tvName.setText(replyCommentBeans.get(i).getMember_nickname());
                        tv_time.setText(TimeUtils.getTimeAgo(replyCommentBeans.get(i).getAdd_time()));
                        // Reply authors get the same badge rule as the top-level commenter.
                        if (dyncMemberId == replyCommentBeans.get(i).getMember_id()){
                            ivFoundIconAuthor.setVisibility(View.VISIBLE);
                        }else {
                            ivFoundIconAuthor.setVisibility(View.GONE);
                        }
                        // Copies i into a final local because the anonymous listener cannot
                        // capture the changing loop variable.
                        final int finalI = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnReplyItemClickListener != null){
                                    // Passes the parent comment's position together with the
                                    // tapped reply.
                                    mOnReplyItemClickListener.onItemClick(position,replyCommentBeans.get(finalI));
                                }
                            }
                        });
                        viewHolder.llyReply.addView(view);

                    }
                }
            }else {
                // Reached when there are at most two replies or the comment is expanded; every
                // reply is shown, built the same way as in the collapsed branch.
                for (int i = 0; i < replyCommentBeans.size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply, null);
                    ImageView imageView = view.findViewById(R.id.iv_avatar);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TextView tvComment = view.findViewById(R.id.tv_comment);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    ImageView ivFoundIconAuthor = view.findViewById(R.id.iv_found_icon_author);
                    tvComment.setText(Html.fromHtml("回复<font color ='#8994A7'>  "+TextUtils.htmlEncode(String.valueOf(replyCommentBeans.get(i).getTo_member_nickname()))+"  </font>"+TextUtils.htmlEncode(String.valueOf(replyCommentBeans.get(i).getContent()))));
                    ImageLoader.getInstance().load(mContext,ImageFormatUtils.getImageFormatSizeStr(replyCommentBeans.get(i).getMember_avatar_url()),
                            imageView, R.mipmap.icon_default_user_big);
                    tvName.setText(replyCommentBeans.get(i).getMember_nickname());
                    tv_time.setText(TimeUtils.getTimeAgo(replyCommentBeans.get(i).getAdd_time()));
                    if (dyncMemberId == replyCommentBeans.get(i).getMember_id()){
                        ivFoundIconAuthor.setVisibility(View.VISIBLE);
                    }else {
                        ivFoundIconAuthor.setVisibility(View.GONE);
                    }
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnReplyItemClickListener != null){
                                mOnReplyItemClickListener.onItemClick(position,replyCommentBeans.get(finalI));
                            }
                        }
                    });
                    viewHolder.llyReply.addView(view);
                }
            }
        }else {
            viewHolder.llyReply.setVisibility(View.GONE);
        }
        // Listens on rlyItem, not the whole item view, and reports the position captured at this
        // bind.
        viewHolder.rlyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }



    /**
     * Linear scan that unboxes each stored Integer for the comparison; an empty list returns
     * false.
     */
    public boolean isContansIds(int id) {
        if (null != commentAllIds && commentAllIds.size() > 0) {
            for (int i = 0; i < commentAllIds.size(); i++) {
                if (id == commentAllIds.get(i)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // Unlike the null check elsewhere, size() is called directly, so the list passed to the
        // constructor must not be null.
        return mCommentBean.size();
    }
    /**
     * Holds the comment row's views; replies are not cached here and are rebuilt into llyReply on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar,ivFoundIconAuthor;
        public TextView tvName,tvComment,tvTime;
        public LinearLayout llyReply;
        public RelativeLayout rlyItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llyReply = (LinearLayout) itemView.findViewById(R.id.lly_reply);
            rlyItem = (RelativeLayout) itemView.findViewById(R.id.rly_item);
            ivFoundIconAuthor = (ImageView) itemView.findViewById(R.id.iv_found_icon_author);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Read at tap time inside each reply listener, so it can be set before or after binding.
     */
    public void setmOnReplyItemClickListener(OnReplyItemClickListener mOnReplyItemClickListener) {
        this.mOnReplyItemClickListener = mOnReplyItemClickListener;
    }
}
