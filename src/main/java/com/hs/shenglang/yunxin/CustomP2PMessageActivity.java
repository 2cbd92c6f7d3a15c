/*
 * Hosts a one-to-one chat screen on the NetEase IM UI kit. The static start overloads turn names
 * and ids into Intent extras. onCreate builds the API client and disposable set, fills the toolbar
 * title, styles the status bar and registers the kit listeners, which onDestroy removes. Those
 * listeners refresh the title or the online-state subtitle, or pass on custom notifications for
 * this session. fragment() builds the message list from the intent extras plus the static history
 * list, and the follow button sends a follow request whose success hides the button.
 */
package com.hs.shenglang.yunxin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.ServiceChatHistrotyBean;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 点对点聊天界面
 */
public class CustomP2PMessageActivity extends CustomBaseMessageActivity {
    /**
     * Static, so one list is shared by every instance of this screen; fragment() hands whatever it
     * holds at that moment to each new message fragment.
     */
    public static List<ServiceChatHistrotyBean> mBeans;//历史聊天记录
    private String TAG = getClass().getName();
    private AppApi appApi;
    /**
     * Holds the follow requests started by postFollows so onDestroy can dispose them and no
     * callback touches the views after the screen is gone.
     */
    private CompositeDisposable mDisposables;
    private TextView tv_title;
    private TextView tv_chat_add;
    /**
     * True only between onResume and onStop, and showCommandMessage drops notifications while it
     * is false; it is cleared in onStop, not onPause, so a paused but still visible screen keeps
     * handling them.
     */
    private boolean isResume = false;
    /**
     * Chooses between the transparent colour resource and the literal 0 in setStatusBar on
     * Lollipop and later.
     */
    protected boolean useThemestatusBarColor = false; //是否使用颜色作为状态栏颜色
    protected boolean useStatusBarColor = true;
    /**
     * 自定义通知观察者
     */
    private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Only notifications for this account's P2P session go on; accountId must be non-null
            // because equals is called on it.
            if (!accountId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(message);
        }
    };
    /**
     * 用户信息变更观察者
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        // Called with the accounts whose profile changed; the title is rebuilt only when that list
        // includes accountId.
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // 个人信息观察者（单聊时，更新 Title 昵称）
            if (!accounts.contains(accountId)) {
                return;
            }
            setTitleUserName();
        }
    };
    /**
     * 好友变更观察者（单聊时，更新 昵称 Title）
     */
    private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {

        // Every friend or blacklist change rebuilds the title for accountId, whatever accounts the
        // list names; all four callbacks do the same thing.
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            tv_title.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            tv_title.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            tv_title.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            tv_title.setText(UserInfoHelper.getUserTitleName(accountId, SessionTypeEnum.P2P));
        }
    };
    /**
     * 状态监听（单聊时显示 title 和 状态）
     */
    private OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        // Skips updates that do not include accountId; displayOnlineState then also returns early
        // when online state is turned off in the kit.
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (!accounts.contains(accountId)) {
                return;
            }

            // 按照过滤条件按需展示
            displayOnlineState();
        }
    };

    /**
     * @param context
     * @param slAccountName  用户名称
     * @param slAccountId    用户id
     * @param yxAccountId    云信接收者id
     * @param isAttention    是否已关注
     * @param customization  个性化配置信息,每次直接传入new SessionCustomization()即可
     * @param anchorMsg      指定跳转消息的锚点
     */
    public static void start(Context context, String slAccountName, String slAccountId, String yxAccountId, boolean isAttention, ChatMemberBean fromAvatarUrl,
                             SessionCustomization customization, IMMessage anchorMsg) {
        // Uses the given IM id and no offline tip; the online-service flag is true only when the
        // name is exactly 在线客服, so slAccountName must not be null.
        start(context, slAccountName, slAccountId, yxAccountId, "", isAttention, fromAvatarUrl, customization, anchorMsg,slAccountName.equals("在线客服"));

    }

    /**
     * @param context
     * @param slAccountName  用户名称
     * @param slAccountId    用户id
     * @param isAttention    是否已关注
     * @param customization  个性化配置信息,每次直接传入new SessionCustomization()即可
     * @param anchorMsg      指定跳转消息的锚点
     */
    public static void start(Context context, String slAccountName, String slAccountId, boolean isAttention, ChatMemberBean fromAvatarUrl,
                             SessionCustomization customization, IMMessage anchorMsg) {
        // Reuses slAccountId as the IM id, which the full start then prefixes.
        start(context, slAccountName, slAccountId, slAccountId, "", isAttention,  fromAvatarUrl, customization, anchorMsg,slAccountName.equals("在线客服"));
    }

    /**
     * @param context
     * @param slAccountName  用户名称
     * @param slAccountId    用户id
     * @param offlineTip     离线提示
     * @param customization  个性化配置信息,每次直接传入new SessionCustomization()即可
     * @param anchorMsg      指定跳转消息的锚点
     */
    public static void start(Context context, String slAccountName, String slAccountId, String offlineTip, ChatMemberBean fromAvatarUrl,
                             SessionCustomization customization, IMMessage anchorMsg) {
        // A null or empty id becomes "0" and is passed as both ids; this overload always marks the
        // user as followed.
        if(slAccountId == null || slAccountId.equals(""))
            slAccountId = "0";
        start(context, slAccountName, slAccountId, slAccountId, offlineTip, true, fromAvatarUrl,  customization, anchorMsg,slAccountName.equals("在线客服"));
    }


    /**
     * @param context
     * @param slAccountName
     * @param slAccountId    用户id
     * @param yxAccountId    云信接收者id
     * @param offlineTip     离线提示
     * @param isAttention     是否已关注
     * @param customization  个性化配置信息,每次直接传入new SessionCustomization()即可
     * @param anchorMsg      指定跳转消息的锚点
     * @param isOnlineService 是否来着在线客服的跳转
     */
    public static void start(Context context, String slAccountName, String slAccountId, String yxAccountId, String offlineTip, boolean isAttention, ChatMemberBean fromAvatarUrl,
                             SessionCustomization customization, IMMessage anchorMsg, boolean isOnlineService) {
        // The prefix comes from the saved app configuration, or is empty when that is missing. For
        // example with prefix "p", id "123" becomes "pm123", while "pm123" and "pa9" are left
        // alone; with an empty prefix the test is whether the id contains m or a at all.
        String prefix = getPrefix();

        //云信id不为空且不包含 prefix+"m" 或 prefix+"a" 时，添加 prefix+"m"
        if(yxAccountId != null && !yxAccountId.equals("") && yxAccountId.length() > 0 && !yxAccountId.contains(prefix+"m") && !yxAccountId.contains(prefix+"a"))
            yxAccountId = prefix + "m" + yxAccountId;

        Intent intent = new Intent();
        intent.putExtra("name", slAccountName);
        intent.putExtra("slaccount", slAccountId);
        intent.putExtra("yxaccount", yxAccountId);
            // The extras written here are read back in fragment(), which passes the whole bundle
            // on as the fragment's arguments.
            intent.putExtra("customization", customization);

        intent.putExtra("isAttention", isAttention);
        intent.putExtra("isService", isOnlineService);
        intent.putExtra("offlineTip",offlineTip);
        // Stored under form_avatar_url, the key fragment() reads the sender bean back from.
        intent.putExtra("form_avatar_url", fromAvatarUrl);
        // Without an anchor the extra is left out entirely.
        if (anchorMsg != null) {
            intent.putExtra("anchor", anchorMsg);
        }
        intent.setClass(context, CustomP2PMessageActivity.class);
        //添加 FLAG_ACTIVITY_CLEAR_TOP 防止重复创建实例
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 获取prefix
     * @return
     */
    public static String getPrefix(){
        // Each check calls SaveBeanUtils again; a null bean, null configure or empty prefix all
        // yield "", so callers never get null.
        return SaveBeanUtils.getInstance().getAppInitInfoBean() != null &&
                SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null &&
                !TextUtils.isEmpty(SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getYunxin_account_prefix()) ?
                SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getYunxin_account_prefix() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The API client and disposable set are created before any click can reach postFollows,
        // which uses both.
        super.onCreate(savedInstanceState);

        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // setTitleUserName reads tv_title and tv_chat_add, so initToolBar must have assigned them
        // before this point.
        setTitleUserName();
        setStatusBar();
        // Registered after the title is set; onDestroy passes false to remove the same listeners.
        registerObservers(true);
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays content out under the status bar, which is then made transparent; 0 is a fully
            // transparent ARGB colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            } else {
                getWindow().setStatusBarColor(0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // On KitKat only a translucent status flag is available, so it is OR-ed into the
            // existing window flags.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);

        }
        if (Build.VERSION.SDK_INT >= 23) {
            // This replaces the flags set above rather than adding to them, so on API 23 and later
            // LAYOUT_STABLE is dropped and the status bar icons are drawn dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listeners added in onCreate so the IM kit no longer calls into this
        // destroyed screen.
        registerObservers(false);
        if (mDisposables != null) {
            // Cancels any follow request still in flight.
            mDisposables.dispose();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }


    private void setTitleUserName() {

        // The online-service chat always shows 在线客服; any other chat shows the kit's title name for
        // nickName.
        tv_title.setText(isOnlineService ? "在线客服" : UserInfoHelper.getUserTitleName(nickName, SessionTypeEnum.P2P));

        // The follow button is hidden for an already-followed user and for the online-service
        // chat.
        if (isAttention || isOnlineService) {
            // INVISIBLE rather than GONE, so the toolbar keeps the button's space.
            tv_chat_add.setVisibility(View.INVISIBLE);
        } else {
            tv_chat_add.setVisibility(View.VISIBLE);
        }
    }

    private void displayOnlineState() {
        // Nothing is shown when the kit's online-state feature is off.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        // The kit's content provider turns accountId's state into the subtitle text.
        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(accountId);
        setSubTitle(detailContent);
    }

    private void registerObservers(boolean register) {

        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeCustomNotification(commandObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);

        // The online-state listener is only touched when the feature is on, both when registering
        // and when removing it.
        if (NimUIKit.enableOnlineState()) {
            // 注册在线状态监听事件
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
        }
    }

    /**
     * 命令消息处理
     */
    protected void showCommandMessage(CustomNotification message) {
        // Notifications that arrive while the screen is not resumed are dropped, not queued.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
        } catch (Exception ignored) {

        }
    }

    @Override
    protected CustomMessageFragment fragment() {
        // The intent's extras, including everything start put in, become the fragment's arguments,
        // with the session type added.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        // The same bean the start methods stored; it is null when the caller passed none.
        ChatMemberBean fromUserBean= (ChatMemberBean) getIntent().getExtras().getSerializable("form_avatar_url");
        if (fromUserBean != null) {
            // The sender's name is overwritten with nickName before the fragment sees it.
            fromUserBean.setName(nickName);
        }
        CustomMessageFragment messageFragment = new CustomMessageFragment(isOnlineService, isRoomChat,offlineTip,fromUserBean);
        // May be null when no history has been set.
        messageFragment.setServerChatHistory(mBeans);
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
        return messageFragment;
    }

    @Override
    protected void initToolBar() {
        // Both views must be found here before setTitleUserName or any listener uses them.
        tv_title = findViewById(R.id.tv_chat_user_name);
        tv_chat_add = findViewById(R.id.tv_chat_add);
        //点击关注
        tv_chat_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request; the button is only hidden once one succeeds.
                postFollows();
            }
        });
        //在线客服无加号
        tv_chat_add.setVisibility(isOnlineService ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.iv_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigateUpClicked();
            }
        });
    }

    /**
     * 关注
     */
    private void postFollows() {
        // A TreeMap keeps the keys sorted; HeadParamsUtils.setmParams receives the same map before
        // Gson serialises it into the body.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id", slAccountId);
        HeadParamsUtils.setmParams(mParams);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(mParams));


        // RxUtils.rx returns a Disposable, which is added so onDestroy can cancel the call.
        mDisposables.add(RxUtils.rx(appApi.postFollows(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "onNext :" + response.code + response.msg);
                // Only code 2000 counts as success; any other code shows the server's message and
                // leaves the follow state unchanged.
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    // Setting isAttention keeps setTitleUserName from showing the button again
                    // when a profile change refreshes the title.
                    isAttention = true;
                    tv_chat_add.setVisibility(View.INVISIBLE);
                    // Tells EventBus subscribers of action_refresh_dync_list that a follow
                    // happened.
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list"));
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
}
