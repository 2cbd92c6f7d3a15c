/*
 * Shows a paged list of comments fetched from the server, with pull-to-refresh and load-more.
 * initData creates the request container and API client, then initListener wraps the adapter for
 * header and footer support, starts an automatic refresh and installs both handlers. A refresh
 * empties the list and resets page to 1, while load-more increments page. Both then call getData,
 * which appends the reply and routes to getDataSuccess or getDataFail. Those two methods use
 * isRefresh to decide whether they are finishing a refresh or a load-more.
 */
package com.hs.shenglang.ui.main.fragment;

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
import com.hs.shenglang.adapter.CommentAdapter;
import com.hs.shenglang.bean.CommentsListBean;
import com.hs.shenglang.databinding.FragmentNullRecycleBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.dync.DyncDetailActivity;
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

public class CommentPage extends BaseFragment<FragmentNullRecycleBinding, IPresenter> {
    /**
     * Holds every page loaded so far. A refresh clears it, and each successful reply appends to
     * it.
     */
    private List<CommentsListBean> mCommentsListBeans = new ArrayList<>();
    private CommentAdapter adapter;
    private RecyclerAdapterWithHF mReAdapter;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * Pages count from 1. After a refresh and two load-more calls, page is 3 and the request sends
     * page=3 with pageSize=10.
     */
    private int pagesize = 10;
    private int page = 1;

    public static CommentPage newInstance() {
        CommentPage comm = new CommentPage();
        return comm;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        initListener();
    }


    private void initListener() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter(getActivity(), mCommentsListBeans);
        adapter.setRecyclerItemClickListener(new CommentAdapter.CommentCallback() {
            @Override
            public void onReplyClick(int position) {
                // A reply tap opens DyncDetailActivity with the tapped comment's moment id. Like
                // taps do nothing.
                DyncDetailActivity.startDyncDetailActivity(getActivity(), mCommentsListBeans.get(position).getMoment_id());
            }

            @Override
            public void onLikeClick(View v, int position) {

            }
        });
        // The recycler view shows the RecyclerAdapterWithHF wrapper, while data changes are
        // announced on the inner CommentAdapter.
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.recyclerView.setAdapter(mReAdapter);
        mBinding.ptrRecyclerViewFrame.autoRefresh();
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared and redrawn before the request, so it stays empty while the
                // first page loads. Resetting page to 1 makes the next request start over.
                mCommentsListBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the request and is not lowered on failure. getDataFail
                // then turns load-more off until a refresh sets page back to 1.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // The TreeMap orders the body keys as page, pageSize before they go to
        // HeadParamsUtils.setmParams and the request.
        SortedMap<String, Object> map_token = new TreeMap<>();
        map_token.put("page", page);
        map_token.put("pageSize", pagesize);
        HeadParamsUtils.setmParams(map_token);
        mDisposables.add(RxUtils.rx(appApi.getCommentsList(map_token), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 loads data. Any other code leaves the list untouched and goes
                // to getDataFail.
                if (response.code == 2000) {
                    // The data counts as present only when its string form is non-empty and is not
                    // "{}". Anything else goes to getDataFail without touching the list.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !(response.data.toString().equals("{}"))) {
                        // The data is serialized back to JSON text with Gson so that
                        // GsonTools.getDataInList2 can parse it into CommentsListBean items.
                        String json = new Gson().toJson(response.data);
                        List<CommentsListBean> momentsBeans = GsonTools.getDataInList2(json, CommentsListBean.class);
                        mCommentsListBeans.addAll(momentsBeans);
                        adapter.notifyDataSetChanged();
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                } else {
                    getDataFail();
                }
            }
        }));
    }

    public void getDataSuccess() {
        // The content view is shown on every success. On a refresh, the refresh ends, load-more is
        // turned back on after any earlier failure, and the footer text is blanked. On a
        // load-more, only that load is marked complete.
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

    public void getDataFail() {
        // During a refresh the empty view is shown and the refresh ends. In both cases load-more
        // is turned off, so an empty or failed page ends paging while keeping any rows already
        // loaded.
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {
            mBinding.emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText("空空如也").setButtonStatus(View.GONE).show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // dispose cancels pending requests, and any later add to the container is disposed at
            // once instead of running.
            mDisposables.dispose();
        }
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_null_recycle;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
