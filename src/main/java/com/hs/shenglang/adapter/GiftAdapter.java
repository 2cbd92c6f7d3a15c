/*
 * Shows a member's gift wall for a BaseAdapter-backed list or grid: each cell shows the gift icon,
 * the count as "x" plus the number, and a name cut to five chars. Cells are reused through
 * convertView, with their ViewHolder kept in the view's tag.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.UserInfoBean;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserInfoBean.MemberBean.MemberGifWallBean> giftBeanList = new ArrayList<>();
    private LayoutInflater mlayoutInflater;


    public GiftAdapter(Context context, List<UserInfoBean.MemberBean.MemberGifWallBean> giftBeanlist) {
        this.mlayoutInflater = LayoutInflater.from(context);
        // The default empty list is replaced by the caller's list, which getCount and getView read
        // directly.
        this.giftBeanList = giftBeanlist;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return giftBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its views cached in the tag; a reused cell gets its holder
        // back from the tag instead of searching again.
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_gift, null);
            holder = new ViewHolder();
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.ivGiftImg = (ImageView) convertView.findViewById(R.id.iv_gift_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A count of 3 shows as "x3".
        holder.tvNum.setText("x" + String.valueOf(giftBeanList.get(position).getNum()));
        // Names over five chars show the first five plus "...", so a six-char name loses its last
        // char and a five-char name shows in full.
        if (giftBeanList.get(position).getName().length()>5){
            holder.tvContent.setText(giftBeanList.get(position).getName().substring(0, 5) + "...");
        }else {
            holder.tvContent.setText(giftBeanList.get(position).getName());
        }
        // The icon URL goes to the loader as is, with the default user image resource passed
        // alongside it.
        ImageLoader.getInstance().load(mContext, giftBeanList.get(position).getIcon_url(), holder.ivGiftImg,
                new int[]{R.mipmap.icon_default_user_big});
        return convertView;
    }

    class ViewHolder {
        public ImageView ivGiftImg;
        public TextView tvNum;
        public TextView tvContent;
    }
}
