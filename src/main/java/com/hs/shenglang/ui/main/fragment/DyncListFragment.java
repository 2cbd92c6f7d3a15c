/*
 * Shows a paged list of posts, either recommended ones (pageType 0) or posts from followed users
 * (pageType 1), and lets the user like them or follow their authors. initData creates the API
 * client and the disposable container, then initListener builds the adapter around
 * dyncListBeanTotal and wires pull-to-refresh, load-more and tap callbacks. getMyDyncData fetches
 * the current page, appends the parsed posts to dyncListBeanTotal and calls getDataSuccess or
 * getDataFail, which set the refresh and load-more state depending on whether page is 1. Like and
 * follow requests change the local beans only on response code 2000. refreshList patches the list
 * for events raised elsewhere, and onDestroy disposes every pending request.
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
import com.hs.shenglang.adapter.DyncListAdapter;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.databinding.FragmentDyncListBinding;
import com.hs.shenglang.interfaces.OnFollowsClickListener;
import com.hs.shenglang.interfaces.OnLikeClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DyncListFragment extends BaseFragment<FragmentDyncListBinding, IPresenter> {

    /**
     * Created in initData, so no request method can run before initData.
     */
    private AppApi appApi;
    /**
     * Collects every request subscription so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable mDisposables;
    /**
     * Wrapper that initListener sets on the RecyclerView, built around dyncListAdapter.
     */
    private RecyclerAdapterWithHF mReAdapter;
    private DyncListAdapter dyncListAdapter;
    //pageType：0-推荐；1-关注
    private int pageType = 0;
    /**
     * Sent as page_size with each list request.
     */
    private int pagesize = 10;
    /**
     * Page numbers start at 1; getDataSuccess and getDataFail check for page 1 to tell a full
     * reload from a load-more.
     */
    private int page = 1;

    //全部动态总集合
    private List<DyncListBean> dyncListBeanTotal = new ArrayList<>();
    /**
     * Working reference that refreshList sets on each call, to the adapter's own list or to
     * dyncListBeanTotal when the adapter has none.
     */
    private List<DyncListBean> adapterDyncListBeans;

    /**
     * The adapter gets pageType only once, in initListener, so a call made after initData changes
     * which endpoint getMyDyncData uses but not what the adapter was given.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Applies a like, follow, delete or comment-count event to the loaded posts in place, or
     * reloads the list when patching is not possible.
     */
    public void refreshList(EventLikeBean bean) {
        if (bean == null) {
            return;
        }
        int moment_id = bean.getMoment_id();//动态ID（关注事件时为用户ID）
        int type = bean.getType();
        int style = bean.getStyle();//1:点赞；2：关注/取消关注用户；3：删除；4：评论数
        int commentNum = bean.getCommentNum();
        LogUtils.i(TAG, "momentId :" + moment_id + "--type :" + type + "--style :" + style + "--pageType :" + pageType
        + "--commentNum ：" + commentNum);
        // Prefers the list the adapter reports, so the edits land on the beans it draws; with no
        // adapter this falls back to the fragment's own list.
        if (dyncListAdapter != null) {
            adapterDyncListBeans = dyncListAdapter.getmDyncListBeans();
            if (adapterDyncListBeans == null) {
                adapterDyncListBeans = dyncListBeanTotal;
            }
        } else {
            adapterDyncListBeans = dyncListBeanTotal;
        }
        LogUtils.i(TAG, "adapterDyncListBeans :" + adapterDyncListBeans);
        // An empty list has nothing to patch, so the first page is reloaded instead; the reload is
        // skipped without an adapter because getFirstPageData(true) calls notifyDataSetChanged on
        // it.
        if (adapterDyncListBeans == null || adapterDyncListBeans.size() == 0) {
            LogUtils.i(TAG, "adapterDyncListBeans getFirstPageData:");
            if (dyncListAdapter != null) {
                getFirstPageData(true);
            }
            return;
        }

        // In the followed-users list a follow change can add or remove all of an author's posts,
        // so the whole list is reloaded rather than patched.
        if (style == 2 && pageType == 1){//关注列表的取消关注
            LogUtils.i(TAG, "refreshList 关注 取消关注 :");
            getFirstPageData(true);
            return;
        }

        // In the recommended list, moment_id holds the user id for this style, so posts are
        // matched on getMember_id rather than on the post id.
        if (style == 2 && pageType == 0){//推荐列表的关注
            LogUtils.i(TAG, "refreshList 推荐列表的关注 取消关注 :");
            if (adapterDyncListBeans != null && adapterDyncListBeans.size() > 0){
                // The loop runs over the whole list and updates every post by that member, because
                // one author can appear several times.
                for (int i = 0; i < adapterDyncListBeans.size(); i++) {
                    if (adapterDyncListBeans.get(i).getMember_id() == moment_id){
                        if (type == 1){//关注成功
                            adapterDyncListBeans.get(i).setIs_follow(1);
                            dyncListAdapter.notifyDataSetChanged();
                        }else if (type == 2){//取消关注
                            adapterDyncListBeans.get(i).setIs_follow(0);
                            dyncListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // For like, delete and comment events, the match is on the post id instead.
        if (adapterDyncListBeans != null && adapterDyncListBeans.size() > 0){
            for (int i = 0; i < adapterDyncListBeans.size(); i++) {
                LogUtils.i(TAG, "adapterDyncListBeans id:" + adapterDyncListBeans.get(i).getId() );
                if (adapterDyncListBeans.get(i).getId() == moment_id) {
                    if (style == 1) {
                        if (type == 1) {
                            adapterDyncListBeans.get(i).setIs_like(1);
                            // The count moves by one with the flag; for example, a like event on a
                            // post with like_num 5 sets is_like to 1 and like_num to 6.
                            adapterDyncListBeans.get(i).setLike_num(adapterDyncListBeans.get(i).getLike_num()+1);
                            dyncListAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            adapterDyncListBeans.get(i).setIs_like(0);
                            adapterDyncListBeans.get(i).setLike_num(adapterDyncListBeans.get(i).getLike_num()-1);
                            dyncListAdapter.notifyDataSetChanged();
                        }
                    } else if (style == 3) {
                        // Style 3 removes the matched post from the list.
                        adapterDyncListBeans.remove(i);
                        dyncListAdapter.notifyDataSetChanged();
                    } else if (style == 4) {
                        // The comment count is replaced with the event's value rather than
                        // incremented.
                        adapterDyncListBeans.get(i).setComment_num(bean.getCommentNum());
                        dyncListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Clears the loaded posts and reloads from page 1. Passing true needs the adapter from
     * initListener to exist; pull-to-refresh passes true so the emptied list is redrawn at once.
     */
    public void getFirstPageData(boolean notifyAdapter){
        // The list is cleared before the request, so page 1 results are not appended after the old
        // posts.
        dyncListBeanTotal.clear();
        if(notifyAdapter){
            dyncListAdapter.notifyDataSetChanged();
        }
        page = 1;
        // getMyDyncData reads page, so the reset to 1 must come before this call.
        getMyDyncData();
    }

    @Override
    public int initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_dync_list;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        LogUtils.i(TAG, "pageType :" + pageType);
        // The Retrofit interface used by every request method in this fragment.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        // Created before initListener, so any request started from its refresh or load-more
        // callbacks has a container to join.
        mDisposables = new CompositeDisposable();
        initListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Disposing stops pending requests from delivering results to a fragment whose views
            // are gone.
            mDisposables.dispose();
        }
    }

    private void initListener() {
        mBinding.dyncRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given dyncListBeanTotal; the fragment then changes that list and calls
        // notifyDataSetChanged to redraw it.
        dyncListAdapter = new DyncListAdapter(dyncListBeanTotal, getActivity(),pageType);
        mReAdapter = new RecyclerAdapterWithHF(dyncListAdapter);
        mBinding.dyncRecyclerView.setAdapter(mReAdapter);
        // Starts the first load without the user having to pull.
        mBinding.dyncPtrRecyclerViewFrame.autoRefresh();

        mBinding.dyncPtrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getFirstPageData(true);
            }
        });

        mBinding.dyncPtrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is advanced before the request and is not rolled back on failure;
                // getDataFail then turns load-more off.
                page++;
                getMyDyncData();
            }
        });

        //点赞事件回调
        dyncListAdapter.setOnLikeClickListener(new OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // position indexes dyncListBeanTotal; is_like 1 means already liked, so the tap
                // acts as a toggle.
                if (dyncListBeanTotal.get(position).getIs_like() == 1) {
                    //取消赞
                    deleteLike(dyncListBeanTotal.get(position));
                } else {
                    //点赞
                    postLike(dyncListBeanTotal.get(position));
                }

            }
        });

        //关注事件回调
        dyncListAdapter.setOnFollowsClickListener(new OnFollowsClickListener() {
            @Override
            public void onFollowsClick(int position) {
                // is_follow 1 means the author is already followed, so the tap unfollows; any
                // other value follows.
                if (dyncListBeanTotal.get(position).getIs_follow() == 1) {
                    //取消关注
                    deleteFollows(dyncListBeanTotal.get(position));
                } else {
                    //关注
                    postFollows(dyncListBeanTotal.get(position));
                }
            }
        });

    }

    //点赞
    public void postLike(DyncListBean dyncBean) {
        // The TreeMap keeps the keys sorted; HeadParamsUtils.setmParams is given the map before
        // the map is used.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("moment_id", dyncBean.getId());
        HeadParamsUtils.setmParams(map);
        // The like is sent as a JSON body built from the map, and the post id also goes in the
        // path.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mDisposables.add(RxUtils.rx(appApi.postLike(dyncBean.getId(), body),
                new OnNextOnError<Response>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        // 2000 is the success code; only then is the bean changed, for example
                        // like_num going from 3 to 4 and is_like to 1.
                        if (response.code == 2000) {
                            dyncBean.setIs_like(1);
                            dyncBean.setLike_num(dyncBean.getLike_num()+1);
                            dyncListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }
                    }
                }));
    }

    //取消点赞
    public void deleteLike(DyncListBean dyncBean) {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("moment_id", dyncBean.getId());
        HeadParamsUtils.setmParams(map);
        // Unlike postLike, the map itself is passed to deleteLike and not wrapped in a JSON body.
        mDisposables.add(RxUtils.rx(appApi.deleteLike(dyncBean.getId(), map),
                new OnNextOnError<Response>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        // On success the like is removed locally and like_num drops by one, for
                        // example from 4 to 3.
                        if (response.code == 2000) {
                            dyncBean.setIs_like(0);
                            dyncBean.setLike_num(dyncBean.getLike_num()-1);
                            dyncListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }
                    }
                }));
    }

    //关注
    private void postFollows(DyncListBean dyncBean) {
        SortedMap<String, Object> map = new TreeMap<>();
        // Following is per author, so the request carries the post's member id rather than the
        // post id.
        map.put("follow_member_id", dyncBean.getMember_id());
        HeadParamsUtils.setmParams(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mDisposables.add(RxUtils.rx(appApi.postFollows(body),
                new OnNextOnError<Response>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        if (response.code == 2000) {
                            ToastUtil.getInstance().show("关注成功");
                            // setFollowsStaus updates every post by this author and refreshes the
                            // follows list.
                            setFollowsStaus(dyncBean, 1);
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }
                    }
                }));
    }

    //取消关注
    public void deleteFollows(DyncListBean dyncBean) {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("follow_member_id", dyncBean.getMember_id());
        HeadParamsUtils.setmParams(map);
        // Like deleteLike, the map is passed directly rather than as a JSON body.
        mDisposables.add(RxUtils.rx(appApi.deleteFollows(map),
                new OnNextOnError<Response>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "onError :" + response.msg);
                        ToastUtil.getInstance().show(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        if (response.code == 2000) {
                            // Unfollowing shows no toast on success, only the status change.
                            setFollowsStaus(dyncBean, 0);
                        } else {
                            ToastUtil.getInstance().show(response.getMsg());
                        }
                    }
                }));
    }

    //设置关注状态,关注或者取消关注的时候刷新列表
    private void setFollowsStaus(DyncListBean bean, int followStatus) {
        //同步集合中的关注状态
        if (dyncListBeanTotal != null && dyncListBeanTotal.size() > 0){
            // Every post by the same member gets the new status, so each copy of the follow button
            // stays in step.
            for (int index = 0; index < dyncListBeanTotal.size(); index++) {
                if (dyncListBeanTotal.get(index).getMember_id() == bean.getMember_id()) {
                    dyncListBeanTotal.get(index).setIs_follow(followStatus);
                    dyncListAdapter.notifyDataSetChanged();
                }
            }
        }

        // MainActivity is looked up through AppManager and is null when not open; when found,
        // refreshFollowsList is called on it after a follow change.
        MainActivity activity = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);
        if (activity != null) {
            activity.refreshFollowsList();
        }
    }

    public void getDataSuccess(){
        // Any successful page hides the empty view.
        mBinding.emptyview.showContent();
        if (page == 1) {
            // After a full reload, load-more is switched back on and its footer text is cleared,
            // so paging resumes even if an earlier page had ended it.
            mBinding.dyncPtrRecyclerViewFrame.refreshComplete();
            mBinding.dyncPtrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.dyncPtrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.dyncPtrRecyclerViewFrame.setFootText("");
        } else {
            // A later page only closes the load-more state that loadMore opened.
            mBinding.dyncPtrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    public void getDataFail(){
        // A failed or empty first page shows the empty placeholder and ends the refresh animation.
        if (page == 1) {
            mBinding.emptyview.empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText("空空如也")
                    .setButtonStatus(View.GONE)
                    .show();
            mBinding.dyncPtrRecyclerViewFrame.refreshComplete();
            mBinding.dyncPtrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            // A failed or empty later page only turns load-more off; paging stays off until a page
            // 1 reload succeeds.
            mBinding.dyncPtrRecyclerViewFrame.setLoadMoreEnable(false);
        }

    }

    //pageType为1时加载关注动态列表，否则加载推荐动态列表
    public void getMyDyncData() {
        // Both branches build the same page and page_size parameters; they differ only in the
        // endpoint called.
        if (pageType == 1){
            SortedMap<String, Object> map = new TreeMap<>();
            map.put("page", page);
            map.put("page_size", pagesize);
            HeadParamsUtils.setmParams(map);
            mDisposables.add(RxUtils.rx(appApi.getFollowDync(map),
                    new OnNextOnError<Response>() {

                        @Override
                        public void onError(Response response) {
                            LogUtils.i(TAG, "onError :" + response.msg);
                            getDataFail();
                        }

                        @Override
                        public void onNext(Response response) {
                            if (response.code == 2000) {
                                // A data field that is empty or prints as "{}" means no posts, and
                                // it is handled as a failure so paging stops.
                                if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                                    List<DyncListBean> dyncBeans;
                                    // data is turned back into JSON and parsed as an array of
                                    // DyncListBean; the posts are appended, so earlier pages stay
                                    // in the list.
                                    dyncBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), DyncListBean.class);
                                    //解析成一个集合
                                    dyncListBeanTotal.addAll(dyncBeans);
                                    dyncListAdapter.notifyDataSetChanged();
                                    getDataSuccess();
                                }else {
                                    getDataFail();
                                }
                            } else {
                                getDataFail();
                            }

                        }
                    }));
        }else {
            SortedMap<String, Object> map = new TreeMap<>();
            map.put("page", page);
            map.put("page_size", pagesize);
            HeadParamsUtils.setmParams(map);
            mDisposables.add(RxUtils.rx(appApi.getRecommendDync(map),
                    new OnNextOnError<Response>() {

                        @Override
                        public void onError(Response response) {
                            LogUtils.i(TAG, "onError :" + response.msg);
                            getDataFail();
                        }

                        @Override
                        public void onNext(Response response) {
                            if (response.code == 2000) {
                                // Same emptiness check as the followed branch, applied to the
                                // recommended feed.
                                if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                                    List<DyncListBean> dyncBeans;
                                    // Parsed and appended the same way as in the followed branch.
                                    dyncBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), DyncListBean.class);
                                    //解析成一个集合
                                    dyncListBeanTotal.addAll(dyncBeans);
                                    dyncListAdapter.notifyDataSetChanged();
                                    getDataSuccess();
                                } else{
                                    getDataFail();
                                }
                            } else {
                                getDataFail();
                            }

                        }
                    }));
        }

    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
