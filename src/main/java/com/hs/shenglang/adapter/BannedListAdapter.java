/*
 * Shows banned members, each with a nickname, id, age and avatar, plus a tappable tv_deblocking
 * view that reports the row position to an external listener. A row is filled only when the list,
 * the item and its member_info are all non-null; otherwise the row's layout is hidden. Because
 * holders are recycled, the filled branch sets the layout back to VISIBLE each time, so a row that
 * was hidden earlier reappears.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.BanListBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.ResourceUtils;

import java.util.List;

public class BannedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BanListBean> list;

    public BannedListAdapter(Context mContext, List<BanListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banned_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (list != null && list.get(position) != null && list.get(position).getMember_info() != null) {
            viewHolder.tv_name.setText(list.get(position).getMember_info().getNickname());
            // Appending "" turns the numeric id into text; passing a bare int to setText would be
            // read as a string resource id.
            viewHolder.tv_id.setText(list.get(position).getMember_info().getId() + "");
            viewHolder.tv_age.setText(list.get(position).getMember_info().getAge() + "");
            // The background is chosen by comparing the age value with 2: 2 gets the fd72ca
            // drawable, and any other value gets the blue one.
            viewHolder.tv_age.setBackground(mContext.getResources().getDrawable(list.get(position).getMember_info().getAge() == 2 ? R.drawable.corners_15_solid_fd72ca : R.drawable.corners_15_solid_blue));
            // A 25 dp corner radius is converted to pixels with the current display metrics; at
            // density 3.0 that is 75 px, cast to int for RoundedCorners.
            Glide.with(mContext).load(list.get(position).getMember_info().getAvatar_url())
                    .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, ResourceUtils.getResources().getDisplayMetrics()))).into(viewHolder.iv_user);
            viewHolder.tv_deblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            viewHolder.layout.setVisibility(View.VISIBLE);
        } else {
            // Rows with missing data are hidden rather than removed, so they still count in
            // getItemCount.
            viewHolder.layout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_age, tv_id, tv_deblock;
        public ImageView iv_user;
        public LinearLayout layout;

        /**
         * tv_deblocking is the only view in the row that gets a click handler.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_deblock = (TextView) view.findViewById(R.id.tv_deblocking);
            iv_user = (ImageView) view.findViewById(R.id.iv_user);
            layout = view.findViewById(R.id.layout);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
