/*
 * Shows a list of posts as RecyclerView rows built from item_dync_list, filling in the author,
 * text, time, counters, like state and a nine-photo grid. onBindViewHolder compares each post's
 * member id with the signed-in user's id from getMyId. For the user's own posts the follow button
 * becomes a review badge, hidden once status is 1, and the chat button is hidden. For other
 * members' posts it shows the follow state and opens a chat. Follow and like taps go back by row
 * position to the listeners set through the setters. Avatar, root, photo and more taps start
 * screens or a bottom dialog directly.
 */
package com.hs.shenglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.databinding.DialogReportBinding;
import com.hs.shenglang.interfaces.OnFollowsClickListener;
import com.hs.shenglang.interfaces.OnLikeClickListener;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.DyncDetailActivity;
import com.hs.shenglang.ui.dync.ReportActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.ExpandableTextView4List;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.GeneralDialog;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.util.ArrayList;
import java.util.List;

public class DyncListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "DyncListAdapter";
    /**
     * The list passed to the constructor, held by reference and read directly by getItemCount and
     * onBindViewHolder, so changes made through it show only after the adapter is notified.
     */
    private List<DyncListBean> mDyncListBeans;
    /**
     * Used for resources and for starting screens; the photo viewer casts it to Activity, and the
     * delete path checks whether it is a UserCenter3Activity or MainActivity.
     */
    private Context mContext;
    /**
     * Null-checked at tap time, so follow taps are ignored until a listener is set.
     */
    private OnFollowsClickListener onFollowsClickListener;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Null-checked at tap time, like the follow listener, so like taps do nothing until one is
     * set.
     */
    private OnLikeClickListener onLikeClickListener;
    //为1时不显示关注按钮
    private int mType;

    /**
     * A type of 1 hides the follow button only on other members' posts; the user's own posts still
     * show the review badge whatever the type.
     */
    public DyncListAdapter(List<DyncListBean> dyncListBeans, Context context,int type) {
        mDyncListBeans = dyncListBeans;
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Returns the same list instance the adapter renders, so a caller can change an item, such as
     * its follow or like state, and then rebind that row.
     */
    public List<DyncListBean> getmDyncListBeans() {
        return mDyncListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row's XML layout params apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dync_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Returns 0 when no member info is loaded; in that case the own-post check in onBindViewHolder
     * matches only posts whose member_id is 0.
     */
    public int getMyId() {
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            return UserInfoUtils.getInstance().getMemberInfoBean().getId();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final DyncListBean dyncListBeans = mDyncListBeans.get(position);
        //如果是自己的动态，关注按钮变成审核按钮
        if (dyncListBeans.getMember_id() == getMyId()) {
            // INVISIBLE rather than GONE keeps the chat button's space, so the row layout does not
            // shift between own and other posts.
            viewHolder.tvHiNum.setVisibility(View.INVISIBLE);
            // Status 1 hides the badge; any other status value shows the review label in red.
            if (dyncListBeans.getStatus() == 1) {
                viewHolder.tvFlower.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvFlower.setVisibility(View.VISIBLE);
                viewHolder.tvFlower.setText("审核中");
                // Clears a follow listener left on a recycled row that last showed another
                // member's post, so tapping the review badge does nothing.
                viewHolder.tvFlower.setOnClickListener(null);
                viewHolder.tvFlower.setTextColor(mContext.getResources().getColor(R.color.red_ff7d7d));
                viewHolder.tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_red);
            }
        } else {
            // With mType 1 the follow button is hidden, and the chat button below is still set up.
            if (mType == 1) {
                viewHolder.tvFlower.setVisibility(View.INVISIBLE);
            } else {
                //不是自己的动态，关注按钮文字显示已关注或关注
                viewHolder.tvFlower.setVisibility(View.VISIBLE);
                // Only is_follow 1 gives the followed look in grey; any other value gets the
                // follow prompt in the main color.
                if (dyncListBeans.getIs_follow() == 1) {
                    viewHolder.tvFlower.setText("已关注");
                    viewHolder.tvFlower.setTextColor(mContext.getResources().getColor(R.color.grey_acb5c5));
                    viewHolder.tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_grey_acb5c5);
                } else {
                    viewHolder.tvFlower.setText("关注");
                    viewHolder.tvFlower.setTextColor(mContext.getResources().getColor(R.color.app_main_color));
                    viewHolder.tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_main_color);
                }
                // Passes the position this row was bound with, so the listener must look up the
                // post in the list itself.
                viewHolder.tvFlower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onFollowsClickListener != null) {
                            onFollowsClickListener.onFollowsClick(position);
                        }
                    }
                });
            }
            // Visibility and click are set again on every bind because a recycled row may have
            // hidden this button for an own post.
            viewHolder.tvHiNum.setVisibility(View.VISIBLE);
            viewHolder.tvHiNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat starts with the nickname, the member id as a string, a followed
                    // flag (is_follow 1 gives true, anything else false) and a ChatMemberBean
                    // built from the id and avatar URL.
                    CustomP2PMessageActivity.start(mContext, dyncListBeans.getMember_nickname(), dyncListBeans.getMember_id() + "",
                            dyncListBeans.getIs_follow() == 1 ? true : false, new ChatMemberBean(dyncListBeans.getMember_id(),
                                    dyncListBeans.getMember_avatar_url()), new DefaultP2PSessionCustomization(), null);
                }
            });
        }
        //加载头像
        ImageLoader.getInstance().load(mContext, ImageFormatUtils
                .getImageFormatSizeStr(dyncListBeans.getMember_avatar_url()), viewHolder.ivAvatar,
                new int[]{R.mipmap.icon_default_user_big});
        //显示名称
        viewHolder.tvName.setText(dyncListBeans.getMember_nickname());
        //显示内容
        if (!TextUtils.isEmpty(dyncListBeans.getContent())) {
            // TextUtils.isEmpty treats both null and "" as empty, so either case takes the GONE
            // branch below.
            viewHolder.tvContent.setText(dyncListBeans.getContent());
            viewHolder.tvContent.setVisibility(View.VISIBLE);
        } else {
            // GONE collapses the text area so a post with only pictures leaves no blank gap.
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        //显示时间
        viewHolder.tvTime.setText(TimeUtils.getTimeAgo(dyncListBeans.getAdd_time()));
        //评论数量
        viewHolder.tvCommentNum.setText(String.valueOf(dyncListBeans.getComment_num()));
        //点赞数量
        viewHolder.tvLikeNum.setText(String.valueOf(dyncListBeans.getLike_num()));
        //是否点赞
        if (dyncListBeans.getIs_like() == 1) {
            // Only is_like 1 marks the icon selected; every other value clears it, which also
            // resets a recycled row.
            viewHolder.ivLike.setSelected(true);
        } else {
            viewHolder.ivLike.setSelected(false);
        }
        //点击头像进入用户中心
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's user center, not the signed-in user's.
                UserCenter3Activity.startUserCenterActivity(mContext, dyncListBeans.getMember_id());
            }
        });
        //点赞
        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like icon and the like count both forward the same position, so either one
                // works as the like button.
                if (onLikeClickListener != null) {
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });
        viewHolder.tvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });
        //九宫格图片
        if (dyncListBeans.getPic_urls() != null && dyncListBeans.getPic_urls().size() > 0) {
            // The grid shows only when pic_urls is non-null and has at least one entry; otherwise
            // it is hidden below.
            viewHolder.ninePhotoLayout.setVisibility(View.VISIBLE);
            // setData takes an ArrayList, so this cast needs the bean's list to be an ArrayList
            // instance at runtime.
            viewHolder.ninePhotoLayout.setData((ArrayList<String>) dyncListBeans.getPic_urls());
            viewHolder.ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    // The URLs are copied into a new ArrayList for the viewer, which opens at the
                    // tapped index with saving enabled; for example, tapping the third picture
                    // passes position 2.
                    if (dyncListBeans.getPic_urls() != null && dyncListBeans.getPic_urls().size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(dyncListBeans.getPic_urls());
                        // The cast needs the adapter's context to be an Activity.
                        new PhotoPagerConfig.Builder((Activity) mContext)
                                .setBigImageUrls(list)
                                .setSavaImage(true)
                                .setPosition(position)
                                .build();
                    }
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                }
            });
        } else {
            // Hiding the grid on rows with no pictures stops a recycled row from showing another
            // post's images.
            viewHolder.ninePhotoLayout.setVisibility(View.GONE);
        }
        //更多按钮，提供举报或删除操作
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bottom dialog, whose action is delete or report depending on who wrote
                // the post.
                showBottomSheet(dyncListBeans);
            }
        });
        //点击跳转详情
        viewHolder.llyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the post id, not the author id.
                DyncDetailActivity.startDyncDetailActivity(mContext, dyncListBeans.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDyncListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvFlower;
        public ExpandableTextView4List tvContent;
        public BGANinePhotoLayout ninePhotoLayout;
        public ImageView ivMore;
        public ImageView ivLike;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public TextView tvHiNum;
        public LinearLayout llyRoot;
        public TextView tvLookFlow;

        /**
         * Each id must exist in item_dync_list with the view type it is cast to, or construction
         * fails here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvFlower = (TextView) itemView.findViewById(R.id.tv_flower);
            tvCommentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
            tvLikeNum = (TextView) itemView.findViewById(R.id.tv_like_num);
            tvHiNum = (TextView) itemView.findViewById(R.id.tv_hi_num);
            tvContent = (ExpandableTextView4List) itemView.findViewById(R.id.tv_dync_content);
            tvLookFlow = (TextView) itemView.findViewById(R.id.tv_look_flow);
            ninePhotoLayout = (BGANinePhotoLayout) itemView.findViewById(R.id.npl_item_moment_photos);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
            ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
            llyRoot = (LinearLayout) itemView.findViewById(R.id.lly_root);
        }
    }

    public OnFollowsClickListener getOnFollowsClickListener() {
        return onFollowsClickListener;
    }


    /**
     * Clicks read the field when they happen, so a listener set after rows are bound still gets
     * taps.
     */
    public void setOnFollowsClickListener(OnFollowsClickListener onFollowsClickListener) {
        this.onFollowsClickListener = onFollowsClickListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Builds a full-width dialog at the bottom from dialog_report, labels its action for the
     * post's owner, and routes the tap to deleting or reporting.
     */
    private void showBottomSheet(final DyncListBean dyncListBeans) {

        GeneralDialog.Builder<DialogReportBinding> builder = new GeneralDialog.Builder<>();

        GeneralDialog generalDialog = builder.layoutId(R.layout.dialog_report)
                .setCanceledOnTouchOutside(true)
                .gravity(Gravity.BOTTOM)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogReportBinding>() {
                    @Override
                    public void getView(DialogReportBinding binding) {
                        // Ownership here is checked against UserInfoUtils.getMemberId: a match
                        // labels the action as delete, and any other author labels it as report.
                        if (dyncListBeans.getMember_id() == UserInfoUtils.getInstance().getMemberId()) {
                            binding.tvReport.setText("删除");
                        } else {
                            binding.tvReport.setText("举报");
                        }
                    }
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_report)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogReportBinding>() {
                    @Override
                    public void onClick(GeneralDialog dialog, DialogReportBinding binding, View v) {
                        // Cancel takes no action of its own and only reaches the dismiss after the
                        // switch.
                        switch (v.getId()) {
                            case R.id.tv_cancel:

                                break;
                            case R.id.tv_report:

                                // A delete is handed to the host screen only when it is a
                                // UserCenter3Activity or MainActivity; under any other host the
                                // tap just closes the dialog. A post by someone else opens
                                // ReportActivity with the post id.
                                if (dyncListBeans.getMember_id() == UserInfoUtils.getInstance().getMemberId()) {
                                    if (mContext instanceof UserCenter3Activity) {
                                        ((UserCenter3Activity) mContext).doDeleteDync(dyncListBeans);
                                    } else if (mContext instanceof MainActivity) {
                                        ((MainActivity) mContext).doDeleteDync(dyncListBeans);
                                    }
                                } else {
                                    ReportActivity.startReportActivity(mContext, dyncListBeans.getId());
                                }

                                break;
                        }
                        // Runs after either button, so the dialog always closes on a tap.
                        dialog.dismiss();
                    }
                }).Build(mContext);
        generalDialog.show();
    }
}
