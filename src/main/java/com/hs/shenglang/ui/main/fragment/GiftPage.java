/*
 * Loads the list of gift products and shows them in a grid. initData creates the disposable
 * container and the AppApi client, then installs an adapter while no product data exists yet.
 * getProductsList must be called only after initData, because it uses both fields without a null
 * check. It requests type GIFT, page 1, up to 999 items, parses the data into one ProductsBean and
 * rebuilds the adapter. getProductsId reports the adapter's current selection.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.HomeGiftAdapter;
import com.hs.shenglang.bean.ProductsBean;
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
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class GiftPage extends BaseFragment<FragmentGiftBinding, IPresenter> {
    private static GiftPage giftPage;
    private CompositeDisposable mDisposables;
    //创建ApiService的实例，将其定义成类的一个成员变量：
    private AppApi appApi;
    private HomeGiftAdapter mAdapter;
    private ProductsBean bean;

    /**
     * Keeps one shared instance in a static field; after the first call it returns that same
     * fragment.
     */
    public static GiftPage newInstance() {
        if (giftPage == null) {
            giftPage = new GiftPage();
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
        // At this point bean is still null on first creation, so the grid starts with an adapter
        // built from no data.
        initAdapter();
    }

    public void getProductsList() {
        // The TreeMap keeps the keys sorted (page, page_size, type) before
        // HeadParamsUtils.setmParams receives it.
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("type", "GIFT");
        paramsMap.put("page", "1");
        paramsMap.put("page_size", "999");
        HeadParamsUtils.setmParams(paramsMap);

        mDisposables.add(RxUtils.rx(appApi.getProductsList(paramsMap), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                // Errors are only logged; the grid keeps whatever adapter it had before.
                LogUtils.i(TAG, "page,onError :" + response.msg);
            }

            @Override
            public void onNext(final Response response) {
                LogUtils.i(TAG, "getProductsList,onNext :" + response.code + response.msg + response.data.toString());
                // Only code 2000 replaces bean; other codes leave the current data and adapter as
                // they are.
                if (response.code == 2000) {
                    // response.data is turned back into JSON and then parsed into one ProductsBean
                    // object, not a list.
                    bean = GsonTools.fromJson(new Gson().toJson(response.data), ProductsBean.class);
                    Log.i(TAG, "数据pagebean" + String.valueOf(bean) + "\n data:" + new Gson().toJson(response.data));
                    initAdapter();
                }
            }


        }));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Each call replaces the grid's adapter with a new one built from the current bean, which may
     * be null.
     */
    private void initAdapter() {
        mAdapter = new HomeGiftAdapter(getContext(), bean);
        mBinding.grid.setAdapter(mAdapter);

    }

    /**
     * Logs the selected id and returns it, or 0 when no adapter exists.
     */
    public int getProductsId() {
        Log.i("礼物", "id" + (mAdapter == null ? 0 : mAdapter.getProductsId()));
        return mAdapter == null ? 0 : mAdapter.getProductsId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

}
