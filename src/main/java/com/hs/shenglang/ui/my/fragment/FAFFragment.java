/*
 * Shows one of three paged user lists in a pull-to-refresh RecyclerView, chosen by the integer
 * passed to newInstance, and also runs keyword searches against the friends endpoint. initData
 * reads that integer and calls initListener, which sets up the adapter, starts an automatic
 * refresh and registers the refresh and load-more handlers. Those handlers and doSeach send
 * requests whose callbacks append parsed FAFBean rows to mFAFLists and then call getDataSuccess or
 * getDataFail. Those two methods check whether the frame is refreshing to choose between ending a
 * refresh and ending a load-more. The page and mKeyword fields carry paging and search state
 * between calls, and each request's subscription stays in mDisposables until onDestroy disposes
 * it.
 */
package com.hs.shenglang.ui.my.fragment;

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
import com.hs.shenglang.adapter.FAFAdapter;
import com.hs.shenglang.bean.FAFBean;
import com.hs.shenglang.databinding.FragmentFAFBinding;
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

public class FAFFragment extends BaseFragment<FragmentFAFBinding, IPresenter> {
    /**
     * Set once in initData from the "type" argument. getListData uses it to pick the endpoint, and
     * it is also passed to FAFAdapter.
     */
    private int type;//1/2/3 :我的好友/关注/粉丝

    /**
     * Rows shown by FAFAdapter. The code only clears and appends to this one list, then notifies
     * mFAFAdapter; it never assigns a new list.
     */
    private List<FAFBean> mFAFLists = new ArrayList<>();
    private RecyclerAdapterWithHF mReAdapter;
    private FAFAdapter mFAFAdapter;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * Null means no search is active. When it is non-null, getListData uses the friends endpoint
     * and sends it as "keyword". Refresh sets it back to null.
     */
    private String mKeyword;

