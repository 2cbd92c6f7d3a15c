/*
 * Lists guilds in a paged pull-to-refresh list, searches them by the text in etSearch, opens a
 * join-notice web page and sends join applications. initData sets up the title bar, appApi and
 * mDisposables, then calls initListener, which sets up the adapter, refresh, load-more and the
 * keyboard search action. Refresh, doSearch and load-more all call getListData, which appends
 * PublichListBean.ListBean rows to publichListBeans and reports through getDataSuccess or
 * getDataFail. The page, mKeyword and mListDisposable fields carry state between those calls.
 * postGuildApplies posts a JSON body, and for type 1 it starts a new refresh.
 */
package com.hs.shenglang.ui.my.publicmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.PublichListAdapter;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.bean.PublichListBean;
import com.hs.shenglang.databinding.ActivityJoinPublichBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.SSLoadingUtils;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 加入-加入公会
 */
public class JoinPublichActivity extends BaseActivity<ActivityJoinPublichBinding, IPresenter> implements View.OnClickListener {
    private PublichListAdapter mPublichListAdapter;
    private RecyclerAdapterWithHF mReAdapter;

    private CompositeDisposable mDisposables;
    /**
     * The latest list request. CompositeDisposable.remove also disposes it, so a request dropped
     * by a new refresh or search cannot append its rows to the cleared list.
     */
    private Disposable mListDisposable;
    private AppApi appApi;

    private int pagesize = 10;
    private int page = 1;
    /**
     * An empty string means no search; getListData leaves out "keyword" when it is empty.
     */
    private String mKeyword = "";
    /**
     * Rows shown by mPublichListAdapter. The code only clears and appends to this list, then
     * notifies the adapter.
     */
    private List<PublichListBean.ListBean> publichListBeans = new ArrayList<>();

