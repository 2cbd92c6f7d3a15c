/*
 * Renders chat-room messages as rows of one shared layout. Each message's attachment is turned
 * into JSON with Gson and parsed back as a CustomRoomMsgExtBean, and its type picks which of
 * several sections in the row is shown: a notice line, the announcement, the chat-switch notice,
 * an entry tip, a member message or a gift. Member messages may carry an emoji, an SVGA animation
 * or an interact animation. loadUrlOrLogcat loads the animation from a file under the app's
 * external files directory, or from the bean's URL when no file exists. For interact messages,
 * stateList is indexed by the same position as the message list and marks those whose animation
 * has finished, so later binds show only the result image.
 */
package com.hs.shenglang.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.ResourceUtils;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.image.ImageLoader;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A single view type is used, so every row carries all sections and onBindViewHolder must hide the
 * ones that don't apply.
 */
public class RoomMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "RoomMsgAdapter";
    /**
     * Kept as the caller's own list reference, so items the caller adds show up after a notify
     * call without being passed in again.
     */
    private List<ChatRoomMessage> list;
    /**
     * Parallel to list by position: true once an interact animation has finished. The constructor
     * replaces this empty list with the caller's, which must be at least as long as list for
     * interact rows.
     */
    private List<Boolean> stateList=new ArrayList<>();//动画播放的状态
    private Gson gson;
    private Context mContext;
    private OnRecyclerItemClickListener mOnItemClickListener;

    /**
     * All three arguments are stored as given; context is later cast to Activity in the interact
     * path, so it must be an Activity there.
     */
    public RoomMsgAdapter(Context context, List<ChatRoomMessage> objectList,List<Boolean> stateList) {
        list = objectList;
        mContext = context;
        gson = new Gson();
        this.stateList=stateList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_tim, parent, false);
        RoomMsgAdapter.ViewHolder viewHolder = new RoomMsgAdapter.ViewHolder(itemView);
        return viewHolder;
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder is always this adapter's own ViewHolder, since onCreateViewHolder creates
        // nothing else.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The attachment is written to JSON and read back as CustomRoomMsgExtBean, so any
        // attachment whose fields match the bean's names can be read without a typed cast.
        final CustomRoomMsgExtBean extBean = GsonTools.fromJson(gson.toJson(list.get(position).getAttachment()), CustomRoomMsgExtBean.class);

        // A message with no parsable attachment returns here, before any view in the holder is
        // changed.
        if (extBean == null) return;
        // Stamps the holder with the message it now shows; the SVGA parse callbacks compare
        // against this reference to drop results that arrive after the holder has been rebound to
        // another message.
        viewHolder.svgaBean = extBean;


        LogUtils.i(TAG,"position :"+position);
        // Holders are reused, so every section is hidden first and only the branch matching the
        // type turns its own section back on.
        viewHolder.civilization_notice.setVisibility(View.GONE);
        viewHolder.room_notice.setVisibility(View.GONE);
        viewHolder.enter_tips.setVisibility(View.GONE);
        viewHolder.room_normal.setVisibility(View.GONE);
        viewHolder.give_gift.setVisibility(View.GONE);
        viewHolder.room_chat_switch.setVisibility(View.GONE);
        // A recycled holder may still hold an earlier interact's callback and loop count; 0 is the
        // view's default, looping until stopped.
        viewHolder.tv_normal_content_svga.setCallback(null);
        viewHolder.tv_normal_content_svga.setLoops(0);

        // getType() is compared directly, so a null type throws here; a type matching no branch
        // leaves every section hidden.
        if (extBean.getType().equals(RoomYunxinUtils.CIVILIZATIONNOTICE)) {
            viewHolder.civilization_notice.setVisibility(View.VISIBLE);
        } else if (extBean.getType().equals(RoomYunxinUtils.ROOMNOTICE)) {
            // An empty announcement shows a fixed placeholder text instead of a blank line.
            viewHolder.room_notice.setText(extBean.getData().getMsgContent().equals("")?"暂无公告":extBean.getData().getMsgContent());
            viewHolder.room_notice.setVisibility(View.VISIBLE);
        } else if (extBean.getType().equals(RoomYunxinUtils.CHANGECHATSWITCH)) {
            viewHolder.room_chat_switch.setVisibility(View.VISIBLE);
            // An empty content string falls back to a fixed text for the chat-switch notice.
            viewHolder.room_chat_switch.setText(extBean.getData().getMsgContent().equals("")?"公屏已打开":extBean.getData().getMsgContent());

        } else if (extBean.getType().equals(RoomYunxinUtils.ENTERTIPS)) {
            // Gender 1 selects the boy icon and background. Any other value, including 0, gets the
            // girl ones.
            Drawable setSex=ResourceUtils.getResources().getDrawable(extBean.getData().getMemberBean().getGender()==1?R.mipmap.sex_icon_boy:R.mipmap.sex_icon_girl);  //设置图片
            // setCompoundDrawables draws nothing without bounds. Both sides use the minimum width,
            // so the icon is drawn square.
            setSex.setBounds(0,0,setSex.getMinimumWidth(),setSex.getMinimumWidth());
            viewHolder.tv_enter_tip_age.setCompoundDrawables(setSex,null,null,null);
            // Adding "" makes the age a String; setText with a bare int would treat it as a string
            // resource id.
            viewHolder.tv_enter_tip_age.setText(extBean.getData().getMemberBean().getAge()+"");
            viewHolder.tv_enter_tip_age.setBackgroundResource(extBean.getData().getMemberBean().getGender()==1?R.drawable.corners_20_solid_00a8e1:R.drawable.corners_15_solid_fd72ca);
            int huhuanLevel = extBean.getData().getMemberBean().getRewardLevel();
            int meilizhi = extBean.getData().getMemberBean().getCharmLevel();
            // The reward and charm level views take the raw level numbers from the member bean.
            viewHolder.iv_enter_tip_reward_view.setContributionValue(huhuanLevel);
            viewHolder.iv_enter_tip_charm_view.setCharmvalue(meilizhi);

            viewHolder.tv_enter_tip_nickname.setText(extBean.getData().getMemberBean().getNickName());
            viewHolder.tv_enter_tip_nickname.setTextColor(ResourceUtils.getResources().getColor(extBean.getData().getMemberBean().getGender()==1?R.color.boy_name_color:R.color.girl_name_color));

            viewHolder.enter_tips.setVisibility(View.VISIBLE);

            // Rebinding the listener on each bind keeps the click tied to this message's member,
            // not one from an earlier bind of the reused holder.
            viewHolder.enter_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(mContext,extBean.getData().getMemberBean().getMemberId());
                }
            });

        } else if (extBean.getType().equals(RoomYunxinUtils.ROOMNORMAL)) {
            // The avatar URL first goes through ImageFormatUtils; the default user image is used
            // as the placeholder.
            ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(extBean.getData().getMemberBean().getAvatarUrl()), viewHolder.iv_normal_avatar, R.mipmap.icon_default_user_big);
            viewHolder.iv_normal_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(mContext,extBean.getData().getMemberBean().getMemberId());
                }
            });
            viewHolder.normal_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(mContext,extBean.getData().getMemberBean().getMemberId());

                }
            });

            // Same gender-based icon, square bounds and age text as the entry tip, applied to the
            // message row's views.
            Drawable setSex=ResourceUtils.getResources().getDrawable(extBean.getData().getMemberBean().getGender()==1?R.mipmap.sex_icon_boy:R.mipmap.sex_icon_girl);  //设置图片
            setSex.setBounds(0,0,setSex.getMinimumWidth(),setSex.getMinimumWidth());
            viewHolder.tv_normal_age.setCompoundDrawables(setSex,null,null,null);
            viewHolder.tv_normal_age.setText(extBean.getData().getMemberBean().getAge()+"");
            viewHolder.tv_normal_age.setBackgroundResource(extBean.getData().getMemberBean().getGender()==1?R.drawable.corners_20_solid_00a8e1:R.drawable.corners_15_solid_fd72ca);
            int huhuanLevel = extBean.getData().getMemberBean().getRewardLevel();
            int meilizhi = extBean.getData().getMemberBean().getCharmLevel();
            viewHolder.iv_normal_reward_view.setContributionValue(huhuanLevel);
            viewHolder.iv_normal_charm_view.setCharmvalue(meilizhi);

            viewHolder.tv_normal_nickname.setText(extBean.getData().getMemberBean().getNickName());
            viewHolder.tv_normal_nickname.setTextColor(ResourceUtils.getResources().getColor(extBean.getData().getMemberBean().getGender()==1?R.color.boy_name_color:R.color.girl_name_color));

            // Hidden first so only the content branch below that needs the result image can show
            // it.
            viewHolder.tv_normal_content_png.setVisibility(View.GONE);
            /**聊天消息表情及SVGA播放
            *  */
                     /*表情*/
            if (extBean.getData().getMsgContent().contains("[emoji:")) {
                // MoonUtil renders the emoji tags in the content as inline images inside the text
                // view.
                MoonUtil.identifyFaceSmallExpression(mContext, viewHolder.tv_normal_content,extBean.getData().getMsgContent(), 2);
                viewHolder.tv_normal_content_svga.setVisibility(View.GONE);
                viewHolder.tv_normal_content.setVisibility(View.VISIBLE);
                viewHolder.tv_normal_content_png.setVisibility(View.GONE);
            }else if (extBean.getData().getMsgContent().contains("[dynamic:")){/*SVGA*/

                viewHolder.tv_normal_content_svga.setVisibility(View.VISIBLE);
                viewHolder.tv_normal_content.setVisibility(View.GONE);
                viewHolder.tv_normal_content_png.setVisibility(View.GONE);
                // The content string also names the animation file; see loadUrlOrLogcat.
                loadUrlOrLogcat(viewHolder,extBean);
            }else if (extBean.getData().getMsgContent().contains("[interact:")){/*互动：SVGA播放结束后显示结果图片*/
                // stateList.get(position) assumes an entry exists for this position; false means
                // the animation still has to play.
                if (!stateList.get(position)){
                    // "[interact:1]" keeps the default loop count and is never marked
                    // finished, so it replays on every bind; any other interact plays once.
                    if (!extBean.getData().getMsgContent().equals("[interact:1]")){
                        // Loops set to 1 makes the animation end after a single pass so onFinished
                        // fires and the result image can replace it.
                        viewHolder.tv_normal_content_svga.setLoops(1);
                    }
                    viewHolder.tv_normal_content_svga.setVisibility(View.VISIBLE);
                    viewHolder.tv_normal_content.setVisibility(View.GONE);
                    viewHolder.tv_normal_content_png.setVisibility(View.GONE);
                    // Set before loading starts so the callback is in place when playback begins.
                    // It closes over this holder and the bind-time position.
                    viewHolder.tv_normal_content_svga.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            LogUtils.i("RoomMsgAdapter","房间聊天框svga播放结束"+extBean.getData().getMsgContent());
                            // When playback ends, the animation is swapped for the result image in
                            // the same spot.
                            viewHolder.tv_normal_content_svga.setVisibility(View.GONE);
                            viewHolder.tv_normal_content_png.setVisibility(View.VISIBLE);
                            // Only interacts other than "[interact:1]" are marked done, so a later
                            // bind of this position goes straight to the result image.
                            if (!extBean.getData().getMsgContent().equals("[interact:1]")){
                                stateList.set(position,true);
                            }
                            // The cast requires an Activity context; the check avoids starting a
                            // Glide load for an Activity that is already finishing.
                            if (mContext!=null&&!((Activity) mContext).isFinishing()){
                                // A custom ImageViewTarget is used so the start, failure and ready
                                // events can be logged and handled.
                                Glide.with(mContext).load(extBean.getData().getResult()).into(new ImageViewTarget<Drawable>(viewHolder.tv_normal_content_png) {
                                    @Override
                                    public void onLoadStarted(@Nullable Drawable placeholder) {
                                        super.onLoadStarted(placeholder);

                                        LogUtils.i("RoomMsgAdapter","房间聊天框图片开始加载");
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        LogUtils.e("RoomMsgAdapter","房间聊天框图片加载失败,url加载结果图");
                                        // On failure the same result URL is tried again through
                                        // the app's ImageLoader.
                                        ImageLoader.getInstance().load(mContext,extBean.getData().getResult(),viewHolder.tv_normal_content_png);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                        // setResource below is empty, so this is the only place
                                        // the loaded drawable reaches the view.
                                        viewHolder.tv_normal_content_png.setImageDrawable(resource);
                                        LogUtils.i("RoomMsgAdapter","房间聊天框图片加载完成");
                                    }

                                    // Left empty so the base target does not set the image itself;
                                    // onResourceReady does it.
                                    @Override
                                    protected void setResource(@Nullable Drawable resource) {

                                    }
                                });
                            }

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }
                    });
                    loadUrlOrLogcat(viewHolder,extBean);
                }else {
                    // Already finished: the result image is loaded directly and the animation view
                    // stays hidden.
                    viewHolder.tv_normal_content.setVisibility(View.GONE);
                    viewHolder.tv_normal_content_svga.setVisibility(View.GONE);
                    viewHolder.tv_normal_content_png.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(extBean.getData().getResult()).into(viewHolder.tv_normal_content_png);
                }

            }else {/*普通文字*/
                // Plain text: the content string is shown as is, with no emoji conversion.
                viewHolder.tv_normal_content_svga.setVisibility(View.GONE);
                viewHolder.tv_normal_content.setVisibility(View.VISIBLE);
                viewHolder.tv_normal_content.setText(extBean.getData().getMsgContent());
            }

            viewHolder.room_normal.setVisibility(View.VISIBLE);
        } else if (extBean.getType().equals(RoomYunxinUtils.GIFT)) {
            // Same avatar loading and profile click handling as member messages, using the gift
            // row's views.
            ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(extBean.getData().getMemberBean().getAvatarUrl()), viewHolder.iv_give_gift_avatar, R.mipmap.icon_default_user_big);
            viewHolder.iv_give_gift_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(mContext,extBean.getData().getMemberBean().getMemberId());
                }
            });
            viewHolder.give_gift_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenter3Activity.startUserCenterActivity(mContext,extBean.getData().getMemberBean().getMemberId());
                }
            });

            Drawable setSex=ResourceUtils.getResources().getDrawable(extBean.getData().getMemberBean().getGender()==1?R.mipmap.sex_icon_boy:R.mipmap.sex_icon_girl);  //设置图片
            setSex.setBounds(0,0,setSex.getMinimumWidth(),setSex.getMinimumWidth());
            viewHolder.tv_give_gift_age.setCompoundDrawables(setSex,null,null,null);
            viewHolder.tv_give_gift_age.setText(extBean.getData().getMemberBean().getAge()+"");
            viewHolder.tv_give_gift_age.setBackgroundResource(extBean.getData().getMemberBean().getGender()==1?R.drawable.corners_20_solid_00a8e1:R.drawable.corners_15_solid_fd72ca);
            int huhuanLevel = extBean.getData().getMemberBean().getRewardLevel();
            int meilizhi = extBean.getData().getMemberBean().getCharmLevel();
            viewHolder.iv_give_gift_reward_view.setContributionValue(huhuanLevel);
            viewHolder.iv_give_gift_charm_view.setCharmvalue(meilizhi);

            viewHolder.tv_give_gift_nickname.setText(extBean.getData().getMemberBean().getNickName());
            viewHolder.tv_give_gift_nickname.setTextColor(ResourceUtils.getResources().getColor(extBean.getData().getMemberBean().getGender()==1?R.color.boy_name_color:R.color.girl_name_color));

            /**
             * 拼接接收礼物的用户昵称
             * */
            String toMemberIdlist="";
            for (int i=0;i<extBean.getData().getTo_member().size();i++){
                toMemberIdlist += extBean.getData().getTo_member().get(i).getNickName();
                if (i!=extBean.getData().getTo_member().size()-1){toMemberIdlist +="，";};
            }
            // When gift_type is "ALL", a fixed text naming the whole room replaces the joined
            // names.
            viewHolder.tv_give_gift_to_nickname.setText(extBean.getData().getGift_type().equals("ALL")?"全场":toMemberIdlist);
            Glide.with(mContext).load(extBean.getData().getProduct().getIconUrl()).into(viewHolder.iv_give_gift_url);
            // An empty count shows nothing. A count of "5" shows "x 5".
            viewHolder.tv_give_gift_count.setText(TextUtils.isEmpty(extBean.getData().getProduct().getCount())?"":"x "+extBean.getData().getProduct().getCount());

            viewHolder.give_gift.setVisibility(View.VISIBLE);

        }
        // Runs for every type, but the text is only seen on notice rows, since the other branches
        // leave this view hidden.
        viewHolder.civilization_notice.setText(extBean.getData().getMsgContent());
    }

    /**
     * Shows the animation named by the content string. A local file is tried first, and the URL in
     * the bean is used only when opening that file fails. Both paths check svgaBean so a result
     * for an older bind is not shown.
     */
    private void loadUrlOrLogcat(final ViewHolder holder, final CustomRoomMsgExtBean extBean){
        /**本地SVGA加载*/
        try {
            // The brackets are removed and the colon becomes an underscore: "[dynamic:12]" becomes
            // "dynamic_12". This is used as the file name and the cache key.
            final String urlCache=extBean.getData().getMsgContent().replace("[","").replace("]","").replace(":","_");
            // The file is looked up as the external files directory path, then "/", the derived
            // name and ".svga", for example "/dynamic_12.svga". A missing file throws
            // FileNotFoundException and sends control to the online path.
            final InputStream inputStream=new FileInputStream(mContext.getExternalFilesDir(null).getAbsolutePath()+"/"+
                    urlCache
                    +".svga");
            holder.parser.decodeFromInputStream(inputStream, urlCache, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    // Draws and starts the animation only if the holder still shows the message
                    // this load was started for.
                    if (holder.tv_normal_content_svga != null) {
                        if (holder.svgaBean == extBean) {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            holder.tv_normal_content_svga.setImageDrawable(drawable);
                            holder.tv_normal_content_svga.startAnimation();
                        }
                        // The stream is closed here after decoding, whether or not the animation
                        // was shown.
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onError() {
                }
            }, true, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> list) {

                }
            }, urlCache);

        } catch (FileNotFoundException e) {
            /**在线SVGA加载*/
            try {
                // Online path, reached only when the local file is missing; a malformed dynamic
                // URL is logged and nothing is shown.
                holder.parser.decodeFromURL(new URL(extBean.getData().getDynamic()), new SVGAParser.ParseCompletion() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        // A late result for a holder rebound to another message is dropped.
                        if (holder.svgaBean != extBean) return;
                        holder.tv_normal_content_svga.setVideoItem(svgaVideoEntity);
                        // Moves to frame 0 and starts playing, using the loop count and callback
                        // set during bind.
                        holder.tv_normal_content_svga.stepToFrame(0, true);
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> list) {

                    }
                });
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 触发的点击事件
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        // Stores the listener in mOnItemClickListener.
        mOnItemClickListener = listener;
    }


    /**
     * Holds the views for every section of item_room_tim, plus per-holder SVGA state. Inner so it
     * can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView civilization_notice;
        TextView room_notice; //房间公告
        TextView room_chat_switch; //公屏开关状态

        LinearLayout enter_tips;
        TextView tv_enter_tip_age; //进场年龄
        RewardLevelView iv_enter_tip_reward_view; //进场打赏等级
        CharmLevelView iv_enter_tip_charm_view; //进场魅力
        TextView tv_enter_tip_nickname; //用户昵称

        RelativeLayout room_normal;
        ImageView iv_normal_avatar; //用户头像
        TextView tv_normal_age; //用户年龄
        LinearLayout normal_info;
        RewardLevelView iv_normal_reward_view; //打赏等级
        CharmLevelView iv_normal_charm_view; //魅力等级
        TextView tv_normal_nickname; //用户昵称
        TextView tv_normal_content; //消息内容
        SVGAImageView tv_normal_content_svga; //动画
        ImageView tv_normal_content_png; //动画结果图

        /**
         * One parser per holder, built with the adapter's context.
         */
        SVGAParser parser;
        /**
         * The bean most recently bound to this holder. The SVGA callbacks compare it by reference
         * to detect rebinding.
         */
        CustomRoomMsgExtBean svgaBean;

        /**
         * Found in the constructor; onBindViewHolder does not change these two views.
         */
        LinearLayout give_tip;
        TextView give_tip_btn;

        RelativeLayout give_gift;
        ImageView iv_give_gift_avatar;
        TextView tv_give_gift_age; //用户年龄
        RewardLevelView iv_give_gift_reward_view; //打赏等级
        CharmLevelView iv_give_gift_charm_view; //魅力等级
        LinearLayout give_gift_info;
        TextView tv_give_gift_nickname; //用户昵称
        TextView tv_give_gift_to_nickname; //接收用户昵称
        ImageView iv_give_gift_url; //礼物图片
        TextView tv_give_gift_count; //礼物数量

        /**
         * Looks up every section's views once, so binding only sets values and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            civilization_notice = itemView.findViewById(R.id.civilization_notice);
            room_notice = itemView.findViewById(R.id.room_notice);
            room_chat_switch = itemView.findViewById(R.id.room_chat_switch);
            enter_tips = itemView.findViewById(R.id.enter_tips);
            tv_enter_tip_age = itemView.findViewById(R.id.tv_enter_tip_age);
            iv_enter_tip_reward_view = itemView.findViewById(R.id.iv_enter_tip_reward_view);
            iv_enter_tip_charm_view = itemView.findViewById(R.id.iv_enter_tip_charm_view);
            tv_enter_tip_nickname = itemView.findViewById(R.id.tv_enter_tip_nickname);
            room_normal = itemView.findViewById(R.id.room_normal);
            iv_normal_avatar = itemView.findViewById(R.id.iv_normal_avatar);
            tv_normal_age = itemView.findViewById(R.id.tv_normal_age);
            normal_info = itemView.findViewById(R.id.normal_info);
            iv_normal_reward_view = itemView.findViewById(R.id.iv_normal_reward_view);
            iv_normal_charm_view = itemView.findViewById(R.id.iv_normal_charm_view);
            tv_normal_nickname = itemView.findViewById(R.id.tv_normal_nickname);
            tv_normal_content = itemView.findViewById(R.id.tv_normal_content);
            tv_normal_content_svga = itemView.findViewById(R.id.tv_normal_content_svga);
            tv_normal_content_png = itemView.findViewById(R.id.tv_normal_content_png);

            // Created here so each holder decodes its animations with its own parser.
            parser = new SVGAParser(mContext);

            give_tip = itemView.findViewById(R.id.give_tip);
            give_tip_btn = itemView.findViewById(R.id.give_tip_btn);

            give_gift = itemView.findViewById(R.id.give_gift);
            iv_give_gift_avatar = itemView.findViewById(R.id.iv_give_gift_avatar);
            tv_give_gift_age = itemView.findViewById(R.id.tv_give_gift_age);
            iv_give_gift_reward_view = itemView.findViewById(R.id.iv_give_gift_reward_view);
            iv_give_gift_charm_view = itemView.findViewById(R.id.iv_give_gift_charm_view);
            give_gift_info = itemView.findViewById(R.id.give_gift_info);
            tv_give_gift_nickname = itemView.findViewById(R.id.tv_give_gift_nickname);
            tv_give_gift_to_nickname = itemView.findViewById(R.id.tv_give_gift_to_nickname);
            iv_give_gift_url = itemView.findViewById(R.id.iv_give_gift_url);
            tv_give_gift_count = itemView.findViewById(R.id.tv_give_gift_count);

        }
    }

}
