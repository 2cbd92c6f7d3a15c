/*
 * Shows a messages page: a header row for the newest system-message article and a list of the
 * user's recent NIM chat contacts. Each load starts in getOfficialInfo, which fetches the article
 * list; when that request finishes, either way, it ends the pull-to-refresh and calls
 * getLatelyList to query recent contacts. getLatelyList fills the list at once, then
 * getMsgListUserInfo asks the server for profile data for those contact ids and redraws the list
 * with it. A NIM recent-contact observer reruns getLatelyList on every change, and onDestroy
 * unregisters it and disposes pending requests.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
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
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgListPage extends BaseFragment<FragmentMsgListBinding, IPresenter> {

    /**
     * Recent contacts from the NIM SDK; getLatelyList replaces the whole reference with each query
     * result rather than refilling it.
     */
    private List<RecentContact> yunxinList = new ArrayList<>();
    private RoomMessageAdapter adapter;
    /**
     * userList maps a contact id to its profile JSON and is rebuilt on each successful profile
     * response from the admin, member and channel sections; it stays null until the first one
     * arrives, so the adapter and click handler must cope with null.
     */
    private JSONObject channel_obj, member_obj, admin_obj, userList;
    /**
     * Holds every in-flight request so onDestroy can cancel them and their callbacks cannot touch
     * views after the fragment is gone.
     */
    private CompositeDisposable mDisposables;
    private Observer<List<RecentContact>> messageReceiverObserver;
    /**
     * Parsed system-message articles; the header shows the first entry, and a header click passes
     * the whole list on.
     */
    private List<ArticeListBean> baticeList = new ArrayList<>();

    public static MsgListPage newInstance() {
        return new MsgListPage();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The disposables must exist before getOfficialInfo below, because each request is added
        // to them.
        mDisposables = new CompositeDisposable();
        mContext = getActivity();
        setNewMsgListener();
        getOfficialInfo();
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh empties the rows before reloading so stale contacts disappear;
                // the null checks matter because the adapter is only built after the first contact
                // query returns.
                if (yunxinList != null && adapter != null) {
                    yunxinList.clear();
                    adapter.notifyDataSetChanged();
                }
                getOfficialInfo();
            }
        });
    }

    /**
     * Called from initData, pull-to-refresh and onResume, so each of these reloads both the
     * article header and, through the callbacks, the contact list.
     */
    public void getOfficialInfo() {//系统消息文章列表
        SortedMap<String, Object> mParams = new TreeMap<>();
        // If any object on the init-info chain is null, the exception is only logged, and the
        // request still goes out with whatever parameters were already put.
        try {
            mParams.put("category_id", SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getSystem_msg_category_id());
            mParams.put("page", 1);
            mParams.put("page_size", 99);
        } catch (NullPointerException e) {
            Log.i(TAG, "空指针异常" + e);
        }
        // HeadParamsUtils.setmParams is applied to the map before the request is created.
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getArticleList(mParams)
                , new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        // The error path still ends the refresh spinner and loads contacts, so a
                        // failed article request never blocks the chat list.
                        refreshSuccess();
                        getLatelyList();
                        Log.i(TAG, "getOfficialInfo,onError" + response.msg);
                    }

                    @Override
                    public void onNext(Response response) {
                        Log.i(TAG, "getOfficialInfo,next" + response.code + "\nmsg:" + response.data);
                        refreshSuccess();
                        getLatelyList();
                        // Only code 2000 counts as success; any other code leaves the header text
                        // and baticeList unchanged.
                        if (response.code == 2000) {
                            // The raw article data is also cached in SPDeviceUtil under
                            // "article_data".
                            SPDeviceUtil.getInstance().putString("article_data", response.data.toString());
                            baticeList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data)
                                    , ArticeListBean.class);
                            if (baticeList != null && !baticeList.isEmpty() && baticeList.get(0) != null) {
                                mBinding.tvMsgTitle.setText(baticeList.get(0).getTitle());
                                mBinding.tvMsgContent.setText(baticeList.get(0).getCategory_name());
                                // add_time is multiplied by 1000L to give milliseconds, for
                                // example 60 becomes 60000; the long literal keeps the product
                                // from overflowing int.
                                mBinding.tvMsgTime.setText(TimeUtils.getTimeAgo2(baticeList.get(0).getAdd_time() * 1000L));
                            }
                        }
                    }
                }));
        // The listener is set again on every call; it reads baticeList when clicked, so it always
        // passes the latest parsed list.
        mBinding.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticeListActivity.startArticeActivity(getActivity(), baticeList);

            }
        });
    }

    public void getLatelyList() {
        NIMClient.getService(MsgService.class)
                .queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // Refresh order: the list is shown first with whatever profiles are
                        // already known, then getMsgListUserInfo fetches profiles and redraws it.
                        yunxinList = recents;
                        initAdapter();
                        getMsgListUserInfo();
                    }
                });

    }

    private void setNewMsgListener() {
        // Any change to recent contacts triggers a full re-query rather than merging the changed
        // items into the list.
        messageReceiverObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recentContacts) {
                getLatelyList();
            }
        };
        // Passing true registers the observer; onDestroy passes false with the same instance to
        // unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageReceiverObserver, true);
    }

    private void getMsgListUserInfo() {
        String yunxinToken = "";
        // Builds a comma-separated id list, for example contacts a, b and c give "a,b,c".
        if (yunxinList != null) {
            for (int i = 0; i < yunxinList.size(); i++) {
                if (yunxinList.get(i) != null) {
                    yunxinToken += yunxinList.get(i).getContactId();
                    if (i != yunxinList.size() - 1) {
                        yunxinToken += ",";
                    }
                }
            }
        }
        Log.i("测试", "yunxintoken：" + yunxinToken);
        // With no contacts the server is not called, and the list keeps the state initAdapter
        // already set.
        if (!yunxinToken.equals("")) {
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("yunxin_accounts", yunxinToken);
            HeadParamsUtils.setmParams(mParams);
            mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getMsgListUserHeadPortrait(mParams)
                    , new OnNextOnError<Response>() {
                        @Override
                        public void onError(Response response) {
                            Log.i("测试", "getMsgListUserInfo，onError" + response.msg);
                        }

                        @Override
                        public void onNext(Response response) {
                            Log.i("测试", "getMsgListUserInfo，next" + response.code + "\nmsg:" + response.data);
                            if (response.code == 2000) {
                                // On success the total NIM unread count is broadcast on EventBus
                                // as "action_update_msg_num".
                                int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                                EventBus.getDefault().post(new MessageEvent("action_update_msg_num", count));
                                try {
                                    final Gson gson = new Gson();
                                    // userList is replaced by a new object on each successful
                                    // response, so profiles of contacts no longer returned are
                                    // dropped.
                                    userList = new JSONObject();
                                    JSONObject objectJson = new JSONObject(gson.toJson(response.data));
                                    SaveBeanUtils.getInstance();
                                    // The serialized response data is also saved through
                                    // SaveBeanUtils.setUserListStr.
                                    SaveBeanUtils.setUserListStr(gson.toJson(response.data));

                                    if (objectJson.has("admin")) {
                                        admin_obj = objectJson.getJSONObject("admin");
                                        Iterator<String> iterator = admin_obj.keys();
                                        while (iterator.hasNext()) {
                                            final String key = iterator.next();
                                            // admin contacts are taken out of the recent contact list
                                            for (int i = 0; i < yunxinList.size(); i++) {
                                                if (yunxinList.get(i).getContactId().equals(key)) {
                                                    yunxinList.remove(i);
                                                } else {
                                                    userList.put(key, admin_obj.get(key));
                                                }
                                            }
                                        }
                                    }

                                    if (objectJson.has("member")) {
                                        member_obj = objectJson.getJSONObject("member");
                                        Iterator<String> iterator = member_obj.keys();
                                        while (iterator.hasNext()) {
                                            final String key = iterator.next();
                                            // Member entries are put after the admin ones and
                                            // channel entries last, so with the same key the later
                                            // section's value replaces the earlier one.
                                            userList.put(key, member_obj.get(key));
                                        }
                                    }
                                    if (objectJson.has("channel")) {
                                        channel_obj = objectJson.getJSONObject("channel");
                                        Iterator<String> iterator = channel_obj.keys();
                                        while (iterator.hasNext()) {
                                            final String key = iterator.next();
                                            userList.put(key, channel_obj.get(key));
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs on every response with any code, so the list is redrawn even
                            // when the profile map was not rebuilt.
                            initAdapter();
                        }
                    }));
        }
    }

    /**
     * Stops the refresh animation and turns off load-more with an empty footer text, since the
     * page loads everything at once.
     */
    public void refreshSuccess() {
        mBinding.ptrRecyclerViewFrame.refreshComplete();
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        mBinding.ptrRecyclerViewFrame.setFootText("");
    }

    /**
     * The adapter is built once with the current list and map; later calls pass the new references
     * to updateList instead of recreating it.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new RoomMessageAdapter(mContext, yunxinList, userList);
            adapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The click handler reads the fragment fields at click time, so it uses the
                    // latest list and profile map, not those given when the adapter was built.
                    if (yunxinList != null && yunxinList.size() > 0) {
                        String accid = yunxinList.get(position).getContactId();
                        try {
                            if (userList != null && userList.has(accid)) {
                                JSONObject userinfo_ob = userList.getJSONObject(accid);
                                // The full profile path needs nickname, id and is_follow;
                                // avatar_url is read with getString, which throws JSONException if
                                // it is missing, and that falls through to the basic chat start
                                // below.
                                if (userinfo_ob.has("nickname") && userinfo_ob.has("id") && userinfo_ob.has("is_follow")) {
                                    String avatarUrl = userinfo_ob.getString("avatar_url");
                                    LogUtils.i(TAG,"avatarUrl :"+avatarUrl);
                                    String userName = userinfo_ob.getString("nickname");
                                    int id = userinfo_ob.getInt("id");
                                    // is_follow is an int flag where 1 means followed and any
                                    // other value means not followed.
                                    boolean isFollow = userinfo_ob.getInt("is_follow") == 1;
                                    CustomP2PMessageActivity.start(mContext, userName, "" + id, accid, isFollow, new ChatMemberBean(userinfo_ob.getInt("id"), avatarUrl), new DefaultP2PSessionCustomization(), null);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Fallback when no usable profile exists: the contact's from-account is
                        // the title, the contact id is used for both ids, follow is true and there
                        // is no member bean.
                        CustomP2PMessageActivity.start(mContext, yunxinList.get(position).getFromAccount(), accid, accid, true, null, new DefaultP2PSessionCustomization(), null);
                    }
                }
            });
            mBinding.rvMsgList.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.rvMsgList.setAdapter(adapter);
        } else {
            adapter.updateList(yunxinList, userList);
        }
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's layout resource id is returned to the base class.
        return R.layout.fragment_msg_list;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Reloads the article header and, through its callbacks, the contact list each time the
        // page resumes.
        getOfficialInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matters because the SDK would otherwise keep calling an observer that
        // refers to this destroyed fragment and its views.
        if (messageReceiverObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageReceiverObserver, false);
            messageReceiverObserver = null;
        }
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
