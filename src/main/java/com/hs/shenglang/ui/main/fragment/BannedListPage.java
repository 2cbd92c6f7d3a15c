/*
 * Shows a list of banned members that is passed in at creation, and lets a tap on an item lift
 * that ban through the server. newInstance stores the list under "list", initData reads it back,
 * and initListener creates the request container and API client before showing either the empty
 * text or the adapter. The adapter's click calls deleteBan. On success, deleteBan removes the row
 * from the shared list and redraws it. Pending requests are cleared in onDestroy.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.BannedListAdapter;
import com.hs.shenglang.bean.BanListBean;
import com.hs.shenglang.databinding.FragmentRecycleBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class BannedListPage extends BaseFragment<FragmentRecycleBinding, IPresenter> {


    /**
     * The list travels in the fragment arguments, so each page keeps its own and a page the
     * system restores gets it back. deleteBan removes items from this same list object, so the
     * caller's list shrinks too.
     */
    private List<BanListBean> banListBeans = new ArrayList<>();
    private BannedListAdapter mAdapter;
    private CompositeDisposable mDisposables;
    private AppApi appApi;


    public static BannedListPage newInstance(List<BanListBean> list) {
        BannedListPage banlist = new BannedListPage();
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        banlist.setArguments(args);
        return banlist;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        banListBeans = (List<BanListBean>) getArguments().getSerializable("list");
        initListener();
    }


    private void initListener() {
        // The container and API client are made before the empty check, so they exist even when
        // the page only shows the empty text. The null check in onDestroy still covers a page
        // whose initData never ran.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        if (banListBeans == null || banListBeans.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
        mAdapter = new BannedListAdapter(getContext(), banListBeans);
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position is the index reported at click time, and deleteBan uses it both to read
                // the ids and to remove the row later.
                deleteBan(position);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    //取消禁言
    private void deleteBan(int position) {
        // This call always sends "BAN" as the operate type.
        String operateType = "BAN";
        // The TreeMap orders the body keys as member_id, operate_type, voice_room_id.
        SortedMap<String, Object> map_token = new TreeMap<>();
        map_token.put("voice_room_id", banListBeans.get(position).getVoice_room_id());
        map_token.put("member_id", banListBeans.get(position).getMember_id());
        map_token.put("operate_type", operateType);
        // The map goes to HeadParamsUtils.setmParams after the three body fields are in place and
        // before it is passed to appApi.deleteBan.
        HeadParamsUtils.setmParams(map_token);
        // Adding the subscription to mDisposables lets onDestroy cancel a reply that arrives after
        // the page is gone.
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.deleteBan(map_token), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "日志解封,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "日志解封,onNext :" + response.code + response.data.toString());
                // Only code 2000 counts as success. The bean at the clicked index is removed from
                // the list the adapter shows, and the whole list is redrawn.
                if (response.code == 2000) {
                    banListBeans.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Any other code keeps the row and shows the server message.
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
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
    public void onDestroy() {
        if (mDisposables != null) {
            // clear disposes every pending request but leaves the container usable.
            mDisposables.clear();
        }
        super.onDestroy();
    }
}
