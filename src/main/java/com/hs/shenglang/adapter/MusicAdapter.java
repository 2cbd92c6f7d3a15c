/*
 * Lists songs from MusicListBean.ListBean rows, each showing a name, a singer and a start button,
 * in one of two modes chosen at construction. In the singing-page mode (isMyMusicPage true), the
 * row at selectPosition is drawn orange with a playing icon and the other rows get a play icon. In
 * the other mode every row shows an add icon. A start tap records its position, redraws all rows
 * and forwards the tap to the click listener, while long presses are forwarded only for rows other
 * than the selected one. Callers move the highlight with updateSelectPosition and swap the data
 * with updateData, and both redraw the whole list.
 */
package com.hs.shenglang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MusicListBean;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.SaveBeanUtils;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MusicListBean.ListBean> musicList;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private OnRecyclerItemClickListener mLongClickListener;
    private Context mContext;
    private boolean isMyMusicPage = false;      //是否来自房主的唱歌页面
    /**
     * -1 matches no row, so nothing is highlighted until a start tap or updateSelectPosition sets
     * a real position.
     */
    private int selectPosition = -1;        //是已点歌曲的选择状态

    /**
     * The list is a raw List, and its elements are treated as MusicListBean.ListBean when rows are
     * bound.
     */
    public MusicAdapter(Context context, List list) {
        this.mContext = context;
        this.musicList = list;
        isMyMusicPage = false;
    }

    public MusicAdapter(Context context, List list, boolean isMyMusicPage) {
        this.mContext = context;
        this.musicList = list;
        this.isMyMusicPage = isMyMusicPage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        SaveBeanUtils.getInstance().getMusicList();
        if (musicList != null && musicList.size() > 0) {
            viewHolder.tv_name.setText(musicList.get(position).getName());
            viewHolder.tv_singer.setText(musicList.get(position).getAuthor());

            viewHolder.iv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the position and then calling notifyDataSetChanged rebinds every
                    // row, so in the singing-page mode the previously highlighted row turns back
                    // to normal and this one turns orange. The click listener is invoked directly,
                    // so setRecyclerItemClickListener must be called before the first tap.
                    selectPosition = position;
                    viewHolder.isAdd = true;
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(v, position);
                }
            });


            //如果是点歌页面执行下面
            if (isMyMusicPage){
                if (position == selectPosition) {
                    viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.orange_ff8c06));
                    viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.orange_ff8c06));
                    viewHolder.iv_start.setImageResource(R.mipmap.house_btn_playing);
                } else {
                    viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black_2c3546));
                    viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.grey_8994a7));
                    viewHolder.iv_start.setImageResource(R.mipmap.house_btn_play_n);
                }
            }else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black_2c3546));
                viewHolder.tv_singer.setTextColor(mContext.getResources().getColor(R.color.grey_8994a7));
                viewHolder.iv_start.setImageResource(R.mipmap.house_btn_add_n);
            }
        }

        viewHolder.ll_root_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the row at selectPosition is not forwarded, and the long-click
                // listener is optional, hence the null check. Returning false reports the long
                // click as not consumed.
                if (position != selectPosition) {
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemClick(v, position);
                    }
                }
                return false;
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is ever bound in that case.
        return musicList == null ? 0 : musicList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_singer;
        public ImageView iv_start;
        public boolean isAdd = false;       //默认全部未添加,是否已经选择添加

        private LinearLayout ll_root_layout;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_music_item_name);
            tv_singer = (TextView) view.findViewById(R.id.tv_music_item_singer);
            iv_start = (ImageView) view.findViewById(R.id.iv_music_item_start);
            ll_root_layout = (LinearLayout) view.findViewById(R.id.ll_root_layout);

        }
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setLongClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mLongClickListener = onItemClickListener;
    }


    /**
     * Any position outside the list, such as -1, clears the highlight because no row matches it.
     */
    public void updateSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The given list becomes the backing data as is, and every row rebinds against it.
     */
    public void updateData(List<MusicListBean.ListBean> list) {
        this.musicList = list;
        notifyDataSetChanged();
    }
}
