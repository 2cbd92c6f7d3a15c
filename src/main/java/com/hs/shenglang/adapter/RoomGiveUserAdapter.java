/*
 * Shows mic-seat occupants as selectable avatars for choosing gift recipients, with one check flag
 * per seat kept in checkList alongside list. setListState rebuilds the flags and preselects every
 * seat whose member id matches the id given at construction. A tap toggles one flag and restyles
 * that row directly, while allCheck sets every flag and redraws. getCheckUserId and getCheckNo
 * turn the checked seats into comma-separated member ids and mic numbers, in list order.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MicSeatsBean;
import com.braritec.android.ui.layout.SSImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomGiveUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MicSeatsBean> list;
    private Context mContext;
    /**
     * Same length and order as list; index i tells whether seat i is chosen.
     */
    private List<Boolean> checkList = new ArrayList<>();
    /**
     * Member id preselected each time the list is replaced.
     */
    private int mSlectMemberId;

    public RoomGiveUserAdapter(Context context, List<MicSeatsBean> list, int slectMemberId) {
        mContext = context;
        mSlectMemberId = slectMemberId;
        setListState(list);
    }

    /**
     * The list must be non-null here; flags reset to false before preselection, so earlier picks
     * do not carry over to a new list, and no notify is sent.
     */
    public void setListState(List<MicSeatsBean> list) {
        this.list = list;
        checkList.clear();
        for (int i = 0; i < list.size(); i++) {
            checkList.add(false);
        }
        setSelectMember();
    }

    public void setSelectMember() {
        // Every seat with a matching id is marked, so an id that appears twice checks both seats.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMember_id() == mSlectMemberId) {
                    checkList.set(i, true);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_user, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Only seats with member info and a non-zero member id get an avatar, label and click
        // listener here.
        if (list.get(position).getMember_info() != null && list.get(position).getMember_id() != 0) {
            // The avatar load skips the disk cache and animation, and shows head_bg if loading
            // fails.
            Glide.with(mContext).load(list.get(position).getMember_info().getAvatar_url()).apply(new RequestOptions().error(R.mipmap.head_bg).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()).into(holder.iv_user);
            // A host seat (member_host 1) is labeled as host instead of by its mic number.
            if (list.get(position).getMember_host() == 1) {
                holder.tv_content.setText("主持");
            } else {
                holder.tv_content.setText(getStrNum(list.get(position).getMic_num()));
            }
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles only this seat's flag and restyles this holder without notifying, so
                    // other rows are not rebound.
                    checkList.set(position, !checkList.get(position));
                    checkClick(position, holder);
                }
            });
            // Applied on every bind so a recycled holder shows this seat's checked state.
            checkClick(position, holder);
            holder.layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked seats get a yellow avatar border and a yellow label background; unchecked ones a
     * transparent border and a white background.
     */
    private void checkClick(int position, ViewHolder holder) {
        if (checkList.get(position)) {
            holder.iv_user.setSelected(true);
            holder.iv_user.setBorderColor(mContext.getResources().getColor(R.color.yellow_ffdb06));
            holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.corners_6_solid_yellow));
        } else {
            holder.iv_user.setSelected(false);
            holder.iv_user.setBorderColor(mContext.getResources().getColor(R.color.transparent));
            holder.tv_content.setBackground(mContext.getResources().getDrawable(R.drawable.corners_6_solid_white));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void allCheck(boolean check) {
        for (int i = 0; i < list.size(); i++) {
            checkList.set(i, check);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when no flag is false, including for an empty list.
     */
    public boolean isAllCheck() {
        for (int i = 0; i < list.size(); i++) {
            if (checkList.get(i) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins checked member ids with commas and drops the trailing comma: checked ids 12 and 34
     * give "12,34"; none checked gives "".
     */
    public String getCheckUserId() {
        String userIds = "";
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i)) {
                userIds = userIds + list.get(i).getMember_id() + ",";
            }
        }
        return userIds != "" ? userIds.substring(0, userIds.length() - 1) : userIds;
    }

    /**
     * Same joining for mic numbers: checked seats on mics 2 and 5 give "2,5".
     */
    public String getCheckNo() {
        String Num = "";
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i)) {
                Num = Num + list.get(i).getMic_num() + ",";
            }
        }
        return Num != "" ? Num.substring(0, Num.length() - 1) : "";
    }

    /**
     * Maps mic numbers 1 to 9 to labels built from the Chinese numeral; any other number gives "".
     */
    public String getStrNum(int num) {
        String str = "";
        switch (num) {
            case 1:
                str = "一麦";
                break;
            case 2:
                str = "二麦";
                break;
            case 3:
                str = "三麦";
                break;
            case 4:
                str = "四麦";
                break;
            case 5:
                str = "五麦";
                break;
            case 6:
                str = "六麦";
                break;
            case 7:
                str = "七麦";
                break;
            case 8:
                str = "八麦";
                break;
            case 9:
                str = "九麦";
                break;
        }
        return str;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_content;
        public SSImageView iv_user;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_user = itemView.findViewById(R.id.iv_user);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
