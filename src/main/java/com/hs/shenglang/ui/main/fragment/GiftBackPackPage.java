/*
 * Loads the user's backpack items and shows them in a grid, or an empty-state text when there are
 * none. initData must run first: it creates the disposable container and the AppApi client, and
 * getMemberBags silently does nothing until both exist. getMemberBags requests page 1 with up to
 * 99 items, parses the response data into a BagsBean list and hands it to initAdapter, which picks
 * between the grid and the empty text. getProductsId and getProductsNum read the current selection
 * from the adapter, and onDestroy disposes any pending request.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomGiftBackPackAdapter;
import com.hs.shenglang.bean.BagsBean;
import com.hs.shenglang.databinding.FragmentGiftBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class GiftBackPackPage extends BaseFragment<FragmentGiftBinding, IPresenter> {
    private static GiftBackPackPage giftPage;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private RoomGiftBackPackAdapter mAdapter;
    private List<BagsBean> bagsBean;

    /**
     * Returns one shared instance kept in a static field, so every call after the first gives back
     * the same fragment object.
     */
    public static GiftBackPackPage newInstance() {
        if (giftPage == null) {
            giftPage = new GiftBackPackPage();
        }
        return giftPage;
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gift;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
    }

    /**
     * The parameters go in a TreeMap, so keys stay sorted (page before page_size) when the map is
     * passed to HeadParamsUtils.setmParams and then sent.
     */
    public void getMemberBags() {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("page", "1");
        paramsMap.put("page_size", "99");
        HeadParamsUtils.setmParams(paramsMap);
        // If this runs before initData, both fields are null, no request is sent and the grid is
        // left unchanged.
        if (mDisposables != null && appApi != null) {
            mDisposables.add(RxUtils.rx(appApi.getMemberBags(paramsMap), new OnNextOnError<Response>() {
                @Override
                public void onNext(final Response response) {
                    // Only code 2000 counts as success; any other code reaching onNext is dropped
                    // with no log or toast.
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getMemberBags data :" + response.code + response.msg + response.data.toString());
                        // A body that prints as empty or as "{}" is skipped, which leaves the
                        // earlier list and grid exactly as they were.
                        if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                            // The data object is serialised back to JSON with Gson and then parsed
                            // as an array of BagsBean.
                            bagsBean = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), BagsBean.class);
                            initAdapter();
                        }
                    }
                }

                @Override
                public void onError(Response response) {
                    // A failed call is logged and its server message is shown to the user as a
                    // toast.
                    LogUtils.i(TAG, "onError :" + response.msg);
                    ToastUtil.getInstance().show(response.getMsg());
                }

            }));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A new adapter is built on every successful load; a null or empty list hides the grid and
     * shows the empty text.
     */
    private void initAdapter() {
        if (bagsBean != null && bagsBean.size() > 0) {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.grid.setVisibility(View.VISIBLE);
            mAdapter = new RoomGiftBackPackAdapter(getContext(), bagsBean);
            mBinding.grid.setAdapter(mAdapter);
        } else {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.grid.setVisibility(View.GONE);
        }

    }

    /**
     * Returns 0 until a non-empty list has been loaded and an adapter exists.
     */
    public int getProductsId() {
        return mAdapter == null ? 0 : mAdapter.getProductsId();
    }

    public int getProductsNum() {
        return mAdapter == null ? 0 : mAdapter.getProductsNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Disposing the container cancels any request still in flight, so its callbacks do not
            // run after the fragment is destroyed.
            mDisposables.dispose();
        }
    }

}
