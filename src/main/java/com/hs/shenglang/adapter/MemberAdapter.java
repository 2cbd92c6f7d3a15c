/*
 * Shows members in a RecyclerView, one row per MemberBean with its avatar and nickname. The list
 * given to the constructor becomes the backing data as is, so getItemCount and onBindViewHolder
 * read whatever it holds at that moment. Tapping an avatar opens that member's user center page.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MemberBean;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this initial empty list with its argument, and getItemCount calls
     * size() on that argument, so it must not be null.
     */
    private List<MemberBean> mMemberBeans = new ArrayList<>(); //数据源

    public MemberAdapter(Context context, List<MemberBean> list) {
        this.mMemberBeans = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return mMemberBeans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MemberBean memberBean = mMemberBeans.get(position);

        // The avatar URL is reformatted by ImageFormatUtils.getImageFormatSizeStr before loading,
        // and a default user image resource is handed to the loader alongside it.
        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(memberBean.getAvatar_url()),
                viewHolder.ivImg, new int[]{R.mipmap.icon_default_user_big});

        viewHolder.tvContent.setText(memberBean.getNickname());

        // A fresh listener is set on every bind, capturing the final memberBean, so a recycled row
        // opens the member it currently shows.
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter3Activity.startUserCenterActivity(mContext,memberBean.getMember_id());
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
