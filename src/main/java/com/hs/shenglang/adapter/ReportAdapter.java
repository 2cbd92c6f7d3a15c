package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.TagBean;

import java.util.List;

/**
 * Grid of report reasons. At most one is chosen at a time, marked by the tag's select flag;
 * tapping the chosen one again clears it.
 */
public class ReportAdapter extends BaseAdapter {
    private Context mContext;
    private List<TagBean> tagBeans;
    private LayoutInflater mlayoutInflater;

    public ReportAdapter(Context context, List<TagBean> tagBeans) {
        this.mContext = context;
        this.tagBeans = tagBeans;
        this.mlayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The id of the chosen reason, or 0 when none is chosen.
     */
    public int getSelectTagId() {
        for (TagBean bean : tagBeans) {
            if (bean.isSelect()) {
                return bean.getId();
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return tagBeans == null ? 0 : tagBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return tagBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tvTag;
        if (convertView == null) {
            convertView = mlayoutInflater.inflate(R.layout.item_report, parent, false);
            tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(tvTag);
        } else {
            tvTag = (TextView) convertView.getTag();
        }
        final TagBean bean = tagBeans.get(position);
        tvTag.setText(bean.getName());
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !bean.isSelect();
                for (TagBean tag : tagBeans) {
                    tag.setSelect(false);
                }
                bean.setSelect(select);
                notifyDataSetChanged();
            }
        });
        // Styling is set on every bind because a reused view keeps the earlier row's look.
        tvTag.setBackgroundResource(bean.isSelect() ? R.drawable.corners_4_solid_fff140 : R.drawable.corners_4_solid_ecedf1);
        tvTag.setTextColor(mContext.getResources().getColor(bean.isSelect() ? R.color.black_2c3546 : R.color.grey_8994a7));
        return convertView;
    }
}
