/*
 * Draws a speaking ring over each mic seat whose occupant is talking. Callers pass volume reports
 * to updateSelectSpeakers, which marks matching seats with speaker 1, and call
 * updateNormalSpeakers to set every seat back to 0. Both methods take the seat list and write the
 * flags into its beans in place. Binding plays the ring animation once per marking and uses the
 * paying flag so that a ring already running is not restarted. When the animation ends, it clears
 * that flag and hides the ring.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.SpeakersBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.SvgaUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 麦位说话光圈
 */
public class RoomMicSpeakersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Seat beans shared with the caller. The speaker and paying flags are written into them
     * directly.
     */
    private List<MicSeatsBean> list;

    public RoomMicSpeakersAdapter(Context context, List<MicSeatsBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_micspeakers, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void updateSelectSpeakers(List<SpeakersBean> micSpeakers,List<MicSeatsBean> list){
        this.list=list;
        // With a null or empty report, only the list reference is swapped and no refresh is
        // requested.
        if(micSpeakers != null && micSpeakers.size()>0){
            List<Integer> speakersUIds = new ArrayList<>();
            for(int i=0;i<micSpeakers.size();i++){
                //是他人的uid
                if(micSpeakers.get(i).getUid() != 0 && micSpeakers.get(i).getVolume()>0){
                    for(int j=0;j<this.list.size();j++){
                        if(this.list.get(j).getMember_id() == micSpeakers.get(i).getUid()){
                            speakersUIds.add(this.list.get(j).getMember_id());
                        }
                    }
                }else if(micSpeakers.get(i).getUid()==0 && micSpeakers.get(i).getVolume()>0){
                       //是自己在说话
                    for(int j=0;j<this.list.size();j++){
                        if(this.list.get(j).getMember_id() == UserInfoUtils.getInstance().getMemberId()){
                            speakersUIds.add(this.list.get(j).getMember_id());
                        }
                    }
                }
            }
            // Flags are only raised here, never lowered, so a seat stays marked until
            // updateNormalSpeakers runs. Example: with reports {uid 0, volume 20} and {uid 57,
            // volume 0}, local id 12 and seats holding 12 and 57, only the seat holding 12 is
            // marked.
            if(speakersUIds.size() > 0){
                for(int i=0;i<speakersUIds.size();i++){
                    for(int j=0;j<this.list.size();j++){
                        if(speakersUIds.get(i) == this.list.get(j).getMember_id()){
                            this.list.get(j).setSpeaker(1);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void updateNormalSpeakers(List<MicSeatsBean> list){
        this.list=list;
        for(int j=0;j<this.list.size();j++){
            this.list.get(j).setSpeaker(0);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // While paying is 1, a ring is already playing for this item, so rebinding leaves the view
        // untouched rather than restarting or hiding it.
        if(list.get(position).getPaying() == 0) {
            if (list.get(position).getSpeaker() == 1) {
                mHolder.speaker_circle_svga.setVisibility(View.VISIBLE);
                // Set before playback starts, so any bind during the animation skips the branch
                // above.
                list.get(position).setPaying(1);
                SvgaUtils.playSpeakerCircleSvga(mContext, mHolder.speaker_circle_svga, new SvgaUtils.SvgaPlayListener() {
                    @Override
                    public void playSucces() {

                    }

                    @Override
                    public void playError() {

                    }

                    @Override
                    public void fileNotExists() {

                    }

                    @Override
                    public void playEnd() {
                        // Clears the item at the position captured at bind time, which lets the
                        // next marking play again.
                        list.get(position).setPaying(0);
                        mHolder.speaker_circle_svga.setVisibility(View.INVISIBLE);
                    }
                });
            }else{
                mHolder.speaker_circle_svga.setVisibility(View.INVISIBLE);
            }
        }
        mHolder.mic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener without a null check, so setRecyclerItemClickListener must
                // run before any seat can be clicked.
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SVGAImageView speaker_circle_svga;
        private LinearLayout mic_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            speaker_circle_svga = itemView.findViewById(R.id.speaker_circle_svga);
            mic_layout = itemView.findViewById(R.id.mic_layout);
        }
    }
}
