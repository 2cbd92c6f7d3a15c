/*
 * Shows FAFBean member entries as rows from item_f_a_f: avatar, an age badge colored by gender, a
 * shortened nickname, a signature with a default, reward and charm levels, and a live indicator.
 * When voice_live_status is 1, the live block is shown with its animation started, and tapping it
 * asks the host FAFActivity for room details. Tapping the row opens that member's user center with
 * a flag taken from the type passed to the constructor.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.FAFBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.my.FAFActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;

public class FAFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<FAFBean> fafBeans;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Only compared with 3: type 3 opens the user center with false, and every other value passes
     * true.
     */
    private int mType;

    public FAFAdapter(List<FAFBean> fafBeans, Context context, int type) {
        this.fafBeans = fafBeans;
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_f_a_f, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final FAFBean fafBean = fafBeans.get(position);

        ImageLoader.getInstance().load(mContext,
                ImageFormatUtils.getImageFormatSizeStr(fafBean.getAvatar_url()),
                viewHolder.ivAvatar, new int[]{R.mipmap.icon_default_user_big});
        // Age is shown as plain text, so 0 shows as "0".
        viewHolder.tvAge.setText(fafBean.getAge() + "");
        //1男 2女
        int gender = fafBean.getGender();
        // Gender 1 gets the blue badge; any other value, including unknown ones, gets the pink
        // badge.
        if (gender == 1) {
            viewHolder.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
        } else {
            viewHolder.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
        }
        // Gender 1 gets the boy icon. Every other value, including 2, gets the girl icon, as it
        // gets the pink badge above.
        Drawable drawable = mContext.getResources().getDrawable(
                gender == 1 ? R.mipmap.sex_icon_boy : R.mipmap.sex_icon_girl);
        // The minimum width is used for both sides, so the icon is drawn as a square sized by its
        // width.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        // setCompoundDrawables draws with the bounds set above rather than intrinsic ones, so
        // setBounds has to come first.
        viewHolder.tvAge.setCompoundDrawables(drawable, null, null, null);

        if (!TextUtils.isEmpty(fafBean.getNickname())) {
            // Names longer than five chars are cut to the first five plus "..."; a seven-char name
            // shows five chars and the dots, and a five-char name shows in full.
            if (fafBean.getNickname().length()>5){
                viewHolder.tvName.setText(fafBean.getNickname().substring(0,5)+"...");
            }else {
                viewHolder.tvName.setText(fafBean.getNickname());
            }
        } else {
            // Setting an empty string clears the name a recycled row showed before.
            viewHolder.tvName.setText("");
        }
        // A null or empty signature falls back to a default line.
        viewHolder.tvSign.setText(TextUtils.isEmpty(fafBean.getSign()) ? "这家伙很懒，什么都没有留下~" : fafBean.getSign());

        if (fafBean.getVoice_live_status() == 1) {
            viewHolder.llyChating.setVisibility(View.VISIBLE);
            // The cast needs iv_live's drawable to be an AnimationDrawable; if there is no
            // drawable, the start is skipped.
            AnimationDrawable animDrawable = (AnimationDrawable) viewHolder.ivLive.getDrawable();
            if (animDrawable != null) {
                animDrawable.start();
            }
            viewHolder.llyChating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Room details load only when the host is FAFActivity; under any other host
                    // the tap does nothing.
                    if (mContext instanceof FAFActivity) {
                        ((FAFActivity) mContext).getRoomDetail(fafBean.getVoice_room_id());
                    }
                }
            });
        } else {
            // INVISIBLE keeps the live block's space, so rows stay aligned whether or not the
            // member is live.
            viewHolder.llyChating.setVisibility(View.INVISIBLE);
        }

        viewHolder.rlyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is true for every type except 3.
                UserCenter3Activity.startUserCenterActivity(mContext, fafBean.getMember_id(),
                        mType != 3 ? true : false);
            }
        });
        int reward_level = fafBean.getReward_level();
        int charm_level = fafBean.getCharm_level();
        // The raw levels go to the custom views, which decide how to draw them.
        viewHolder.rewardView.setContributionValue(reward_level);
        viewHolder.charmView.setCharmvalue(charm_level);

    }

    @Override
    public int getItemCount() {
        return fafBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public LinearLayout llyChating;
        public TextView tvName;
        public TextView tvAge;
        public RewardLevelView rewardView;
        public CharmLevelView charmView;
        public TextView tvSign;
        public ImageView ivLive;
        public RelativeLayout rlyItem;


        /**
         * Views are found once per row here, so binding does not search the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            llyChating = (LinearLayout) view.findViewById(R.id.lly_chating);
            tvName = view.findViewById(R.id.tv_name);
            tvAge = (TextView) view.findViewById(R.id.tv_age);
            rewardView = (RewardLevelView) view.findViewById(R.id.reward_view);
            charmView = (CharmLevelView) view.findViewById(R.id.charm_view);
            tvSign = view.findViewById(R.id.tv_sign);
            ivLive = view.findViewById(R.id.iv_live);
            rlyItem = view.findViewById(R.id.rly_item);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
