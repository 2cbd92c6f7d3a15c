/*
 * Lists the user's recent chat conversations in a bottom sheet, decorated with profile data
 * fetched from the app server. The constructor asks the IM SDK for recent contacts; its callback
 * stores them in yunxinList and calls getMsgListUserInfo, which joins their contact ids into one
 * request and merges the returned admin, member and channel sections into userList keyed by
 * contact id. initAdapter then binds both to the list, and a tap opens a one-to-one chat screen,
 * with full profile details when userList has them. Pending server requests are held in
 * mDisposables and cleared when the dialog is dismissed.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMessageAdapter;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.databinding.DialogRoomMessageBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.util.LogUtils;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表
 */
public class RoomMessageDialog extends BaseBottomDialog implements View.OnClickListener {
    private RoomMessageAdapter mAdapter;
    private DialogRoomMessageBinding mBinding;
    private CompositeDisposable mDisposables;
    private String TAG = "房间消息列表";
    /**
     * The click handler reads positions from this list, so it must hold the same entries the
     * adapter was built with.
     */
    private List<RecentContact> yunxinList = new ArrayList<>();
    /**
     * userList maps a contact id to that user's profile JSON; the other three hold the raw
     * sections of the last server reply.
     */
    private JSONObject userList,admin_obj,member_obj,channel_obj;
    public RoomMessageDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_room_message);
        mDisposables = new CompositeDisposable();
        mBinding = (DialogRoomMessageBinding) viewDataBinding;
        // Loading starts in the constructor, so the list may still be empty when show() is first
        // called and fills in once both asynchronous steps finish.
        getLatelyList();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        mDisposables.clear();
        super.dismiss();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    //获取最近消息列表
    public void getLatelyList(){
        NIMClient.getService(MsgService.class)
                .queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        //最近存在的所有会话
                        yunxinList = recents;
                        getMsgListUserInfo();
                    }
                });
    }

    //获取消息列表用户信息
    private void getMsgListUserInfo(){
        // Builds a comma-separated id list, for example contacts a, b and c give a,b,c.
        String yunxintoken = "";
        if(yunxinList!=null){
            for (int i= 0 ;i<yunxinList.size();i++){
                if(yunxinList.get(i)!=null){
                    yunxintoken += yunxinList.get(i).getContactId();
                    if(i!=yunxinList.size()-1){   yunxintoken += ",";   }
                }
            }
        }
        Log.i(TAG,"yunxintoken："+yunxintoken);
        // With no contacts nothing is requested and initAdapter never runs, so the list stays
        // empty.
        if(!yunxintoken.equals("")){
            SortedMap<String, Object> mParams = new TreeMap<>();
            mParams.put("yunxin_accounts",yunxintoken);
            HeadParamsUtils.setmParams(mParams);
            mDisposables.add(RxUtils.rx(act_context,2,RetrofitHelper.getInstance().create(AppApi.class).getMsgListUserHeadPortrait(mParams), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    Log.i(TAG, "getMsgListUserInfo，onError"+response.msg);
                }

                @Override
                public void onNext(Response response) {
                    Log.i(TAG, "getMsgListUserInfo，next"+response.code+"\nmsg:"+response.data);
                    // Only a 2000 code fills userList; on any other code initAdapter still runs
                    // with whatever userList holds, and taps then fall back to opening chats by
                    // account.
                    if (response.code == 2000) {
                        try {
                            Gson gson = new Gson();
                            userList = new JSONObject();
                            // response.data is re-serialised with Gson so it can be walked with
                            // org.json, whose keys here are contact ids.
                            JSONObject json = new JSONObject(gson.toJson(response.data));
                            if(json.has("admin")){
                                admin_obj = json.getJSONObject("admin");
                                Iterator t = admin_obj.keys();
                                while (t.hasNext()) {
                                    String id = (String) t.next();
                                    for (int i=0; i<yunxinList.size();i++){
                                        if(yunxinList.get(i).getContactId().equals(id)){
                                            yunxinList.remove(i);
                                        }else {
                                            userList.put(id,admin_obj.get(id));
                                        }
                                    }

                                }
                            }
                            // Member and channel entries are copied into userList as they are; a
                            // later section overwrites an earlier one for the same id.
                            if(json.has("member")){
                                member_obj = json.getJSONObject("member");
                                Iterator t = member_obj.keys();
                                while (t.hasNext()) {
                                    String id = (String) t.next();
                                    userList.put(id,member_obj.get(id));
                                }
                            }
                            if(json.has("channel")){
                                channel_obj =  json.getJSONObject("channel");
                                Iterator t = channel_obj.keys();
                                while (t.hasNext()) {
                                    String id = (String) t.next();
                                    userList.put(id,channel_obj.get(id));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply leaves userList partly filled, and the adapter is
                            // still built below.
                            e.printStackTrace();
                        }

                    }
                    initAdapter();
                }
            }));
        }
    }

    private void initAdapter(){
        mAdapter =new RoomMessageAdapter(act_context,yunxinList,userList);
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The session id is the contact id, which is also the key into userList.
                String sessionId = yunxinList.get(position).getContactId();
                try {
                    if (null != userList && userList.has(sessionId)) {
                        JSONObject json = userList.getJSONObject(sessionId);
                        // The full-profile path needs nickname, id and is_follow; avatar_url is
                        // read as well, so a missing avatar throws JSONException and drops through
                        // to the fallback below.
                        if (json.has("nickname") && json.has("id") && json.has("is_follow")) {
                            String avatarUrl = json.getString("avatar_url");
                            LogUtils.i(TAG, "avatarUrl :" + avatarUrl);
                            // is_follow equal to 1 is passed as true, any other value as false.
                            CustomP2PMessageActivity.start(act_context, json.getString("nickname"), "" + json.getInt("id"), sessionId, json.getInt("is_follow") == 1,
                                    new ChatMemberBean(json.getInt("id"), avatarUrl), new DefaultP2PSessionCustomization(), null);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //没有完整的用户资料时直接按云信账号打开会话
                CustomP2PMessageActivity.start(act_context, yunxinList.get(position).getFromAccount(),sessionId, sessionId, true,null,new DefaultP2PSessionCustomization(), null);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mAdapter );
    }
    @Override
    public void onClick(View view) {

    }
}
