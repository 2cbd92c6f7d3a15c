/*
 * Pages through the join requests with one shared counter, page, and one list, mApplyList. A pull
 * cancels the running request, empties the list, sets page to 1 and loads, while load-more raises
 * page and loads the next page. Each page that arrives is appended to the list. getDataSuccess and
 * getDataFail then set the pull and load-more states, branching on whether page is 1. Every
 * request is held in mDisposables, which onDestroy disposes.
 */
package com.hs.shenglang.ui.my.publicmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.PublichMamageAdapter;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.PublichMamageBean;
import com.hs.shenglang.databinding.ActivityPublicMamageBinding;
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
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The guild owner's list of pending join requests, paged and pulled to refresh. The rows'
 * accept and reject requests are made by PublichMamageAdapter through this screen's API and
 * disposables; once one succeeds it posts "action_refresh_publich_manage_list", and the list is
 * loaded again from the first page.
 */
public class PublicManageActivity extends BaseActivity<ActivityPublicMamageBinding, IPresenter> {

    /**
     * Created in initData and handed to the adapter through getAppApi; it is null before initData
     * runs.
     */
    private AppApi appApi;
    /**
     * Holds the list request and the requests the rows add through getmDisposables, so onDestroy
     * cancels all of them together.
     */
    private CompositeDisposable mDisposables;
    /**
     * The latest list request, kept so that a new pull can drop it; CompositeDisposable.remove
     * also disposes it, so a late page cannot be appended to the list the pull has just cleared.
     */
    private Disposable mListDisposable;
    /**
     * The adapter holds this same list, so it is only ever changed in place.
     */
    private List<PublichMamageBean.ListBean> mApplyList = new ArrayList<>();
    private PublichMamageAdapter mAdapter;
    /**
     * One-based page number. It is raised before each load-more request and reset to 1 by each
     * pull.
     */
    private int page = 1;
    /**
     * Sent as page_size with every list request.
     */
    private int pagesize = 10;

    /**
     * Needs no extras, because the list request carries no guild id.
     */
    public static void startPublicManageActivity(Context context) {
        context.startActivity(new Intent(context, PublicManageActivity.class));
    }

    /**
     * Used by the adapter to add its accept and reject requests, so that onDestroy cancels them
     * too.
     */
    public CompositeDisposable getmDisposables() {
        return mDisposables;
    }

    public AppApi getAppApi() {
        return appApi;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_public_mamage;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("入会申请");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this screen so that it can reach getAppApi and getmDisposables.
        mAdapter = new PublichMamageAdapter(mApplyList, this, 0);
        mBinding.recyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mListDisposable != null) {
                    // Cancels the request that is still running before the list is cleared, so its
                    // result can't land after the reset.
                    mDisposables.remove(mListDisposable);
                }
                mApplyList.clear();
                // Clears the old rows from view at once instead of leaving them on screen while
                // page 1 loads.
                mAdapter.notifyDataSetChanged();
                // Set before the request because getApplyList sends page, and the success and
                // failure paths branch on it.
                page = 1;
                getApplyList();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request. If that page comes back empty, page stays raised, but
                // load-more is switched off, so no further page is asked for until a pull resets
                // page to 1.
                page++;
                getApplyList();
            }
        });
        // Starts the pull, whose onRefreshBegin loads page 1, so the first load takes the same
        // path as a manual pull.
        mBinding.ptrRecyclerViewFrame.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventName().equals("action_refresh_publich_manage_list")) {
            // The reload goes through the pull as well, so the list is rebuilt from page 1 rather
            // than edited in place.
            mBinding.ptrRecyclerViewFrame.autoRefresh();
        }
    }

    /**
     * One page of the requests to join the signed-in owner's guild; the server knows the guild
     * from the member.
     */
    private void getApplyList() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        // For the third page the map holds page=3 and page_size=10 before
        // HeadParamsUtils.setmParams receives it.
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        HeadParamsUtils.setmParams(mParams);
        // The assignment inside add records this request as the latest one, for the next pull to
        // cancel.
        mDisposables.add(mListDisposable = RxUtils.rx(appApi.getGuildAppliesList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                // A failed request is handled the same way as an empty page.
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Empty data, or an empty JSON object, counts as no more requests.
                    if (TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        getDataFail();
                        return;
                    }
                    // data comes back untyped, so it is written out as JSON and read back as
                    // PublichMamageBean.
                    PublichMamageBean bean = GsonTools.fromJson(new Gson().toJson(response.data), PublichMamageBean.class);
                    if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                        getDataFail();
                        return;
                    }
                    // Appended, not replaced, because earlier pages stay on screen.
                    mApplyList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                    getDataSuccess();
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * A first page ends the pull and turns load-more back on; a later page only ends the load.
     */
    private void getDataSuccess() {
        // Hides any empty view left by an earlier failed pull.
        mBinding.emptyview.showContent();
        if (page == 1) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            // Load-more is turned back on here because an earlier empty page or failure turned it
            // off.
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * An empty or failed first page shows the empty view; an empty later page is the end of the
     * list. Either way load-more stops.
     */
    private void getDataFail() {
        // Only a first page shows the empty view; a later empty page leaves the loaded rows on
        // screen.
        if (page == 1) {
            mBinding.emptyview.empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText("暂无入会申请")
                    .setButtonStatus(View.GONE)
                    .show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
        }
        // Stays off until a pull gets a first page, for example after a page returns no rows.
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Cancels the list and row requests, so that none of their callbacks touches this
            // screen's views after it is gone.
            mDisposables.dispose();
        }
    }
}
