/*
 * Shows an operation log. Each row lists the operator's nickname, the action description, the
 * nickname of the member acted on, and a date. Binding pulls all four values from the list item at
 * the position, and the date comes from getDateToString, which reads add_time as seconds since the
 * epoch. A null list gives zero rows instead of failing.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.OperateLogBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActionLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OperateLogBean.ListBean> list;

    public ActionLogAdapter(Context mContext, List<OperateLogBean.ListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_log_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_user.setText(list.get(position).getOperate_nickname());
        viewHolder.tv_action.setText(list.get(position).getDescription());
        viewHolder.tv_to_user.setText(list.get(position).getOperated_nickname());
        viewHolder.tv_time.setText(getDateToString(list.get(position).getAdd_time()));

    }

    /**
     * Multiplies seconds by 1000 to get the milliseconds Date expects, then formats only the day
     * in the device's default time zone. For example, 86400 becomes 86400000 ms and gives
     * 1970-01-02 where that zone is UTC. A new formatter is built on each call, so no formatter
     * state is shared between calls.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sf.format(d);
        return dateStr;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user;
        public TextView tv_to_user;
        public TextView tv_time;
        public TextView tv_action;

        /**
         * Holder fields map to the tv_action_log_* ids in item_action_log_list.
         */
        public ViewHolder(View view) {
            super(view);
            tv_user = (TextView) view.findViewById(R.id.tv_action_log_user);
            tv_to_user = (TextView) view.findViewById(R.id.tv_action_log_to_user);
            tv_time = (TextView) view.findViewById(R.id.tv_action_log_time);
            tv_action = (TextView) view.findViewById(R.id.tv_action_log_action);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
