/*
 * Shows the user's saved music list. Tapping a track posts a play event carrying that track. A
 * long press opens a menu dialog that deletes the track, saves the shortened list and posts a
 * delete event with its index. selectPosition tracks the highlighted track and is adjusted on
 * delete to stay on the same track where possible. The host can move the highlight through the two
 * updateSelectPosition methods or replace the list through update.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.MusicAdapter;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.MusicListBean;
import com.hs.shenglang.databinding.FragmentRecycleBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.RoomMenuCommonDialog;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class MyMusicPage extends BaseFragment<FragmentRecycleBinding, IPresenter> {

    private MusicAdapter mAdapter;
    /**
     * Static, so every instance of this fragment shares one list; update or a delete in one
     * instance is seen by all of them.
     */
    private static List<MusicListBean.ListBean> listBeans;
    /**
     * Index of the highlighted track, passed to the adapter after each change.
     */
    private int selectPosition;

    public static MyMusicPage newInstance() {
        return new MyMusicPage();
    }
    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recycle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListener();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    private void initListener() {
        // Reloaded from storage each time initData runs, replacing any list set earlier through
        // update.
        listBeans = SaveBeanUtils.getInstance().getMusicList();
        mAdapter = new MusicAdapter(getContext(), listBeans, true);
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPosition = position;
                MusicListBean.ListBean listBean = listBeans.get(position);
                // Only selectPosition changes here; the adapter's highlight is left as it is.
                EventBusManager.getInstance().post(new MessageEvent("action_play_list_music",listBean));//选择播放音乐
            }
        });
        mAdapter.setLongClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "长按音乐" + position);
                RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(getActivity());//删除音乐
                dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(String text, int resId) {
                        // Any dialog item deletes the long-pressed track, since text and resId are
                        // not checked.
                        listBeans.remove(position);
                        SaveBeanUtils.getInstance().saveMusicList(listBeans);
                        EventBusManager.getInstance().post(new MessageEvent("action_delete_list_music",position));//删除播放列表管理个人音乐数据
                        // Deleting the selected track resets the highlight to 0. Deleting an
                        // earlier track shifts it down, e.g. selected 3 with 1 deleted gives 2.
                        // Deleting a later track leaves it unchanged.
                        if (selectPosition == position) {
                            selectPosition = 0;
                        } else if (selectPosition >= position && selectPosition > position) {
                            selectPosition = selectPosition - 1;
                        }
                        mAdapter.updateSelectPosition(selectPosition);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 更新音乐列表
     *
     * @param mlistBeans
     */
    public void update(List<MusicListBean.ListBean> mlistBeans) {
        // Stores the new list reference, and the adapter is updated only if it already exists; if
        // initData runs afterwards, the list is reloaded from storage.
        listBeans = mlistBeans;
        if (mAdapter != null) {
            mAdapter.updateData(listBeans);
        }
    }

    /**
     * 播放模式切换或下一首、上一首
     *
     * @param xunhuan
     */
    public void updateSelectPosition(boolean xunhuan) {
        if (xunhuan) {//按列表循环播放
            // Wraps around, e.g. with 4 tracks, 3 becomes 0. An empty list keeps the position at 0.
            selectPosition = listBeans.isEmpty() ? 0 : (selectPosition + 1) % listBeans.size();
        } else {//上一首
            // Steps back one without wrapping: 2 becomes 1, and both 1 and 0 become 0.
            selectPosition = selectPosition - 1 > 0 ? selectPosition - 1 : 0;
        }
        if (mAdapter != null) {
            mAdapter.updateSelectPosition(selectPosition);
        }
    }

    /**
     * 设置选中的音乐位置
     *
     * @param res
     */
    public void updateSelectPosition(int res) {
        // Stored as given, with no range check against the list size.
        this.selectPosition = res;
        if (mAdapter != null) {
            mAdapter.updateSelectPosition(selectPosition);
        }
    }
}
