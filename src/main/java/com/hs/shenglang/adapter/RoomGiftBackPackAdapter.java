/*
 * Shows backpack gifts as ListView-style cells with name, price with currency, icon and owned
 * count, and tracks one selected cell. Selection lives in selectPosition and productsId, which
 * start at the first item and change together when a cell is tapped. A tap also redraws all cells
 * and posts an "action_num_rv_gone" event on the event bus. Callers read the current choice
 * through getProductsId and getProductsNum.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.BagsBean;
import com.hs.shenglang.bean.MessageEvent;
import com.braritec.android.basic.integration.EventBusManager;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.List;

public class RoomGiftBackPackAdapter extends BaseAdapter {

    private LayoutInflater mlayoutInflater;
    private List<BagsBean> list;
    private Context mContext;
    /**
     * Index of the highlighted cell; starts at 0 so the first gift is selected, matching the
     * productsId set in the constructor.
     */
    private int selectPosition = 0;
    /**
     * Product id of the selected gift; stays 0 when the list is null, empty or starts with a null
     * entry.
     */
    private int productsId;

    public RoomGiftBackPackAdapter(Context context, List<BagsBean> list) {
        this.mlayoutInflater = LayoutInflater.from(context);
        this.list = list;
        mContext = context;
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            productsId = list.get(0).getProduct_id();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches views only for a new cell; a recycled convertView reuses the holder
        // stored in its tag.
        if (convertView == null)
        {
            // 获得ViewHolder对象
            holder = new ViewHolder();
            // 导入布局并赋值给convertview
            convertView = mlayoutInflater.inflate(R.layout.item_give_gift, null);

            holder.tv_gift_name = convertView.findViewById(R.id.tv_gift_name);
            holder.tv_gift_price = convertView.findViewById(R.id.tv_gift_price);
            holder.tvNum = convertView.findViewById(R.id.tv_num);
            holder.root_layout = convertView.findViewById(R.id.lly_root);
            holder.iv_gift_image = convertView.findViewById(R.id.iv_gift_image);
            // 为view设置标签
            convertView.setTag(holder);
        }
        else
        {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置礼物名字
        String giftName = list.get(position).getName();
        // Names longer than five characters are cut to five plus "...", so "ABCDEFG" becomes
        // "ABCDE...".
        if (giftName.length() > 5) {
            holder.tv_gift_name.setText(giftName.substring(0, 5) + "...");
        } else {
            holder.tv_gift_name.setText(giftName);
        }
        // 设置礼物价格
        DecimalFormat df = new DecimalFormat("##");
        // The "##" pattern prints no fraction digits, so 52.0 shows "52"; currency type "DIAMOND"
        // gets the diamond suffix and any other value, null included, the gold-bean suffix.
        holder.tv_gift_price.setText(df.format(list.get(position).getPrice()) + ("DIAMOND".equals(list.get(position).getCurrency_type()) ? "钻石" : "金豆"));
        // 设置礼物图片
        Glide.with(mContext).load(list.get(position).getIcon_url()).into(holder.iv_gift_image);
        // 设置礼物数量
        holder.tvNum.setText(list.get(position).getNum() + "");
        holder.tvNum.setVisibility(View.VISIBLE);
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both selection fields are updated from the tapped item before the redraw, so the
                // getters see the new choice at once.
                selectPosition = position;
                productsId = list.get(position).getProduct_id();
                Log.i("地址", list.get(position).getProduct_id() + "---" + list.get(position).getIcon_url());
                // Redraws every cell so the old highlight clears and the new one appears.
                notifyDataSetChanged();
                EventBusManager.getInstance().post(new MessageEvent("action_num_rv_gone"));
            }
        });
        // Applied on every getView so recycled cells never keep a stale selected state.
        if (position == selectPosition){
            holder.root_layout.setSelected(true);
        } else {
            holder.root_layout.setSelected(false);
        }

        return convertView;
    }

    class ViewHolder {
        public ImageView iv_gift_image;
        public TextView tv_gift_name;
        public TextView tv_gift_price;
        public TextView tvNum;
        public LinearLayout root_layout;
    }

    public int getProductsId() {
        return productsId;
    }

    /**
     * Returns the owned count of the selected gift, or 0 when the list is null, the index is out
     * of range or the entry is null.
     */
    public int getProductsNum() {
        if (list != null && selectPosition < list.size() && list.get(selectPosition) != null) {
            return list.get(selectPosition).getNum();
        } else {
            return 0;
        }
    }
}
