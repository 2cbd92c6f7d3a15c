/*
 * Shows a read-only list of operation log entries that is handed in when the page is created.
 * newInstance packs the list into the arguments bundle under "list", initData reads it back, and
 * initListener then either shows the empty-text view or builds the adapter and attaches it with a
 * linear layout manager. No request is sent and tapping an item has no effect.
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
import com.hs.shenglang.adapter.ActionLogAdapter;
import com.hs.shenglang.bean.OperateLogBean;
import com.hs.shenglang.databinding.FragmentRecycleBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;

import java.io.Serializable;
import java.util.List;

public class ActionLogPage extends BaseFragment<FragmentRecycleBinding,IPresenter>{


    /**
     * The list travels in the fragment arguments, so each page keeps its own and a page the
     * system restores gets it back. It is read when the view is built.
     */
    private List<OperateLogBean.ListBean> logBean;
    private ActionLogAdapter mAdapter;

    /**
     * The list must be Serializable at runtime, such as an ArrayList, or the cast throws
     * ClassCastException. A null list is stored as null and ends up on the empty view.
     */
    public static ActionLogPage newInstance(List<OperateLogBean.ListBean> list) {
        ActionLogPage actionLog = new ActionLogPage();
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        actionLog.setArguments(args);
        return actionLog;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments; a page made with the bare constructor
        // has no bundle here.
        logBean = (List<OperateLogBean.ListBean>) getArguments().getSerializable("list");
        initListener();
    }

    private void initListener() {
        // A missing or empty list shows tvEmpty and returns before any adapter exists, so the
        // recycler view is left without an adapter.
        if (logBean == null || logBean.size() == 0){
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            return;
        }else {
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
        mAdapter = new ActionLogAdapter(getContext(), logBean);
        // Item clicks are wired to a listener whose body is empty.
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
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
