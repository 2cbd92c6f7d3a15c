/*
 * Shows the messages tab: a header with the newest system announcement, and a paged list of recent
 * instant-messaging contacts, each shown with user details fetched in one batch from the app
 * server. Loading runs as a chain. getOfficialInfo requests the announcements and, on success or
 * error, calls getLatelyList. getLatelyList reads every recent contact from the NIM SDK into
 * totalRecents, shows the first page in totalyunxinList, then calls getMsgListUserInfo to rebuild
 * userList. Pull-to-refresh restarts the chain, load-more appends the next slice of totalRecents
 * without a new query, and any recent-contact change reported by the SDK reruns getLatelyList.
 * Each step that changes the shown contacts or userList passes both to adapter.updateList.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMessageAdapter;
import com.hs.shenglang.bean.ArticeListBean;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.databinding.FragmentMsgListBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.message.ArticeListActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtil;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */

public class MsgListPage2 extends BaseFragment<FragmentMsgListBinding, IPresenter> {
    public static MsgListPage2 newInstance() {
        return new MsgListPage2();
    }
    /**
     * The adapter actually set on the RecyclerView; it wraps adapter, so list changes still go
     * through adapter.updateList or adapter.notifyDataSetChanged.
     */
    private RecyclerAdapterWithHF mReAdapter;
    private RoomMessageAdapter adapter;
    /**
     * userList maps a contact id to that user's JSON details and is rebuilt from the admin, member
     * and channel sections of each batch response. It stays null until the first response and is
     * set back to null when there are no recent contacts; the other three fields keep the last
     * parsed sections.
     */
    private JSONObject admin_obj, member_obj, channel_obj ,userList;
    private CompositeDisposable mDisposables;
    /**
     * Contacts currently shown: the first page of totalRecents plus each slice added by load-more.
     */
    private List<RecentContact> totalyunxinList = new ArrayList<>();
    /**
     * Every recent contact from the last SDK query; load-more slices pages out of it locally
     * instead of querying again.
     */
    private List<RecentContact> totalRecents = new ArrayList<>();
    /**
     * Announcement list from the last successful request, passed in full to the article screen
     * when the header is tapped.
     */
    private List<ArticeListBean> baticeList = new ArrayList<>();
    /**
     * page is 1-based; page n covers totalRecents indices (n-1)*50 up to, but not including, n*50.
     */
    private int pagesize = 50, page = 1;
    /**
     * Kept so onDestroy can unregister the same observer instance that was registered.
     */
    private Observer<List<RecentContact>> messageObserver;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any request starts, since getOfficialInfo below adds its subscription
        // here.
        mDisposables = new CompositeDisposable();
        mContext = getActivity();
        mBinding.rvMsgList.setLayoutManager(new LinearLayoutManager(mContext));
        // userList is still null at this point; the adapter receives the real map through
        // updateList once user details arrive.
        adapter = new RoomMessageAdapter(mContext, totalyunxinList, userList);
        adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (totalyunxinList != null && totalyunxinList.size() > 0) {
                    String id = totalyunxinList.get(position).getContactId();
                    try {
                        // Server details are used only when the id's entry has nickname, id and
                        // is_follow. A missing avatar_url makes getString throw, and the catch
                        // then falls through to the fallback start below.
                        if(userList != null && userList.has(id)){
                            JSONObject user_obj = userList.getJSONObject(id);
                            if (user_obj.has("nickname")&& user_obj.has("id") && user_obj.has("is_follow")) {
                                String avatar = user_obj.getString("avatar_url");
                                LogUtils.i(TAG, "avatarUrl :" +avatar);
                                // is_follow equal to 1 becomes true and any other value false; the
                                // server user id is passed both as a string and inside
                                // ChatMemberBean.
                                CustomP2PMessageActivity.start(mContext, user_obj.getString("nickname"),user_obj.getInt("id")+"",
                                        id, (user_obj.getInt("is_follow") == 1?true:false),new ChatMemberBean(user_obj.getInt("id"),avatar), new DefaultP2PSessionCustomization(), null);
                                // Returning skips the fallback start below.
                                return;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Fallback when no usable details exist: the sender account goes where the
                    // nickname would be, the contact id fills both id arguments, and the follow
                    // flag is true.
                    CustomP2PMessageActivity.start(mContext, totalyunxinList.get(position).getFromAccount(),
                            id,id, true,null, new DefaultP2PSessionCustomization(), null);
                }
            }
        });
        mReAdapter = new RecyclerAdapterWithHF(adapter);
        mBinding.rvMsgList.setAdapter(mReAdapter);
        // Registered before the first load, so contact changes reported while loading also trigger
        // a reload.
        setNewMsgListener();
        getOfficialInfo();
        //下拉刷新实现
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Empties the visible list at once so stale rows disappear while the chain reloads
                // from page 1.
                if (totalyunxinList != null&&adapter != null) {
                    totalyunxinList.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getOfficialInfo();
            }
        });
        //加载更多实现
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Appends the next page after a 600 ms delay, posted on a Handler bound to the
                // calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //上拉刷新使请求返回的数据叠加到数据上  并告诉用户还有多少数据等信息
                        page++;
                        // Worked example with 120 contacts: page 2 gives 50 to 100, a full page,
                        // so load-more stays open. Page 3 gives 100 to 150, clipped to 120, which
                        // is 20 rows, so load-more is closed.
                        int startPage = (page - 1) * pagesize;
                        int endPage = startPage + pagesize;
                        // A start exactly at the end of totalRecents means nothing is left to
                        // append; for example, 100 contacts on page 3 start at 100.
                        if (startPage == totalRecents.size()) {
                            setLoadMoreCompleteStatus(false);
                            return;
                        }
                        if (endPage > totalRecents.size()) {
                            endPage = totalRecents.size();
                        }
                        LogUtils.i(TAG, "--RecyclerView startPage :" + startPage + "--endPage :" + endPage + "--page :" + page);
                        List<RecentContact> subRecents = totalRecents.subList(startPage, endPage);
                        if (subRecents != null) {
                            LogUtils.i(TAG, "--RecyclerView subRecents :" + subRecents.size());
                        }
                        // A full page keeps load-more open; a short slice marks the list as
                        // finished.
                        if (subRecents != null && subRecents.size() >= pagesize) {
                            totalyunxinList.addAll(subRecents);
                            setLoadMoreCompleteStatus(true);
                        } else {
                            totalyunxinList.addAll(subRecents);
                            setLoadMoreCompleteStatus(false);
                        }
                        adapter.updateList(totalyunxinList, userList);
                        // Re-requests details for every shown contact, not only the new slice,
                        // because getMsgListUserInfo rebuilds userList from scratch.
                        getMsgListUserInfo();
                    }
                }, 600);
            }
        });
    }
    /**
     * 获取官方公告
     */
    public void getOfficialInfo() {
        // TreeMap keeps the parameters in key order when they are handed to HeadParamsUtils and
        // the request.
        SortedMap<String, Object> mParams = new TreeMap<>();
        // If the cached init info or its article section is absent, the NullPointerException is
        // only logged. The request still goes out with the parameters added so far, possibly none.
        try {
            mParams.put("category_id", SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_msg_category_id());
            mParams.put("page", 1);
            mParams.put("page_size", 99);
        } catch (NullPointerException e) {
            LogUtils.i(TAG, "空指针异常" + e);
        }
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class)
                .getArticleList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response e) {
                // Contacts are loaded whether or not the announcements arrive.
                getLatelyList();
            }
            @Override
            public void onNext(Response response) {
                // Called before parsing, so contacts still load if the announcement handling below
                // throws.
                getLatelyList();
                if (response.code == 2000) {
                    SPDeviceUtil.getInstance().putString("article_data", response.data.toString());//文章列表
                    // Turns response.data back into a JSON string with Gson so GsonTools can build
                    // the bean list from it.
                    baticeList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), ArticeListBean.class);
                    // Only the first announcement fills the header; add_time is multiplied by
                    // 1000L to get milliseconds for TimeUtils.
                    if (baticeList != null && !baticeList.isEmpty() && baticeList.get(0)!=null) {
                        mBinding.tvMsgTitle.setText(baticeList.get(0).getTitle());
                        mBinding.tvMsgContent.setText(baticeList.get(0).getCategory_name());
                        mBinding.tvMsgTime.setText(TimeUtils.getTimeAgo2(baticeList.get(0).getAdd_time() * 1000L));
                    }
                }
            }
        }));
        // Set again on every call; the listener reads baticeList at click time, so it always opens
        // the latest list.
        mBinding.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticeListActivity.startArticeActivity(getActivity(), baticeList);
            }
        });
    }
    /**
     * 获取最近聊天列表
     */
    public void getLatelyList() {
        // Queries all recent contacts; the callback replaces totalRecents and restarts the shown
        // list from its first contact.
        NIMClient.getService(MsgService.class).queryRecentContacts().
                setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // code and e are not checked, so only recents decides the branch. A null
                        // or empty result empties the list, drops userList and turns load-more
                        // off.
                        if (recents != null && recents.size() > 0) {
                            LogUtils.i(TAG, "RecyclerView recents :" + recents.size());
                            totalRecents.clear();
                            totalyunxinList.clear();
                            totalRecents.addAll(recents);
                            if (totalRecents != null) {
                                LogUtils.i(TAG, "RecyclerView totalRecents :" + totalRecents.size());
                            }
                            // With more than pagesize contacts, load-more is enabled from page 1,
                            // and this slice is the first 50 contacts.
                            if (totalRecents != null && totalRecents.size() > pagesize){
                                page = 1;
                                totalyunxinList.addAll(totalRecents.subList(0, pagesize));
                                rvFreshComleteAndCanLoadMore();
                            } else {
                                // 50 or fewer contacts fit on one page, so load-more is turned
                                // off.
                                totalyunxinList.addAll(totalRecents);
                                rvFreshComleteAndNotLoadMore();
                            }
                            // Rows show without user details until the getMsgListUserInfo response
                            // updates userList.
                            adapter.updateList(totalyunxinList, userList);
                            getMsgListUserInfo();
                        } else {
                            totalyunxinList.clear();
                            userList = null;
                            adapter.updateList(totalyunxinList, userList);
                            rvFreshComleteAndNotLoadMore();
                        }

                    }
                });
    }

    /**
     * Tells the refresh layout that a load-more step finished, passing true when a full page was
     * added. This helper and the two below do nothing when mBinding is null.
     */
    private void setLoadMoreCompleteStatus(boolean isComplete) {
        if (mBinding != null) {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(isComplete);
        }
    }

    /**
     * Used when more than one page exists: it ends the refresh animation, enables load-more,
     * resets its state and clears the footer text.
     */
    private void rvFreshComleteAndCanLoadMore() {
        if (mBinding != null) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        }
    }

    /**
     * Used when every contact fits on one page or there are no contacts at all.
     */
    private void rvFreshComleteAndNotLoadMore() {
        if (mBinding != null) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }
    /**
     * 最近消息列表监听
     */
    private void setNewMsgListener() {
        // Any change the SDK reports reloads the whole contact list rather than merging only the
        // changed entries.
        messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
                getLatelyList();
            }
        };
        // true registers the observer; onDestroy passes false with the same instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
    }
    /**
     * 批量获取用户信息
     */
    private void getMsgListUserInfo() {
        // Builds a comma-separated id string, e.g. contacts a, b and c give "a,b,c"; null entries
        // are skipped.
        String num = "";
        if (totalyunxinList != null) {
            for (int i = 0; i < totalyunxinList.size(); i++) {
                if (totalyunxinList.get(i) != null) {
                    num += totalyunxinList.get(i).getContactId();
                    if (i != totalyunxinList.size() - 1) {
                        num += ",";
                    }
                }
            }
        }
        LogUtil.i(TAG, "yunxintoken：" + num);
        // With no shown contacts, no request is made and userList keeps its previous value.
        if (num.equals("")) {
            return;
        }
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("yunxin_accounts", num);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class)
                .getMsgListUserHeadPortrait(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response e) {
            }
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Posts the SDK's total unread count on every successful response, so EventBus
                    // subscribers receive the current total.
                    int newMessageCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();//未读消息数
                    EventBus.getDefault().post(new MessageEvent("action_update_msg_num",newMessageCount));
                    Gson gson = new Gson();
                    String json = gson.toJson(response.data);
                    try {
                        // Replaced before parsing, so a JSONException leaves only the entries read
                        // up to that point.
                        userList = new JSONObject();
                        JSONObject jsonObject = new JSONObject(json);
                        SaveBeanUtils.getInstance().setUserListStr(json);
                        // Contacts whose id is a key of the admin section are taken out of the
                        // shown list.
                        if (jsonObject.has("admin")) {
                            admin_obj = jsonObject.getJSONObject("admin");
                            Iterator<String> keys = admin_obj.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                for (int i = 0; i < totalyunxinList.size(); i++) {
                                    if (totalyunxinList.get(i).getContactId().equals(next)) {
                                        totalyunxinList.remove(i);
                                    } else {
                                        userList.put(next, admin_obj.get(next));
                                    }
                                }
                            }
                        }
                        // Member and channel entries are merged by contact id; a key in a later
                        // section overwrites the same key from an earlier one.
                        if (jsonObject.has("member")) {
                            member_obj = jsonObject.getJSONObject("member");
                            Iterator<String> keys = member_obj.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                userList.put(next, member_obj.get(next));
                            }
                        }
                        if (jsonObject.has("channel")) {
                            channel_obj = jsonObject.getJSONObject("channel");
                            Iterator<String> keys = channel_obj.keys();
                            while (keys.hasNext()) {
                                String next = keys.next();
                                userList.put(next, channel_obj.get(next));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when the code is not 2000, refreshing the rows with the current
                // userList.
                adapter.updateList(totalyunxinList, userList);

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending announcement and user-detail requests, so their callbacks no
        // longer run.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (messageObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        }
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_msg_list;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
