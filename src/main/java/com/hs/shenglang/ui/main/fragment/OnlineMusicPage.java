/*
 * Shows a list of online music entries in a vertical RecyclerView and turns a tap on an entry into
 * an event. newInstance stores the list in the fragment arguments, and initData reads it back and
 * wires the adapter, so pages have to be created through newInstance. A tap shows a centered toast
 * and posts a MessageEvent carrying the tapped entry on the shared EventBus, leaving any playback
 * to whatever subscribes to that action.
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
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.ToastUtil;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;
import java.util.List;

public class OnlineMusicPage extends BaseFragment<FragmentRecycleBinding, IPresenter> {

    private List<MusicListBean.ListBean> musicListBean;

    /**
     * The list travels in the fragment arguments, so each page keeps its own and a page the
     * system restores gets it back.
     */
    public static OnlineMusicPage newInstance(List<MusicListBean.ListBean> musicList) {
        OnlineMusicPage onlineMusicPage = new OnlineMusicPage();
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list passed in also implements
        // Serializable, so callers should hand over something like an ArrayList.
        args.putSerializable("list", (Serializable) musicList);
        onlineMusicPage.setArguments(args);
        return onlineMusicPage;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Unchecked cast of what newInstance stored, so the "list" key here must match the key
        // used there.
        musicListBean = (List<MusicListBean.ListBean>) getArguments().getSerializable("list");
        initListener();
    }

    private void initListener() {
        Log.i(TAG, "musicListBean" + musicListBean);
        MusicAdapter musicAdapter = new MusicAdapter(getContext(), musicListBean);
        musicAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                ToastUtil.getInstance().showAsCenter("已添加到我的歌单");
                // The position indexes the same list the adapter was built from, so item positions
                // and list entries line up.
                MusicListBean.ListBean listBean = musicListBean.get(positon);
                EventBusManager.getInstance().post(new MessageEvent("action_play_online_music", listBean));
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(musicAdapter);


    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recycle;
    }


    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
