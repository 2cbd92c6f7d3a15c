/*
 * Supplies room background images to an AdapterView and marks a single selected item. getView
 * loads a mipmap named room_bg plus the one-based position, so the list supplies only the count
 * and its strings are never read. Tapping an image stores it as selectPosition, redraws every item
 * so the mark moves, then tells the listener. Views are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hs.shenglang.R;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.util.List;

public class BackgroundImageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mlayoutInflater;
    private List<String> list;

    public BackgroundImageAdapter(Context context, List<String> list, int selectPosition) {
        mlayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mContext = context;
        this.selectPosition = selectPosition;
    }

    /**
     * Field initializers run before the constructor body, so the value passed to the constructor
     * replaces this 0.
     */
    private int selectPosition = 0;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        public ImageView iv_background_image;
        public ImageView iv_select_image;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final int position;
        position = i;
        // A null view means there is nothing to recycle: inflate the layout and cache the
        // looked-up views in its tag; otherwise reuse the cached holder.
        if (view == null) {
            view = mlayoutInflater.inflate(R.layout.item_background_image, null);
            holder = new ViewHolder();
            holder.iv_background_image = (ImageView) view.findViewById(R.id.iv_background_image);
            holder.iv_select_image = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Resource names are one-based: position 0 loads room_bg1 and position 2 loads room_bg3.
        // getIdentifier returns 0 when no mipmap with that name exists.
        holder.iv_background_image.setImageResource(getResId("room_bg" + (i + 1), mContext));
        holder.iv_background_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectPosition must change before notifyDataSetChanged, so the redraw hides the
                // old mark and shows the new one.
                selectPosition = position;
                notifyDataSetChanged();
                mOnItemClickListener.onItemClick(view, position);
            }
        });
        // Every bind sets the mark's visibility both ways, so a recycled view never keeps a stale
        // mark.
        if (i == selectPosition) {
            holder.iv_select_image.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select_image.setVisibility(View.GONE);
        }
        return view;
    }

    public int getResId(String name, Context context) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
