/*
 * Lists articles with a title, a description and a time, and reports taps on a row to a listener
 * set from outside. onBindViewHolder converts the seconds-based add_time to milliseconds for the
 * NIM UI kit's TimeUtil. It also attaches a new click handler on every bind that forwards the
 * bound position. setRecyclerItemClickListener must be called before any row is tapped, because
 * the handler calls the listener directly.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.ArticeListBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ArticeListBean> list;

    public ArticleAdapter(Context mContext, List<ArticeListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The long literal 1000l makes the product a long, so a seconds value above about
        // 2,147,483 does not wrap around in int arithmetic; 60 becomes 60000 ms.
        viewHolder.tv_time.setText(TimeUtil.getTimeShowString(list.get(position).getAdd_time() * 1000l, false));
        viewHolder.tv_title.setText(list.get(position).getTitle());
        viewHolder.tv_content.setText(list.get(position).getDescription());
        // The handler captures the position from bind time; if items move without a rebind, the
        // index it reports can differ from the row's current place.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content, tv_time;
        private LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_msg_title);
            tv_content = (TextView) view.findViewById(R.id.tv_msg_content);
            tv_time = (TextView) view.findViewById(R.id.tv_msg_time);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
