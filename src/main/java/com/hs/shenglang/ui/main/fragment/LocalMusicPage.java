/*
 * Lists the audio files in the device's shared media store and lets the user choose one to play.
 * When data is set up, initListener runs getmusic on the calling thread and shows the results in a
 * vertical RecyclerView. Tapping a row shows a toast and posts a MessageEvent with the action
 * "action_play_local_music" and the tapped track through EventBusManager, so whatever subscribes
 * to that event does the playing.
 */
package com.hs.shenglang.ui.main.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicPage extends BaseFragment<FragmentRecycleBinding, IPresenter> {
    public static LocalMusicPage newInstance() {
        return new LocalMusicPage();
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recycle;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListener();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initListener() {

        // getmusic appends to the fresh empty list passed in and returns it, so stringList is the
        // exact list the adapter shows.
        List<MusicListBean.ListBean> stringList = getmusic(mContext, new ArrayList<>());
        MusicAdapter adapter = new MusicAdapter(getContext(), stringList);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {ToastUtil.getInstance().showAsCenter("已添加到我的歌单");
                // The position indexes stringList, the same list the adapter was built from, so it
                // matches the tapped row.
                MusicListBean.ListBean musicListBean = stringList.get(position);
                EventBusManager.getInstance().post(new MessageEvent("action_play_local_music", musicListBean));
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mBinding.recyclerView.setAdapter(adapter);

    }

    /**
     * Queries external audio in the media store's default sort order and appends one ListBean per
     * row to the given list, then returns that same list.
     */
    public static List<MusicListBean.ListBean> getmusic(Context context, List<MusicListBean.ListBean> list) {

        ContentResolver musicResolver = context.getContentResolver();// 获取ContentResolver
        Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER); // 得到cursor
        while (musicCursor.moveToNext()) {
            String title = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
            String artist = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            String path = musicCursor.getString(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

            // MediaStore reports DURATION in milliseconds.
            int duration = musicCursor.getInt(musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            // Only title, artist, path and duration come from the cursor; every other constructor
            // argument is a fixed constant, the same for each track.
            MusicListBean.ListBean listBean = new MusicListBean.ListBean(-1, title, artist, path, "", 1, 123, duration);
            list.add(listBean);
        }
        // The cursor is closed only after the loop finishes, so an exception while reading a row
        // leaves it open.
        musicCursor.close();
        return list;
    }
}
