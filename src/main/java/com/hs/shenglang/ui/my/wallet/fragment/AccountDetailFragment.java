/*
 * Shows a paged list of account records of one kind, chosen by the "type" argument, each kind
 * fetched from its own AppApi endpoint. Pull-to-refresh resets the page to 1 and clears the list;
 * load-more increments the page; both then call getListData, which appends parsed rows to the list
 * the adapter wraps. Each response ends in getDataSuccess or getDataFail, which finish the refresh
 * or load-more state and switch the empty view and load-more on or off. The fragment has to be
 * built through newInstance, because initData reads its arguments.
 */
package com.hs.shenglang.ui.my.wallet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.AccountDetailAdapter;
import com.hs.shenglang.bean.AccountDetailBean;
import com.hs.shenglang.databinding.FragmentAccountDetailBinding;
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
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 账户明细
 */

public class AccountDetailFragment extends BaseFragment<FragmentAccountDetailBinding, IPresenter> {

    /**
     * Holds the list requests so onDestroy can dispose them before callbacks touch the binding.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * Header/footer wrapper around mAccountDetailAdapter; it is this wrapper that is set on the
     * RecyclerView.
     */
    private RecyclerAdapterWithHF mReAdapter;

    private AccountDetailAdapter mAccountDetailAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll) and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<AccountDetailBean> mAccountDetailBean = new ArrayList<>();
    /**
     * Rows requested per page; sent as page_size with every request.
     */
    private int pagesize = 10;
    /**
     * One-based page number: a refresh sets it to 1, and each load-more then asks for 2, 3 and so
     * on.
     */
    private int page = 1;
    /**
     * Read from the arguments in initData; any value other than 0, 1 or 2 matches no branch in
     * getListData, so no request is sent.
     */
    private int type;//0 星钻 1 聊天豆 2 提现


    /**
     * The type goes into the arguments bundle under "type", the key initData reads back.
     */
    public static AccountDetailFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);

        AccountDetailFragment fragment = new AccountDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_account_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //retrofit+rxjava请求
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // getArguments is non-null here only when the fragment came from newInstance.
        type = getArguments().getInt("type");

        initListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    private void initListener() {


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter also receives type, so it can show rows according to the record kind.
        mAccountDetailAdapter = new AccountDetailAdapter(mAccountDetailBean, getActivity(),type);
        mReAdapter = new RecyclerAdapterWithHF(mAccountDetailAdapter);
        mBinding.recyclerView.setAdapter(mReAdapter);

        mBinding.ptrRecyclerViewFrame.autoRefresh();

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page is reset and the list cleared before fetching, so a refresh replaces
                // rows instead of appending to them; the notify keeps the view from showing
                // removed rows while the request runs.
                page = 1;
                mAccountDetailBean.clear();
                mAccountDetailAdapter.notifyDataSetChanged();
                getListData();
            }
        });


        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request, so the request asks for the next page;
                // for example, after page 1 it sends page=2.
                page++;
                getListData();

            }
        });
    }


    /**
     * 获取列表
     */
    public void getListData() {

        // The three branches differ only in endpoint and log tag; each sends the same page and
        // page_size map and applies the same success rules.
        if(type == 0){//星钻

            SortedMap<String, Object> map = new TreeMap();
            map.put("page", page);
            map.put("page_size", pagesize);
            // Sorted by key, the map passes through HeadParamsUtils.setmParams before it is sent.
            HeadParamsUtils.setmParams(map);

            mDisposables.add(RxUtils.rx(appApi.getDiamondRrecord(map), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    // A request error is handled like an empty result: getDataFail ends the
                    // refresh or disables load-more.
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();


                }

                @Override
                public void onNext(Response response) {

                    // Any code other than 2000 is handled like a failure.
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getDiamondRrecord onNext :" + new Gson().toJson(response.data));

                        // data must be non-empty text and not an empty JSON object "{}"; otherwise
                        // the result counts as a failure.
                        if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {

                            // data is serialized back to JSON and parsed as a list of
                            // AccountDetailBean.
                            List<AccountDetailBean> accountDetailBean = GsonTools.getDataInList2(
                                    new Gson().toJson(response.data), AccountDetailBean.class);

                            LogUtils.i(TAG, "getDiamondRrecord accountDetailBean :" + accountDetailBean);


                            // An empty page counts as a failure, which stops paging. Example: with
                            // 25 records and page_size 10, pages 1–3 return 10, 10 and 5 rows;
                            // page 4 returns none, and getDataFail turns load-more off.
                            if (accountDetailBean != null && accountDetailBean.size() > 0) {
                                mAccountDetailBean.addAll(accountDetailBean);
                                mAccountDetailAdapter.notifyDataSetChanged();

                                getDataSuccess();

                            } else {

                                getDataFail();
                            }
                        } else {
                            getDataFail();
                        }
                    } else {
                        getDataFail();
                    }

                }
            }));
        } else  if(type == 1){ //返聊天豆

            SortedMap<String, Object> map = new TreeMap();
            map.put("page", page);
            map.put("page_size", pagesize);
            HeadParamsUtils.setmParams(map);

            mDisposables.add(RxUtils.rx(appApi.getBeans(map), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();


                }

                @Override
                public void onNext(Response response) {

                    // Same rules as the star-diamond branch, applied to the getBeans response.
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getBeans onNext :" + new Gson().toJson(response.data));

                        if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {

                            List<AccountDetailBean> accountDetailBean = GsonTools.getDataInList2(
                                    new Gson().toJson(response.data), AccountDetailBean.class);

                            LogUtils.i(TAG, "getBeans accountDetailBean :" + accountDetailBean);


                            if (accountDetailBean != null && accountDetailBean.size() > 0) {
                                mAccountDetailBean.addAll(accountDetailBean);
                                mAccountDetailAdapter.notifyDataSetChanged();

                                getDataSuccess();

                            } else {

                                getDataFail();
                            }
                        } else {
                            getDataFail();
                        }
                    } else {
                        getDataFail();
                    }
                }
            }));
        } else  if(type == 2){ //提现

            SortedMap<String, Object> map = new TreeMap();
            map.put("page", page);
            map.put("page_size", pagesize);
            HeadParamsUtils.setmParams(map);

            mDisposables.add(RxUtils.rx(appApi.getWithdraw(map), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();

                }

                @Override
                public void onNext(Response response) {

                    // Same rules again, for the withdrawal records from getWithdraw.
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getWithdraw onNext :" + new Gson().toJson(response.data));

                        if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {

                            List<AccountDetailBean> accountDetailBean = GsonTools.getDataInList2(
                                    new Gson().toJson(response.data), AccountDetailBean.class);

                            LogUtils.i(TAG, "getWithdraw accountDetailBean :" + accountDetailBean);


                            if (accountDetailBean != null && accountDetailBean.size() > 0) {
                                mAccountDetailBean.addAll(accountDetailBean);
                                mAccountDetailAdapter.notifyDataSetChanged();

                                getDataSuccess();

                            } else {

                                getDataFail();
                            }
                        } else {
                            getDataFail();
                        }

                    } else {
                        getDataFail();
                    }


                }
            }));
        }
    }

    /**
     * Shows the list content. After a refresh it also ends the refresh and turns load-more back
     * on, which an earlier failure may have turned off; after a load-more it only ends that load.
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();

        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {

            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");


        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * Only a failed refresh shows the empty placeholder, because the list was cleared at refresh
     * start; a failed load-more keeps the loaded rows. Either way load-more is turned off until
     * the next successful refresh.
     */
    public void getDataFail() {
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {

            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText("空空如也").setButtonStatus(View.GONE).show();

            mBinding.ptrRecyclerViewFrame.refreshComplete();

            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);

        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }
}
