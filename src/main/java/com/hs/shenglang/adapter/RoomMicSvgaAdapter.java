/*
 * Plays chat-room emoji animations over the mic seat of the message's sender. updateSvga parses an
 * incoming ChatRoomMessage's attachment, finds the seat whose occupant sent it, stores the message
 * in svgaMessageList at that seat's index and triggers a rebind. Binding replays whatever message
 * a seat holds: dynamic emoji only animate, while interact emoji also show a result image once the
 * animation ends. A successful start schedules a 3-second timer that hides both views and clears
 * the seat's slot, so the message is not shown again on later binds.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.SvgaUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.util.LogUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 房间麦位
 */
public class RoomMicSvgaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "RoomMicSvgaAdapter";
    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<MicSeatsBean> micList;
    /**
     * Holds at most one pending message per seat, parallel to micList by index. A null entry means
     * there is nothing to show.
     */
    private List<ChatRoomMessage> svgaMessageList;

    public RoomMicSvgaAdapter(Context context, List<MicSeatsBean> micList) {
        this.micList = micList;
        this.mContext = context;
        // Sized once from the initial seat list, so later micList values must not have more seats
        // than this, or set and get go out of range.
        svgaMessageList = new ArrayList<>();
        for(int i=0;i<micList.size();i++){
            svgaMessageList.add(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mic_svga, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void updateSvga(List<MicSeatsBean> micList,ChatRoomMessage message) {
        this.micList = micList;
        if(message == null) return;
        // The attachment is serialized to JSON with Gson and read back as CustomRoomMsgExtBean to
        // reach the sender id and the message content.
        CustomRoomMsgExtBean msgExtBean = GsonTools.fromJson(new Gson().toJson(message.getAttachment()), CustomRoomMsgExtBean.class);
        for (int i = 0; i < this.micList.size(); i++) {
            // Only the first seat whose member_info id equals the sender's id receives the
            // message. If no seat matches, the message is dropped and no refresh is requested. A
            // newer message for the same seat replaces the older one.
            if (this.micList.get(i) != null && this.micList.get(i).getMember_info() != null && msgExtBean.getData().getMemberBean().getMemberId() == this.micList.get(i).getMember_info().getId() ) {
                LogUtils.e(TAG,"播放麦位互动表情");
                svgaMessageList.set(i,message);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Both views start hidden on every bind, so a recycled holder never keeps another seat's
        // animation or result image.
        mHolder.mic_svga.setVisibility(View.GONE);
        mHolder.mic_svga_png.setVisibility(View.GONE);
        if (micList != null && micList.get(position) != null && micList.get(position).getMember_info() != null && micList.get(position).getMember_id() != 0) {
            if (svgaMessageList != null && svgaMessageList.get(position) != null && svgaMessageList.get(position).getAttachment() != null) {
                CustomRoomMsgExtBean msgExtBean = GsonTools.fromJson(new Gson().toJson(svgaMessageList.get(position).getAttachment()), CustomRoomMsgExtBean.class);
                // The message is checked again against the seat's current occupant, so nothing
                // plays if the seat has changed hands since updateSvga stored it.
                if (msgExtBean.getData().getMemberBean().getMemberId() == micList.get(position).getMember_info().getId() ) {
                    if(msgExtBean.getData().getMsgContent().contains("[dynamic:")){
                        //播放大表情
                        SvgaUtils.playSvga(mContext, msgExtBean, mHolder.mic_svga, false, new SvgaUtils.SvgaPlayListener() {
                            @Override
                            public void playSucces() {
                                startTimer(3,position,mHolder.mic_svga,mHolder.mic_svga_png);
                            }

                            @Override
                            public void playError() {

                            }

                            @Override
                            public void fileNotExists() {

                            }

                            @Override
                            public void playEnd() {

                            }
                        });
                    }else if(msgExtBean.getData().getMsgContent().contains("[interact:")){
                        SvgaUtils.playSvga(mContext, msgExtBean, mHolder.mic_svga,
                                !msgExtBean.getData().getMsgContent().equals("[interact:1]"), new SvgaUtils.SvgaPlayListener() {
                            @Override
                            public void playSucces() {
                                startTimer(3,position,mHolder.mic_svga,mHolder.mic_svga_png);
                            }

                            @Override
                            public void playError() {

                            }

                            @Override
                            public void fileNotExists() {

                            }

                            @Override
                            public void playEnd() {
                                LogUtils.e(TAG,"麦位互动表情svga播放结束,显示结果图片");
                                // Once the interact animation finishes, Glide loads the image from
                                // getResult() into the PNG view over the seat.
                                mHolder.mic_svga_png.setVisibility(View.VISIBLE);
                                Glide.with(mContext)
                                        .load(msgExtBean.getData().getResult())
                                        .into(mHolder.mic_svga_png);
                            }
                        });
                    }
                }
            }
        }
        mHolder.mic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set through
                // setRecyclerItemClickListener before seats become clickable.
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    private void startTimer(int s, int postion, SVGAImageView mic_svga, View mic_svga_png) {
        LogUtils.e(TAG,"麦位互动表情开始播放，开始计时器3秒");
        // With s = 3, the timer runs 3000 ms and ticks every 1000 ms. The ticks are ignored; only
        // onFinish acts.
        new CountDownTimer(s * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                if(mic_svga != null && mic_svga_png != null && svgaMessageList != null){
                    LogUtils.e(TAG,"麦位互动表情3秒计时结束，隐藏表情图");
                    mic_svga.setVisibility(View.GONE);
                    mic_svga_png.setVisibility(View.GONE);
                    // Clearing the slot is what stops later binds of this seat from replaying the
                    // same message.
                    svgaMessageList.set(postion,null);
                }
            }
        }.start();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return micList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mic_layout;
        private SVGAImageView mic_svga;
        private ImageView mic_svga_png;
        private SVGAParser parser = new SVGAParser(mContext);

        public ViewHolder(View itemView) {
            super(itemView);
            mic_layout = itemView.findViewById(R.id.mic_layout);
            mic_svga = itemView.findViewById(R.id.mic_svga);
            mic_svga_png = itemView.findViewById(R.id.mic_svga_png);
        }
    }
}
