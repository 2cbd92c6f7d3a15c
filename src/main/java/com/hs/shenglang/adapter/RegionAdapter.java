package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.shenglang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of the region picker (provinces, cities, zones or streets). A subclass says what a
 * row shows through getItemText. The row at the select id is drawn as chosen; -1 means none.
 */
public abstract class RegionAdapter<T> extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter's own list: setData copies into it, and getData hands it out to be changed in
     * place.
     */
    private List<T> mData = new ArrayList<>();
    private int selectId = -1;

    public RegionAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * The text of the row at position.
     */
    public abstract String getItemText(RegionAdapter<T> adapter, T bean, int position);

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_region, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(getItemText(this, mData.get(position), position));
        // Set on every bind, because a reused row keeps the earlier row's state.
        boolean selected = position == selectId;
        tvName.setSelected(selected);
        tvName.setTextColor(mContext.getResources().getColor(selected ? R.color.app_main_color : R.color.black_2c3546));
        return convertView;
    }
}
