/*
 * Pages through one guild's members using a shared page counter and a shared list, mMemberList.
 * guildId and isOwnerMember come from the launch intent in initData. guildId goes with every list
 * and removal request, and isOwnerMember goes to the adapter. A pull cancels the running request,
 * clears the list, sets page to 1 and loads, while load-more raises page and loads the next page.
 * After a successful removal the whole list is pulled again from page 1 rather than edited
 * locally.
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
import com.hs.shenglang.adapter.PublichMemberAdapter;
import com.hs.shenglang.bean.MemberBean;
import com.hs.shenglang.databinding.ActivityPublichMemberBinding;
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
import com.braritec.android.basic.util.ToastUtil;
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

/**
 * Every member of a guild, paged and pulled to refresh. Opened by the guild's owner, each row can
 * remove its member (PublichMemberAdapter asks first, then calls deleteGuildMembers).
 */
public class PublicMemberActivity extends BaseActivity<ActivityPublichMemberBinding, IPresenter> {

    /**
     * Created in initData; the list and removal requests both go through it.
     */
    private AppApi appApi;
    /**
     * Disposed in onDestroy, which cancels any list or removal request still running.
     */
    private CompositeDisposable mDisposables;
    /**
     * The latest list request, so that a pull can drop it; CompositeDisposable.remove also
     * disposes it, so a late page can't be appended after the reset.
     */
    private Disposable mListDisposable;
    /**
     * From the "guild_id" extra, 0 when the extra is absent; sent with every list and removal
     * request.
     */
    private int guildId;
    /**
     * Passed to the adapter, which uses it to offer removal on the rows.
     */
    private boolean isOwnerMember;
    /**
     * The adapter holds this same list, so it is only ever changed in place.
     */
    private List<MemberBean> mMemberList = new ArrayList<>();
    private PublichMemberAdapter mAdapter;
    /**
     * One-based page number. It is raised before each load-more request and reset to 1 by each
     * pull.
     */
    private int page = 1;
    /**
     * Sent as page_size, so each request asks for up to ten members.
     */
    private int pagesize = 10;

    /**
     * isOwnerMember: whether the viewer owns the guild, which offers the remove button on rows.
     */
    public static void startPublicMemberActivity(Context context, int guildId, boolean isOwnerMember) {
        Intent intent = new Intent(context, PublicMemberActivity.class);
        // These keys must match the ones initData reads back with getIntExtra and getBooleanExtra.
        intent.putExtra("guild_id", guildId);
        intent.putExtra("isOwnerMember", isOwnerMember);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publich_member;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("公会成员");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Read before the adapter and the first request are set up, since both depend on these
        // values.
        guildId = getIntent().getIntExtra("guild_id", 0);
        isOwnerMember = getIntent().getBooleanExtra("isOwnerMember", false);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this screen so that a row's removal can call deleteGuildMembers.
        mAdapter = new PublichMemberAdapter(mMemberList, this, isOwnerMember);
        mBinding.recyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));

        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mListDisposable != null) {
                    // Drops the request still running, so its page isn't added to the list being
                    // cleared.
                    mDisposables.remove(mListDisposable);
                }
                mMemberList.clear();
                // Notifies at once so the old rows leave the screen before page 1 arrives.
                mAdapter.notifyDataSetChanged();
                // Reset before getMemberList, which sends page; the success and failure paths also
                // branch on it.
                page = 1;
                getMemberList();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request. If that page turns out empty, page stays raised, but
                // load-more is switched off, so nothing more loads until a pull.
                page++;
                getMemberList();
            }
        });
        // Starts the pull, whose onRefreshBegin loads page 1, so the first load takes the same
        // path as a manual pull.
        mBinding.ptrRecyclerViewFrame.autoRefresh();
    }

    /**
     * Asks for one page of guildId's members. The reply's data is read as a JSON array of
     * MemberBean, and a non-empty page is appended to mMemberList.
     */
    private void getMemberList() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", page);
        mParams.put("page_size", pagesize);
        // For page 2 of guild 7 the map holds page=2, page_size=10 and guild_id=7.
        mParams.put("guild_id", guildId);
        HeadParamsUtils.setmParams(mParams);
        // The assignment inside add records this request as the one the next pull cancels.
        mDisposables.add(mListDisposable = RxUtils.rx(appApi.getMemberGuide(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                // A failed request is handled the same way as an empty page.
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Empty data, or an empty JSON object, counts as no more members.
                    if (TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        getDataFail();
                        return;
                    }
                    // data comes back untyped, so it is written out as JSON and read back as a
                    // list of MemberBean.
                    List<MemberBean> list = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), MemberBean.class);
                    if (list == null || list.isEmpty()) {
                        getDataFail();
                        return;
                    }
                    // Appended to the list the adapter holds, so earlier pages stay on screen.
                    mMemberList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    getDataSuccess();
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * Removes a member from the guild; on success the list is loaded again from the first page.
     */
    public void deleteGuildMembers(int member_id) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("guild_id", guildId);
        // member_id is passed both as the argument of deleteGuildMembers and in the map, next to
        // guild_id.
        mParams.put("member_id", member_id);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteGuildMembers(member_id, mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                // The server's message is shown whether the removal fails or succeeds.
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                if (response.code == 2000) {
                    // Reloads from page 1 through the pull, so the removed member disappears and
                    // the paging starts again from a clean count.
                    mBinding.ptrRecyclerViewFrame.autoRefresh();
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
            // Turned back on because an earlier empty page or failure turned it off.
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
        // Only a first page shows the empty view; a later empty page leaves the loaded members on
        // screen.
        if (page == 1) {
            mBinding.emptyview.empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText("暂无成员")
                    .setButtonStatus(View.GONE)
                    .show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
        }
        // Stays off until a pull gets a first page, for example after a page returns no members.
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Cancels the list and removal requests, so that none of their callbacks reaches this
            // screen's views after it is gone.
            mDisposables.dispose();
        }
    }
}
