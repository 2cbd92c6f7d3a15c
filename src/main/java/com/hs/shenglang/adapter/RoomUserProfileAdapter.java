/*
 * Shows the entries of a member's gift wall in a RecyclerView, one cell per MemberGifWallBean,
 * each with its count and icon. Each bind reads the entry at that position and fills the holder's
 * TextView and ImageView.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;

public class RoomUserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<UserInfoBean.MemberBean.MemberGifWallBean> mMemberGifWallBeans;

    private OnRecyclerItemClickListener mOnItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView tv_count;

        public ImageView iv_img;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tv_count = (TextView)itemView.findViewById(R.id.tv_count);
           iv_img= (ImageView)itemView.findViewById(R.id.iv_img);
        }
    }

    public RoomUserProfileAdapter(Context context,List<UserInfoBean.MemberBean.MemberGifWallBean> memberGifWallBeans)
    {
        mMemberGifWallBeans = memberGifWallBeans;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType)
    {
        // Inflated against the parent without attaching, which RecyclerView does itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_user_profile, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The count is turned into a String so setText shows the number rather than looking it up as a
     * resource id.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
    {
        ((ViewHolder)viewHolder).tv_count.setText(mMemberGifWallBeans.get(position).getNum()+"");

       // Unlike the user list, the icon URL is loaded as given, with the default user icon
       // resource passed along.
       ImageLoader.getInstance().load(mContext,mMemberGifWallBeans.get(position).getIcon_url(),((ViewHolder)viewHolder).iv_img, new int[]{R.mipmap.icon_default_user_big});
    }

    @Override
    public int getItemCount()
    {
        return mMemberGifWallBeans.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

}