    public static void startJoinPublichActivity(Context mContext) {
        Intent intent = new Intent(mContext, JoinPublichActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_join_publich;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("加入公会");
        titleBinding.tvRightText.setText("入会需知");
        titleBinding.tvRightText.setVisibility(View.VISIBLE);
        titleBinding.tvRightText.setTextColor(getResources().getColor(R.color.yellow_ffac23));
        // The right-hand title text is handled in onClick under R.id.tv_rightText.
        titleBinding.tvRightText.setOnClickListener(this);
        ((ActivityJoinPublichBinding) mBinding).tvConfirm.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        //请求执行完以后需要取消的订阅管理
        mDisposables = new CompositeDisposable();
        // Must come after appApi and mDisposables are set, because the handlers it registers send
        // requests through them.
        initListener();
    }

    /* == onDestroy取消订阅 ==*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://搜索
                // An empty box shows a toast and sends nothing, the same rule the keyboard search
                // action follows.
                String search = ((ActivityJoinPublichBinding) mBinding).etSearch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    ToastUtil.getInstance().showAsCenter("请输入搜索内容");
                    return;
                }
                doSearch(search);
                break;
            case R.id.tv_rightText://入会需知
                // The notice opens only if the stored init info has a non-empty base URL and a
                // non-zero article id. The id is appended to the URL as text, so id 12 adds "12".
                // Otherwise the tap does nothing.
                AppInitInfoBean appInitInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                if (appInitInfoBean != null && appInitInfoBean.getConfigure() != null && !TextUtils.isEmpty(appInitInfoBean.getConfigure().getArticle_full_text_h5_url())
                        && appInitInfoBean.getArticle() != null && appInitInfoBean.getArticle().getGuild_join_notice() != 0) {
                    WebActivity.startWebActivity(this, appInitInfoBean.getConfigure().getArticle_full_text_h5_url() + appInitInfoBean.getArticle().getGuild_join_notice(), "入会需知");
                }
                break;
        }
    }

    //搜索
    private void doSearch(String keyword) {
        // The loading indicator is hidden in both callbacks of getListData.
        SSLoadingUtils.showLoading(this, 2);
        //开始搜索
        if (mListDisposable != null) {
            // Disposes the previous list request before clearing, so its late results are not
            // added to the new search.
            mDisposables.remove(mListDisposable);
        }
        publichListBeans.clear();
        mPublichListAdapter.notifyDataSetChanged();
        // The keyword is kept in mKeyword so later load-mores continue the same search from page
        // 2.
        page = 1;
        mKeyword = keyword;
        getListData(keyword);
    }

    private void initListener() {
        ((ActivityJoinPublichBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPublichListAdapter = new PublichListAdapter(this, publichListBeans);
        mReAdapter = new RecyclerAdapterWithHF(mPublichListAdapter);
        ((ActivityJoinPublichBinding) mBinding).recyclerView.setAdapter(mReAdapter);

        ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.autoRefresh();

        ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same disposal as in doSearch, so an unfinished search cannot add rows after the
                // refresh has cleared the list.
                if (mListDisposable != null) {
                    mDisposables.remove(mListDisposable);
                }
                publichListBeans.clear();
                mPublichListAdapter.notifyDataSetChanged();
                page = 1;
                mKeyword = "";
                // Refresh passes an empty keyword, which the request leaves out. A load-more
                // after a search keeps the search keyword.
                getListData("");
            }
        });

        ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Sends the stored keyword, so paging stays in either search mode or full-list
                // mode, whichever came last.
                page++;
                getListData(mKeyword);
            }
        });

        ((ActivityJoinPublichBinding) mBinding).etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and returns true. Other actions
                // return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = ((ActivityJoinPublichBinding) mBinding).etSearch.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        doSearch(search);
                    } else {
                        ToastUtil.getInstance().showAsCenter("请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 公会列表
     */
    public void getListData(String keyword) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        // Empty or null keywords are left out, so refresh and plain load-more ask for the
        // unfiltered list.
        if (!TextUtils.isEmpty(keyword)) {
            mParams.put("keyword", keyword);
        }
        HeadParamsUtils.setmParams(mParams);
        // The assignment inside add keeps a handle to this request, which refresh and doSearch
        // later remove.
        mDisposables.add(mListDisposable = RxUtils.rx(appApi.getPublichList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                SSLoadingUtils.hideLoading();
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                //请求成功
                SSLoadingUtils.hideLoading();
                // The loading indicator is already hidden here. A code other than 2000 then calls
                // getDataFail.
                if (response.code == 2000) {
                    // Data whose string form is empty or "{}" counts as no rows.
                    if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        getDataFail();
                        return;
                    }

                    // The data is an object with a list inside. A null result, a null list or an
                    // empty list all go to getDataFail, which ends paging.
                    PublichListBean mPublichListBean = GsonTools.fromJson(new Gson().toJson(response.data), PublichListBean.class);
                    if (mPublichListBean != null && mPublichListBean.getList() != null && mPublichListBean.getList().size() > 0) {
                        publichListBeans.addAll(mPublichListBean.getList());
                        mPublichListAdapter.notifyDataSetChanged();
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


    /**
     * Same as in the fragment's success handling but does not reset the footer text: during a
     * refresh it ends the refresh and turns load-more back on; otherwise it only completes the
     * load-more.
     */
    public void getDataSuccess() {
        ((ActivityJoinPublichBinding) mBinding).emptyview.showContent();
        if (((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.isRefresh()) {
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.refreshComplete();
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(true);
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.loadMoreComplete(true);
        } else {
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    /**
     * The empty view appears only during a refresh. A failed load-more keeps the rows already
     * shown and disables load-more.
     */
    public void getDataFail() {
        if (((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.isRefresh()) {
            ((ActivityJoinPublichBinding) mBinding).emptyview.empty().setEmptyDrawable(R.mipmap.default_bg_empty).setEmptyText("空空如也").setButtonStatus(View.GONE).show();
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.refreshComplete();
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    /**
     * 入会申请
     */
    public void postGuildApplies(int guild_id, int type) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("type", type);
        mParams.put("guild_id", guild_id);
        HeadParamsUtils.setmParams(mParams);
        // Unlike the list requests, which pass the map directly, this map is serialized to JSON
        // and sent as the request body.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        // This RxUtils.rx overload also takes the activity and 2. Both callbacks show the server's
        // message as a toast.
        mDisposables.add(RxUtils.rx(this, 2, appApi.postGuildApplies(requestFile), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                ToastUtil.getInstance().show(response.getMsg());
                // type here is this method's parameter. When it is 1, autoRefresh reloads the list
                // from page 1 with no keyword.
                if (type == 1) {//type为1时刷新列表
                    ((ActivityJoinPublichBinding) mBinding).ptrRecyclerViewFrame.autoRefresh();
                }
            }
        }));
    }

}
