/*
 * Binds ranking entries into rows showing rank number, avatar, nickname, a value with a
 * contribution or charm suffix, and reward and charm level views. The suffix depends on the
 * hosting RankingActivity's current tab, so that activity must be the context passed in. Rows from
 * the fourth position onward are visible; the first three positions are still bound but their row
 * and divider are hidden. Tapping a visible row opens that member's user center.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.RankBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;

public class Rankdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; an entry's index in this list, plus one, is the rank it shows.
     */
    private List<RankBean> mRankBeanLists;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;

    public Rankdapter(Context mContext, List<RankBean> listBeans) {
        this.mRankBeanLists = listBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        ViewHolder holder = (ViewHolder) hol;
        RankBean rankBean = mRankBeanLists.get(position);
        // Positions 0 to 2 are hidden with GONE, so they take no space; a list of 5 shows only
        // ranks 4 and 5. Both branches run so recycled holders always get the right state.
        if (position > 2) {
            holder.rlyItem.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.rlyItem.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(rankBean.getMember_avatar_url()), holder.ivAvatar, new int[]{R.mipmap.icon_default_user_big});
        holder.tvName.setText(rankBean.getMember_nickname());
        // Rank is position plus one, so position 3 shows "4".
        holder.tvNum.setText(String.valueOf(position + 1));
        // The context is cast to RankingActivity on every bind; tab type 0 appends the
        // contribution suffix, any other value the charm suffix.
        if (((RankingActivity) mContext).getTabType() == 0) {
            holder.tvValue.setText(rankBean.getNumericalValue() + "贡献");
        } else {
            holder.tvValue.setText(rankBean.getNumericalValue() + "魅力");
        }
        int ordinRewardLv = rankBean.getMember_reward_level();
        int ordinCharmLv = rankBean.getMember_charm_level();
        // Each level view receives the raw level number from the bean and renders it itself.
        holder.reward_view.setContributionValue(ordinRewardLv);
        holder.charm_view.setCharmvalue(ordinCharmLv);
        // The listener captures this bind's bean, so a recycled holder opens the member it
        // currently shows.
        holder.rlyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter3Activity.startUserCenterActivity(mContext, rankBean.getMember_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRankBeanLists.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvValue;
        public TextView tvName;
        public TextView tvNum;
        public RewardLevelView reward_view;
        public CharmLevelView charm_view;
        public RelativeLayout rlyItem;
        /**
         * Divider row, hidden together with the item for the first three positions.
         */
        public TextView viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            reward_view = (RewardLevelView) itemView.findViewById(R.id.reward_view);
            charm_view = (CharmLevelView) itemView.findViewById(R.id.charm_view);
            rlyItem = (RelativeLayout) itemView.findViewById(R.id.rly_item);
            viewLine = (TextView) itemView.findViewById(R.id.view_line);
        }
    }
}
