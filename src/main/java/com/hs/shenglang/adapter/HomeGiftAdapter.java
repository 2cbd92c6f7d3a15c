/*
 * Fills a BaseAdapter grid of gift cells from a ProductsBean and keeps one cell selected. getView
 * shows each cell's shortened name, its price with a currency label, and its icon, and highlights
 * only the cell at selectPosition. Tapping a cell moves selectPosition, redraws the visible cells
 * so the highlight follows, and posts an "action_num_rv_gone" MessageEvent through
 * EventBusManager. getProductsId reads the id of the selected product, which is the first product
 * until a cell is tapped.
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
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.ProductsBean;
import com.braritec.android.basic.integration.EventBusManager;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;

public class HomeGiftAdapter extends BaseAdapter {
    private LayoutInflater mlayoutInflater;
    private ProductsBean list;
    private Context mContext;
    /**
     * Index into getList() of the highlighted product; it starts at 0, so the first product counts
     * as selected before any tap.
     */
    private int selectPosition = 0;


    public HomeGiftAdapter(Context context, ProductsBean mProductsBean) {
        this.mlayoutInflater = LayoutInflater.from(context);
        this.list = mProductsBean;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.getCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a fresh cell is inflated and has its views looked up; a recycled cell takes the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_give_gift, null);
            holder = new ViewHolder();
            holder.tv_gift_name = convertView.findViewById(R.id.tv_gift_name);
            holder.tv_gift_price = convertView.findViewById(R.id.tv_gift_price);
            holder.root_layout = convertView.findViewById(R.id.lly_root);
            holder.iv_gift_image = convertView.findViewById(R.id.iv_gift_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = list.getList().get(position).getName();

        // Names longer than five characters are cut to five plus an ellipsis, so "ABCDEFG" shows
        // as "ABCDE..."; a name of exactly five characters shows whole.
        if (name.length() > 5) {
            holder.tv_gift_name.setText(name.substring(0, 5) + "...");
        } else {
            holder.tv_gift_name.setText(name);
        }


        // The "##" pattern prints no fraction digits, so a price of 520.0 shows as "520". The
        // suffix is the diamond label when currency_type is DIAMOND and the gold-coin label for
        // any other value.
        DecimalFormat df = new DecimalFormat("##");
        holder.tv_gift_price.setText(df.format(list.getList().get(position).getPrice()) + (list.getList().get(position).getCurrency_type().equals("DIAMOND") ? "钻石" : "金币"));
        Glide.with(mContext).load(list.getList().get(position).getIcon_url()).into(holder.iv_gift_image);

        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                Log.i("礼物", list.getList().get(position).getIcon_url());
                // Rebinding the visible cells clears the previous cell's selected state and sets
                // it on the tapped one.
                notifyDataSetChanged();
                EventBusManager.getInstance().post(new MessageEvent("action_num_rv_gone"));
            }
        });


        // Both branches run because cells are recycled; without the else, a reused view would keep
        // an old highlight.
        if (position == selectPosition) {
            holder.root_layout.setSelected(true);
        } else {
            holder.root_layout.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_gift_name;
        public TextView tv_gift_price;
        public LinearLayout root_layout;
        public ImageView iv_gift_image;
    }

    public int getProductsId() {
        // Returns 0 when the bean or its list is missing or empty; otherwise it returns the id at
        // selectPosition.
        if (list != null && list.getList() != null && !list.getList().isEmpty()) {
            int product_id = list.getList().get(selectPosition).getId();
            Log.i("礼物", "礼物页 :" + product_id);
            return product_id;
        } else {
            return 0;
        }
    }

}
