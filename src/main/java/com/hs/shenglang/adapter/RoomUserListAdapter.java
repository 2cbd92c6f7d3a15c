/*
 * Shows the users in a room from a list of GuessLikeBean: nickname, age, a state label, avatar, an
 * identity icon and reward and charm level views. The age background depends on gender, and the
 * state label is visible only when mic_num is nonzero. The identity icon depends on both
 * member_type and the room info held by the SaveBeanUtils singleton, and it appears only when that
 * room info exists and its type is not "PERSONAL". A row click goes to the listener set through
 * setRecyclerItemClickListener. An avatar click opens UserCenter3Activity for the member's id when
 * that id is nonzero.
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

import com.hs.shenglang.R;
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;

public class RoomUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<GuessLikeBean> mGuessLikeBeans;

    /**
     * Must be set before any row is clicked, because the row click handler calls it without a null
     * check.
     */
    private OnRecyclerItemClickListener mOnItemClickListener;


    /**
     * Looks up all the child views once when the holder is created, so binding only assigns
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView tv_name;

        public TextView tv_age;

        public TextView tv_state;

        public ImageView iv_user;

        public ImageView iv_type;

        public RewardLevelView reward_view;

        public CharmLevelView charm_view;

        private LinearLayout layout;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_age = (TextView)itemView.findViewById(R.id.tv_age);
            tv_state = (TextView)itemView.findViewById(R.id.tv_state);
            iv_user = (ImageView)itemView.findViewById(R.id.iv_user);
            iv_type= itemView.findViewById(R.id.iv_user_type);
            reward_view = itemView.findViewById(R.id.reward_view);
            charm_view = itemView.findViewById(R.id.charm_view);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    public RoomUserListAdapter(Context context,List<GuessLikeBean> guessLikeBeans)
    {
        mGuessLikeBeans = guessLikeBeans;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still applies the item root's layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_user_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
    {
        // Each field is read fresh from the list on every bind, so recycled holders show the
        // current item.
        int age = mGuessLikeBeans.get(position).getAge();
        int member_sex = mGuessLikeBeans.get(position).getGender();
        int mic_num = mGuessLikeBeans.get(position).getMic_num();
        ((ViewHolder)viewHolder).tv_age.setText(age+"");
        // Gender 1 gets the blue background; any other value, 0 included, gets the fd72ca one.
        // Because age+"" passes a String, setText does not treat the number as a resource id.
        if(member_sex == 1)
        {
            ((ViewHolder)viewHolder).tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.corners_15_solid_blue));
        }
        else
        {
            ((ViewHolder)viewHolder).tv_age.setBackground(mContext.getResources().getDrawable(R.drawable.corners_15_solid_fd72ca));
        }
        ((ViewHolder)viewHolder).tv_name.setText(mGuessLikeBeans.get(position).getMember_nickname());

        // INVISIBLE rather than GONE keeps the label's space, so rows line up whatever mic_num is.
        if(mic_num == 0)
        {
            ((ViewHolder)viewHolder).tv_state.setVisibility(View.INVISIBLE);
        }
        else
        {
            ((ViewHolder)viewHolder).tv_state.setVisibility(View.VISIBLE);
        }
        // The avatar URL goes through ImageFormatUtils.getImageFormatSizeStr before loading, and
        // the default user icon resource is passed with it.
        ImageLoader.getInstance().load(mContext,ImageFormatUtils.getImageFormatSizeStr(mGuessLikeBeans.get(position).getMember_avatar_url()),((ViewHolder)viewHolder).iv_user, new int[]{R.mipmap.icon_default_user_big});

        int memberType = mGuessLikeBeans.get(position).getMember_type();

        // For example, memberType 1 in a room whose type is "PERSONAL" fails this test and the
        // next one, so it reaches the else branch and the icon is hidden.
        if(memberType == 1 && SaveBeanUtils.getInstance().getRoomInfo() != null && !SaveBeanUtils.getInstance().getRoomInfo().getType().equals("PERSONAL"))
        {
            ((ViewHolder)viewHolder).iv_type.setImageResource(R.mipmap.identity_icon_hz);

            ((ViewHolder)viewHolder).iv_type.setVisibility(View.VISIBLE);

        }else if(memberType == 2 && SaveBeanUtils.getInstance().getRoomInfo() != null && !SaveBeanUtils.getInstance().getRoomInfo().getType().equals("PERSONAL"))
        {
            ((ViewHolder)viewHolder).iv_type.setImageResource(R.mipmap.identity_icon_fg);

            ((ViewHolder)viewHolder).iv_type.setVisibility(View.VISIBLE);

        }
        else
        {
            ((ViewHolder)viewHolder).iv_type.setVisibility(View.INVISIBLE);
        }

        // Each level is handed to its custom view, which decides how to draw it.
        int reward_level = mGuessLikeBeans.get(position).getReward_level();
        int charm_level = mGuessLikeBeans.get(position).getCharm_level();
        ((ViewHolder)viewHolder).reward_view.setContributionValue(reward_level);
        ((ViewHolder)viewHolder).charm_view.setCharmvalue(charm_level);
        ((ViewHolder)viewHolder).layout.setOnClickListener(new View.OnClickListener() {
            // The position is captured when the view is bound and passed unchanged to the
            // listener.
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        ((ViewHolder) viewHolder).iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of 0 opens no profile.
                if(mGuessLikeBeans.get(position).getMember_id() != 0){
                    UserCenter3Activity.startUserCenterActivity(mContext,  mGuessLikeBeans.get(position).getMember_id());
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mGuessLikeBeans.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

}