    /**
     * Sent as "page_size" on every list and search request.
     */
    private int pagesize = 10;
    /**
     * 1-based page number. Refresh and search reset it to 1, and load-more increments it before
     * requesting; after a refresh and two load-mores, the last request sent page 3.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    /**
     * Changes only the stored number. The next getListData call sends the new value; no request is
     * made here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_f_a_f;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // appApi and mDisposables must exist before initListener runs, because its handlers send
        // requests through both.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        //请求执行完以后需要取消的订阅管理
        mDisposables = new CompositeDisposable();
        // Read before initListener, because both the adapter and getListData depend on type.
        type = getArguments().getInt("type");
        initListener();
    }

    /**
     * Stores type under "type" for initData to read back; for example, newInstance(2) gives the
     * follows list.
     */
    public static FAFFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FAFFragment mFragment = new FAFFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /* == onDestroy取消订阅 ==*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription that getListData and doSeach added.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    private void initListener() {
        ((FragmentFAFBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFAFAdapter = new FAFAdapter(mFAFLists, getActivity(), type);
        // The RecyclerView gets this wrapper, while data changes are still notified on
        // mFAFAdapter.
        mReAdapter = new RecyclerAdapterWithHF(mFAFAdapter);
        ((FragmentFAFBinding) mBinding).recyclerView.setAdapter(mReAdapter);

        ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.autoRefresh();

        ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing rows and the keyword before the request restarts from page 1 on the
                // type's own endpoint; after a search, a refresh with type 3 goes back to getFans.
                mFAFLists.clear();
                mFAFAdapter.notifyDataSetChanged();
                page = 1;
                mKeyword = null;
                getListData();
            }
        });

        ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // On a load-more that returns no rows, getDataFail disables load-more. Paging then
                // stays off until a refresh ends in getDataSuccess, which turns it back on.
                page++;
                getListData();
            }
        });

    }

    /**
     * 盆友列表 1：好友 2：关注 3：粉丝
     *
     */
    public void getListData() {
        // Without a search keyword, any type other than 1, 2 or 3 sends no request and calls
        // neither getDataSuccess nor getDataFail.
        if (type == 1 || mKeyword != null) {//type=1，好友
            // A TreeMap keeps the keys sorted. The same map is passed to
            // HeadParamsUtils.setmParams and then to the request.
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("page", page);
            mParams.put("page_size", pagesize);
            if (mKeyword != null) {
                mParams.put("keyword", mKeyword);
            }
            HeadParamsUtils.setmParams(mParams);
            // Added to mDisposables so onDestroy can dispose it.
            mDisposables.add(RxUtils.rx(appApi.getFrieds(mParams), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();
                }

                @Override
                public void onNext(Response response) {
                    //请求成功
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getFrieds onNext :" + new Gson().toJson(response.data));
                        // Data whose string form is empty or "{}" counts as no rows and goes to
                        // getDataFail.
                        if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                            getDataFail();
                            return;
                        }
                        // response.data is serialized back to JSON with Gson and read as an array
                        // of FAFBean.
                        List<FAFBean> fafBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), FAFBean.class);
                        LogUtils.i(TAG, "getFrieds fafBeans :" + fafBeans);
                        // An empty array ends paging. With 25 rows in total, page 3 returns 5 rows
                        // and succeeds, and page 4 returns none and disables load-more.
                        if (fafBeans.isEmpty()) {
                            getDataFail();
                            return;
                        }
                        // Appending rather than replacing lets the pages build up until the next
                        // refresh or search clears the list.
                        mFAFLists.addAll(fafBeans);
                        mFAFAdapter.notifyDataSetChanged();
                        // This runs only when the array has rows, so load-more stays
                        // enabled.
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                }
            }));
        } else if (type == 2) {//type=2，关注
            // Same flow as the friends branch, but it never sends a keyword and calls getfollows.
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("page", page);
            mParams.put("page_size", pagesize);
            HeadParamsUtils.setmParams(mParams);
            mDisposables.add(RxUtils.rx(appApi.getfollows(mParams), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();
                }

                @Override
                public void onNext(Response response) {
                    //请求成功
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getfollows onNext :" + new Gson().toJson(response.data));
                        if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                            getDataFail();
                            return;
                        }
                        List<FAFBean> fafBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), FAFBean.class);
                        LogUtils.i(TAG, "getfollows fafBeans :" + fafBeans);
                        if (fafBeans.isEmpty()) {
                            getDataFail();
                            return;
                        }
                        mFAFLists.addAll(fafBeans);
                        mFAFAdapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                }
            }));

        } else if (type == 3) {//type=3，粉丝
            // Same flow again, against getFans.
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("page", page);
            mParams.put("page_size", pagesize);
            HeadParamsUtils.setmParams(mParams);
            mDisposables.add(RxUtils.rx(appApi.getFans(mParams), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "onError :" + response.msg);
                    getDataFail();
                }

                @Override
                public void onNext(Response response) {
                    //请求成功
                    if (response.code == 2000) {
                        LogUtils.i(TAG, "getFans onNext :" + new Gson().toJson(response.data));
                        if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                            getDataFail();
                            return;
                        }
                        List<FAFBean> fafBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), FAFBean.class);
                        LogUtils.i(TAG, "getFans fafBeans :" + fafBeans);
                        if (fafBeans.isEmpty()) {
                            getDataFail();
                            return;
                        }
                        mFAFLists.addAll(fafBeans);
                        mFAFAdapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                }
            }));

        }

    }

    /**
     * 搜索好友
     */
    public void doSeach(String keyword) {
        // Search always uses the friends endpoint with the keyword, whatever type is. A later
        // load-more goes through getListData, which sends the same keyword until a refresh.
        mKeyword = keyword;
        // The old rows are cleared before the request, so search results never mix with earlier
        // pages.
        mFAFLists.clear();
        mFAFAdapter.notifyDataSetChanged();

        page = 1;
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        mParams.put("keyword", keyword);
        HeadParamsUtils.setmParams(mParams);
        // The results go through the same append and getDataSuccess or getDataFail path as
        // getListData. If no refresh is running, failure only disables load-more and does not show
        // the empty view.
        mDisposables.add(RxUtils.rx(appApi.getFrieds(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                //请求成功
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getFrieds onNext :" + new Gson().toJson(response.data));
                    if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        getDataFail();
                        return;
                    }

                    List<FAFBean> fafBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), FAFBean.class);
                    LogUtils.i(TAG, "getFrieds fafBeans :" + fafBeans);
                    if (fafBeans.isEmpty()) {
                        getDataFail();
                        return;
                    }
                    mFAFLists.addAll(fafBeans);
                    mFAFAdapter.notifyDataSetChanged();
                    getDataSuccess();
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * Shows content. During a refresh it also ends the refresh, turns load-more back on and clears
     * the footer text; otherwise it only completes the load-more.
     */
    public void getDataSuccess() {
        ((FragmentFAFBinding) mBinding).emptyview.showContent();
        if (((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.isRefresh()) {
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.refreshComplete();
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(true);
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.loadMoreComplete(true);
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setFootText("");
        } else {
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * The empty view appears only when a refresh is running. A failed load-more keeps the rows
     * already shown and only disables load-more.
     */
    public void getDataFail() {
        if (((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.isRefresh()) {
            ((FragmentFAFBinding) mBinding).emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText("空空如也").setButtonStatus(View.GONE).show();
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.refreshComplete();
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            ((FragmentFAFBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }


}
