/*
 * Shows the signed-in member's bag items in a grid. initData builds the API client and the
 * disposable set, fires one request for page 1 with up to 100 items, then binds a KnapsackAdapter
 * to bagsBeansTotals. The request callback parses the response into BagsBean objects, appends them
 * to that same list and tells the adapter to redraw, so the list is the state shared between the
 * network callback and the view. Errors and empty payloads show the empty view instead of items.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.KnapsackAdapter;
import com.hs.shenglang.bean.BagsBean;
import com.hs.shenglang.databinding.ActivityKnapsackBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class KnapsackActivity extends BaseActivity<ActivityKnapsackBinding, IPresenter>
        implements View.OnClickListener {
    private KnapsackAdapter mGridViewAdapter;
    /**
     * The adapter gets this list by reference. Results are appended here and never replaced, so
     * the adapter must be notified after each change.
     */
    private List<BagsBean> bagsBeansTotals = new ArrayList<>();
    private AppApi appApi;
    /**
     * Holds the bag request so onDestroy can dispose it and no callback touches views after the
     * screen is gone.
     */
    private CompositeDisposable mDisposables;
    /**
     * page and pagesize never change in this class, so only the first 100 items are ever
     * requested.
     */
    private int pagesize = 100;
    private int page = 1;

    public static void startKnapsackActivity(Context context) {
        context.startActivity(new Intent(context, KnapsackActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("我的背包");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // The request is asynchronous, so the adapter created on the next lines exists before the
        // callback appends to the list and calls notifyDataSetChanged.
        getMemberBags();
        mGridViewAdapter = new KnapsackAdapter(this, bagsBeansTotals);
        mBinding.gview.setAdapter(mGridViewAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    private void getMemberBags() {
        // TreeMap keeps the parameters in key order, here "page" then "page_size".
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getMemberBags(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty)
                        .setEmptyText(String.valueOf(response.msg))
                        .setButtonStatus(View.GONE).show();
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 is handled. Any other code reaches onNext but leaves both the
                // grid and the empty view unchanged.
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getMemberBags data :" + response.data.toString());
                    // Data that prints as an empty string or as "{}" counts as no items and shows
                    // the empty view with its own text.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        // data is serialized back to JSON and then parsed as an array of BagsBean.
                        List<BagsBean> bangs = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), BagsBean.class);
                        LogUtils.i(TAG, "getMemberBags onNext :" + new Gson().toJson(bangs));
                        bagsBeansTotals.addAll(bangs);
                        mGridViewAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty)
                                .setEmptyText("空空如也").setButtonStatus(View.GONE).show();
                        return;
                    }
                }
            }
        }));

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_knapsack;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


}
