/*
 * Builds a fragment that shows the fragment_dync_list layout without the base title and keeps the
 * "type" value given to newInstance as pageType. initData creates the API client and the
 * disposable container, and onDestroy disposes that container.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.DyncListAdapter;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.databinding.FragmentDyncListBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RangkingFragment extends BaseFragment<FragmentDyncListBinding, IPresenter> {

    private int pageType;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private RecyclerAdapterWithHF mReAdapter;
    private DyncListAdapter dyncListAdapter;
    private int pagesize = 10;
    private int page = 1;
    private List<DyncListBean> dyncListBeanTotal = new ArrayList<>();

    public static RangkingFragment newInstance(int type) {
        RangkingFragment rangkingFragment = new RangkingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        rangkingFragment.setArguments(bundle);
        return rangkingFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Reads the value newInstance stored under "type", so pages need to be created through
        // newInstance for arguments to exist.
        pageType = getArguments().getInt("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // The null check covers a fragment destroyed before initData created the container.
            mDisposables.dispose();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dync_list;
    }


    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
