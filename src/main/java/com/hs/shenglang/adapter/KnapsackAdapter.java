/*
 * Lists bag items from a list of BagsBean, showing each item's name, count and icon. DIAMOND and
 * GOLD items also get a price line with the figure colored blue through Html.fromHtml. Cells reuse
 * an inflated item_knapsack view through the ViewHolder kept in its tag. getItem returns null and
 * getItemId returns 0, so callers work by position against the list they passed in.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.BagsBean;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class KnapsackAdapter extends BaseAdapter {
    private LayoutInflater mlayoutInflater;
    /**
     * The empty default is replaced by the constructor argument. The adapter reads the caller's
     * list itself, so changes to that list show after notifyDataSetChanged.
     */
    private List<BagsBean> bagsBeansTotals = new ArrayList<>();

    private Context mContext;
    public KnapsackAdapter(Context mContext, List<BagsBean> bagsBeansTotals) {
        this.mlayoutInflater = LayoutInflater.from(mContext);
        this.bagsBeansTotals = bagsBeansTotals;
        this.mContext = mContext;
    }

    public int getCount() {
        return bagsBeansTotals.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh cell inflates and looks up its views; a recycled one takes the ViewHolder
        // from its tag.
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_knapsack, null);
            holder = new ViewHolder();

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.ivTopImg = (ImageView) convertView.findViewById(R.id.iv_top_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(bagsBeansTotals.get(position).getName());
        // Appending "" makes the count a String, so setText shows it as text rather than using it
        // as a string resource id.
        holder.tvNum.setText(bagsBeansTotals.get(position).getNum() + "");

        String currency_type = bagsBeansTotals.get(position).getCurrency_type();

        // Only DIAMOND and GOLD show a price; any other or missing type clears tvContent.
        if ("DIAMOND".equals(currency_type)){
            // The price sits inside a font tag, so only the number turns blue; the text around it
            // keeps the default color.
            holder.tvContent.setText(Html.fromHtml("价值"+ "<font color ='#3E82F7'>"+bagsBeansTotals.get(position).getPrice()+"</font>" + "钻"));
        }else if ("GOLD".equals(currency_type)){
            holder.tvContent.setText(Html.fromHtml("价值"+ "<font color ='#3E82F7'>"+bagsBeansTotals.get(position).getPrice()+"</font>" + "金币"));
        }else {
            holder.tvContent.setText("");
        }

        ImageLoader.getInstance().load(mContext,bagsBeansTotals.get(position).getIcon_url(),holder.ivTopImg,R.color.white);




        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public TextView tvContent;
        public TextView tvNum;
        public ImageView ivTopImg;
    }
}
