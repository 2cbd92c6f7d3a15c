/*
 * Renders microphone seats, one item per MicSeatsBean, in the item_microphone layout. An empty
 * seat (member id 0 or no member info) shows a seat label, a count of 0 and a seat image chosen by
 * its status. An occupied seat shows the avatar, nickname, mic count and a mute icon. A separate
 * list, micTimerList, is read at the same positions to show countdown seconds. The mic-count text
 * is only visible in "GUILD" rooms whose mic_count_status is 1. updateMic and openMicStatistics
 * change state and redraw every item, and clicks go to the listener set by
 * setRecyclerItemClickListener.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.image.ImageLoader;

import java.util.List;

public class RoomMicrophoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private String TAG = "RoomMicrophoneAdapter";
    private List<MicSeatsBean> list;
    /**
     * Seconds for each seat, indexed like list; a value such as 15 is shown as "15s", and zero or
     * less hides the timer.
     */
    private List<Integer> micTimerList;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Room details shared with the caller; openMicStatistics writes into this object, not into a
     * copy.
     */
    private RoomDetailBean roomInfobean;

    public RoomMicrophoneAdapter(Context mContext, List<MicSeatsBean> list, List<Integer> micTimerList, RoomDetailBean roomInfobean) {
        this.list = list;
        this.micTimerList = micTimerList;
        this.mContext = mContext;
        this.roomInfobean = roomInfobean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_microphone, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Swaps in the new list reference and rebinds every item, so getItemCount follows the new
     * list's size.
     */
    public void updateMic(List<MicSeatsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag on the shared room bean; onBindViewHolder shows mic counts only when this is
     * 1 and the room type is "GUILD".
     */
    public void openMicStatistics(int status) {
        roomInfobean.setMic_count_status(status);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHoder = (ViewHolder) holder;

        LogUtils.i(TAG, "status :" + list.get(position).getStatus());
        // A seat counts as empty if either check holds, so a member id of 5 with null member info
        // still renders as empty.
        if (list.get(position).getMember_id() == 0 || list.get(position).getMember_info() == null) {
            // Position 8 gets a fixed label and the boss seat image; any other position shows its
            // number, e.g. position 3 becomes "3号麦".
            if (position == 8) {
                viewHoder.number_tv.setText("老板位");
            } else {
                viewHoder.number_tv.setText(position + "号麦");
            }
            viewHoder.tv_static.setText("0");
            viewHoder.iv_mic_style.setVisibility(View.GONE);
            // Only status 1 counts as unlocked; 0, 2 or any other value shows the no-seat image.
            if (list.get(position).getStatus() != 1) {
                //锁定
                viewHoder.user_image.setImageResource(R.mipmap.house_icon_noseat);
            } else {
                //解锁
                viewHoder.user_image.setImageResource(position == 8 ? R.mipmap.house_icon_seat_boss : R.mipmap.house_icon_seat);
            }
        } else {
            // A locked occupied seat hides the avatar behind the no-seat image, but the nickname,
            // count and mute icon below are still set.
            if (list.get(position).getStatus() != 1) {
                //锁定
                viewHoder.user_image.setImageResource(R.mipmap.house_icon_noseat);
            } else {
                //解锁
                if (!TextUtils.isEmpty(list.get(position).getMember_info().getAvatar_url()))
                    ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(list.get(position).getMember_info().getAvatar_url()), viewHoder.user_image, new int[]{R.mipmap.icon_default_user_big});
                else
                    viewHoder.user_image.setImageResource(R.mipmap.house_icon_seat);
            }
            viewHoder.number_tv.setText(list.get(position).getMember_info().getNickname());
            if (list != null && list.get(position) != null && list.get(position).getMember_info() != null)
                viewHoder.tv_static.setText(list.get(position).getMember_info().getMic_count() + "");
            else
                viewHoder.tv_static.setText("0");
            // A mute_mic of 0 hides the mute icon; any other value shows it.
            if (list.get(position).getMember_info().getMute_mic() == 0)
                viewHoder.iv_mic_style.setVisibility(View.GONE);
            else
                viewHoder.iv_mic_style.setVisibility(View.VISIBLE);
        }
        // The timer text only changes when this item is rebound, so the caller must update
        // micTimerList and notify for it to count down.
        if (micTimerList != null && micTimerList.get(position) > 0) {
            viewHoder.tv_mic_timer.setText(micTimerList.get(position) + "s");
            viewHoder.tv_mic_timer.setVisibility(View.VISIBLE);
        } else {
            viewHoder.tv_mic_timer.setVisibility(View.GONE);
        }

        // The tv_static text is set above for every seat, but its visibility is decided here; a
        // seat with null member info stays hidden even when statistics are on.
        if (roomInfobean.getType().equals("GUILD") && roomInfobean.getMic_count_status() == 1 && list != null && list.get(position) != null && list.get(position).getMember_info() != null) {
            viewHoder.tv_static.setVisibility(View.VISIBLE);
        } else {
            viewHoder.tv_static.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and captures this bind's position;
        // mOnItemClickListener must be set before any tap.
        viewHoder.mic_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from list alone, while micTimerList is read at the same positions.
        return list.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the views of one seat item so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView number_tv, tv_mic_timer, tv_static;
        private ImageView user_image, iv_mic_style;

        private LinearLayout mic_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            number_tv = itemView.findViewById(R.id.mic_tv);
            tv_mic_timer = itemView.findViewById(R.id.tv_mic_timer);
            tv_static = itemView.findViewById(R.id.tv_static);
            mic_layout = itemView.findViewById(R.id.mic_layout);
            user_image = itemView.findViewById(R.id.mic_image);
            iv_mic_style = itemView.findViewById(R.id.iv_mic_style);
        }
    }
}
