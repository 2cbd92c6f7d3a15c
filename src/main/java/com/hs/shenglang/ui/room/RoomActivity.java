/*
 * Runs the voice-room screen. It gets room details either from a passed RoomDetailBean or by
 * fetching them by id, then fills the header, builds the message list, enters the chat room, joins
 * the audio channel through SWService, loads the mic seats into three overlaid grids and starts a
 * 60-second poll. Seat taps, bottom-bar buttons and the more or manager menus open dialogs whose
 * choices become appApi requests, all tracked in mDisposables and mostly acted on only when the
 * response code is 2000. Live changes arrive as EventBus MessageEvents; onEvent branches on the
 * custom attachment type and mutates micSeatsList, roomInfobean, msgList and the timer lists that
 * the adapters read. msgList and svgaPlayStateList are grown together because the message adapter
 * indexes both, and one shared CountDownTimer drives the room countdown and all nine seat
 * countdowns while separate queues serialize SVGA gift animations and scrolling gift banners.
 */
package com.hs.shenglang.ui.room;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.adapter.RoomMicSpeakersAdapter;
import com.hs.shenglang.adapter.RoomMicSvgaAdapter;
import com.hs.shenglang.adapter.RoomMicrophoneAdapter;
import com.hs.shenglang.adapter.RoomMsgAdapter;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RankBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.ShareParamsBean;
import com.hs.shenglang.bean.SpeakersBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.bean.VoiceRoomBean;
import com.hs.shenglang.databinding.ActivityRoomBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.dync.ReportActivity;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.ResourceUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.RoomActionLogDialogFragment;
import com.hs.shenglang.view.RoomBackgroundDialog;
import com.hs.shenglang.view.RoomEditDialog;
import com.hs.shenglang.view.RoomEdittextInputDialog;
import com.hs.shenglang.view.RoomGiveGiftDialogFragment;
import com.hs.shenglang.view.RoomIncomeStatisticsDialog;
import com.hs.shenglang.view.RoomManagerMenuDialog;
import com.hs.shenglang.view.RoomMenuCommonDialog;
import com.hs.shenglang.view.RoomMessageDialog;
import com.hs.shenglang.view.RoomMoreMenuDialog;
import com.hs.shenglang.view.RoomNoticeDialog;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.hs.shenglang.view.RoomShareDialog;
import com.hs.shenglang.view.RoomUnionDialog;
import com.hs.shenglang.view.RoomUserListActivity;
import com.hs.shenglang.view.RoomUserProfileDialog;
import com.hs.shenglang.view.WebGameDialog;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.mars.xlog.Log;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间页面
 */
public class RoomActivity extends BaseActivity<ActivityRoomBinding, IPresenter> implements View.OnClickListener, ServiceConnection {

    /**
     * Set to this in initData and used as the Context for dialogs, image loads and mipmap lookups,
     * including inside anonymous callbacks where this would mean the callback.
     */
    private Activity mActivity;
    /**
     * First taken from SWService.getInstance() in initData, then replaced by the binder cast in
     * onServiceConnected, so whichever reference arrives last is used for channel, mic and volume
     * calls.
     */
    private SWService.ShengWangUtils shengwangUtils;
    private RoomMicrophoneAdapter microphoneAdapter;
    private RoomMicSvgaAdapter micSvgaAdapter;
    private RoomMicSpeakersAdapter micSpeakersAdapter;
    /**
     * Server room id sent with every request. It comes from the bean's id or the "voice_room_id"
     * extra and is 0 when neither is present.
     */
    private int roomId;
    private String roomName;
    private RoomDetailBean roomInfobean;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private UserInfoBean.MemberBean userBean;
    private RoomYunxinUtils roomYunxinUtils;
    private RoomMsgAdapter roomMsgAdapter;
    /**
     * Null until getRoomMicSeats succeeds. Index i is seat position i, and the server's mic number
     * is i + 1. The list is handed to the adapters when they are built, and an UPDATEMICSEATS
     * message replaces it wholesale.
     */
    private List<MicSeatsBean> micSeatsList;
    /**
     * Seconds left on each seat's countdown. initData fills nine slots and every loop over it runs
     * 0..8, so positions line up with micSeatsList. The shared countDownTimer decrements each
     * positive slot once per tick.
     */
    private List<Integer> micTimerList = new ArrayList<>();
    /**
     * One flag per entry in msgList at the same index, because RoomMsgAdapter receives both lists.
     * It may be the very list kept in FloatUtils when re-entering the same room.
     */
    private List<Boolean> svgaPlayStateList = new ArrayList<>();
    private List<ChatRoomMessage> msgList;
    /**
     * Selector strings for changeRoomInfo, compared with equals to decide which request fields are
     * filled.
     */
    public String CHANGEROOMTEXT = "changeRoomText";//修改房间文本信息
    public String CHANGEROOMBACKGROUND = "changeRoomBackground";//修改房间背景
    public String CHANGEROOMPASS = "changeRoomPass";//修改房间密码
    public String CHANGEROOMMICSTATUS = "changeRoomMicStatus";//修改房间麦位状态
    public String CHANGEROOMCLOSENORMAL = "changeRoomCloseNormal";//修改房间文字公屏
    private String roomType = "PERSONAL";//房间类型
    /**
     * Set from the bean's member_type and from CHANGEMEMBERTYPE messages. Values of 4 and above
     * get the ordinary menus in micItemClick and onClick; lower values get the manager menus.
     */
    private int permissionLevel = 5;//用户类型：房间主人，管理，嘉宾
    private boolean isOpenMic = true;//是否打开麦克风
    private boolean isOpenVoice = true;//是否打开声音
    /**
     * Last known chat-screen state. The "公屏已打开" notice is therefore added only on a closed-to-open
     * transition, not on every room-info update.
     */
    private boolean old_chat_state_open = true;//聊天文字公屏状态
    /**
     * Seconds left on the room countdown. It is set from timer_second, from the manager timer menu
     * before putTimers is called, or from a ROOMTIMER message, and it is decremented by
     * countDownTimer ticks.
     */
    private int roomTimer = 0;//房主全部麦位的计时时间
    /**
     * One-shot 60-second timer that restarts itself in onFinish, giving a polling loop that runs
     * until onDestroy cancels it.
     */
    private CountDownTimer onlineTimer;
    /**
     * Single timer shared by the room countdown and all seat countdowns; startCountDownTimer
     * cancels and replaces it.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from the moment playSvga starts a decode until the SVGA callback's onFinished; while
     * true, prepareSvga only queues new URLs.
     */
    private boolean isPlaying = false;
    private SVGAParser svgaParser;
    /**
     * Queue of gift animation URLs whose head is the one playing. It is created lazily on the
     * first prepareSvga call, so it is null before any gift arrives.
     */
    private List<String> svga_list;
    /**
     * Queue of banner gifts whose head is on screen. Entries with needInsert jump to the front;
     * others are appended.
     */
    private List<CustomRoomMsgExtBean> expensive_list;//需要全服通知的列表
    private WebGameDialog webGameDialog;
    private CountDownTimer expensiveTimer;
    /**
     * True while a banner cycle is running, so addExpensiveGiftList only enqueues instead of
     * starting a second cycle.
     */
    private boolean isExpensiveGivePlaying = false;
    /**
     * True when the message list can still scroll down, meaning the user has scrolled away from
     * the bottom. New messages then do not force a jump to the end.
     */
    private boolean msgPostionTop = false;//消息列表滚动状态
    /**
     * Cached lookup of the running MainActivity through AppManager, retried lazily while it is
     * still null.
     */
    private MainActivity mainActivty;
    private RoomMessageDialog msg_dialog;
    private RoomEdittextInputDialog edittextInputDialog;

    /**
     * Packs only the room id. initData then finds no bean and fetches the details with
     * getRoomDetail.
     */
    public static void startRoomActivity(Context context, int voiceRoomId) {
        Intent intent = new Intent(context, RoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("voice_room_id", voiceRoomId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Packs the full serialized bean, so initData can populate the screen without fetching the
     * details first.
     */
    public static void startRoomActivity(Context context, RoomDetailBean roomDetailBean) {
        Intent intent = new Intent(context, RoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomDetailBean", roomDetailBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume");
        // Refreshes the unread dot and, if the message dialog is open, reloads its recent list so
        // it reflects anything that changed while the activity was paused.
        setRedPointStatus();
        if (msg_dialog != null && msg_dialog.isShowing()) {
            msg_dialog.getLatelyList();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binding is asynchronous. Until onServiceConnected runs, shengwangUtils is whatever
        // SWService.getInstance() returns below.
        bindService(new Intent(this, SWService.class), this, BIND_AUTO_CREATE);
        //每个麦位的计时初始为0
        for (int i = 0; i < 9; i++) {
            micTimerList.add(0);
        }
        mActivity = this;
        new RoomYunxinUtils();
        roomYunxinUtils = RoomYunxinUtils.getInstance();
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        userBean = UserInfoUtils.getInstance().getMemberInfoBean();
        // Without cached member info the screen cannot tell the user's own seat, so it asks for a
        // user-info refresh, shows a toast and finishes.
        if (userBean == null) {
            EventBus.getDefault().post(new MessageEvent("action_refresh_user_info"));
            ToastUtil.getInstance().showAsCenter("网络开小差，请稍后再试~");
            finish();
        }
        shengwangUtils = SWService.getInstance();
        initVIew();
        LogUtils.e(TAG, "closeFloat");
        FloatUtils.getInstance().closeFloat();
        initClickListener();
        // Null when the activity was started with only an id, which selects the fetch branch
        // below.
        roomInfobean = (RoomDetailBean) getIntent().getSerializableExtra("roomDetailBean");


        LogUtils.e(TAG, "roomInfobean :" + roomInfobean);
        if (null != roomInfobean) {
            roomId = roomInfobean.getId();
            // Leaves the previous chat room before loading, but only when the audio service
            // reports that this id is a different room. Re-entering the current room therefore
            // keeps its session.
            exitChatRoom(roomId);
            // The 200 ms deferral re-checks isFinishing and mBinding, so nothing is populated if
            // the activity was finished in the meantime, for example by the missing-user branch
            // above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!RoomActivity.this.isFinishing() && mBinding!=null) {
                        setRoomData();
                    }
                }
            }, 200);
        } else {
            // Falls back to 0 when the extra is absent, which would make the detail request for
            // room 0.
            roomId = getIntent().getIntExtra("voice_room_id", 0);
            exitChatRoom(roomId);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!RoomActivity.this.isFinishing() && mBinding!=null) {
                        getRoomDetail(roomId);
                    }
                }
            }, 200);

        }

    }

    /**
     * 退出切换房间，参数为新的房间id
     *
     * @param voice_room_id
     */
    private void exitChatRoom(int voice_room_id) {
        LogUtils.e(TAG, "exitChatRoom,voiceRoomId:" + voice_room_id);
        // Only leaves the chat room when the audio service reports a room change. Returning to the
        // same room from the floating window therefore keeps the existing chat session.
        if (shengwangUtils.checkNeedExit(voice_room_id)) {//判断和当前房间是否一致
            roomYunxinUtils.extChatRoom();//退出之前要先退出原有的云信聊天频道
        }
    }

    /**
     * 获取房间信息
     *
     * @param voice_room_id
     */
    private void getRoomDetail(int voice_room_id) {
        // Parameters go into a SortedMap so they are in key order when HeadParamsUtils.setmParams
        // receives them. Every request in this class builds its map the same way.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", voice_room_id);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(RoomActivity.this, 2, appApi.getRoomDetail(voice_room_id, params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                // Without details the room cannot be shown, so a failed fetch closes the screen
                // after showing the server message.
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                finish();
                LogUtils.e(TAG, "getRoomDetail,onError:" + response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getRoomDetail,onNext:" + response.code);
                if (response.code == 2000) {
                    // response.data is untyped, so it is re-serialized to JSON and parsed into
                    // RoomDetailBean. The same round trip is used for every typed payload in this
                    // class.
                    roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    LogUtils.e(TAG, "getRoomDetail,onNext,roomInfobean:" + roomInfobean);
                    if (roomInfobean != null) {
                        setRoomData();
                        // Only this fetch path records the chat state; when a bean was passed in,
                        // the field keeps its default of true.
                        old_chat_state_open = roomInfobean.getChat_screen_status() == 1 ? true : false;
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }


        }));
    }

    /**
     * 设置房间详情数据
     */
    private void setRoomData() {
        // The order matters. The header fields come first, initRoomMessage needs the chat-room id
        // and announcement, and only then are the chat room, audio token, seats, ranking,
        // countdown and polling started.
        if (null != roomInfobean) {
            permissionLevel = roomInfobean.getMember_type();
            roomType = roomInfobean.getType();
            roomName = roomInfobean.getName();
            // The mipmap name is built from the image id: back_img_id 3 gives "room_bg3".
            mBinding.roomRootLayout.setBackgroundResource(ResourceUtils.getMipmapId(mActivity, "room_bg" + roomInfobean.getBack_img_id()));
            mBinding.tvRoomName.setText(roomName);
            setAudienceNum();
            mBinding.tvHot.setText(roomInfobean.getHotvalue());
            mBinding.tvRoomId.setText("房间ID：" + roomInfobean.getRoom_uid());
            Log.i(TAG, "房间id" + roomId + ",名字" + roomName + "，云信房间id" + roomInfobean.getYunxin_room_id());
            // A chat_screen_status of 1 means the public screen is open. Any other value makes the
            // input unclickable and shows the muted placeholder.
            mBinding.etEdit.setClickable(roomInfobean.getChat_screen_status() == 1 ? true : false);
            mBinding.etEdit.setText(roomInfobean.getChat_screen_status() == 1 ? "说两句~" : "禁言中...");

            initRoomMessage();
            // Enters the chat room only when roomYunxinUtils.checkNeedExit returns true for this
            // chat-room id, so a matching session is reused.
            if (roomYunxinUtils.checkNeedExit(roomInfobean.getYunxin_room_id() + "")) {//是否退出当前房间，然后进入新的房间
                roomYunxinUtils.enterChatRoom(this, roomInfobean.getYunxin_room_id() + "", roomInfobean.getChat_screen_status());
                LogUtils.e(TAG, "getRoomDetail,enterChatRoom" + roomInfobean.getYunxin_room_id());
            }
            getSWToken();
            getRoomMicSeats();
            getRankingData();
            // A positive timer_second means a room countdown is already running on the server, so
            // it is resumed locally.
            if (roomInfobean.getTimer_second() > 0) {
                roomTimer = roomInfobean.getTimer_second();
                startCountDownTimer(roomInfobean.getTimer_second());
            }
            startOnlineTimer();
        }
    }

    private void setAudienceNum() {
        // A count of 0 shows the icon instead of a number. Counts above 999 are capped: 1200 shows
        // "999+", while 42 shows "42".
        if (roomInfobean.getOnline_member_num() == 0) {
            mBinding.tvAudience.setVisibility(View.GONE);
            mBinding.ivAudience.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAudience.setVisibility(View.VISIBLE);
            mBinding.ivAudience.setVisibility(View.GONE);
            mBinding.tvAudience.setText(roomInfobean.getOnline_member_num() > 999 ? "999+" : roomInfobean.getOnline_member_num() + "");
        }
    }

    private void showFloat() {
        // MainActivity is looked up only once it is needed and cached. Nothing happens if it is
        // not running or the room was never loaded.
        if (mainActivty == null) {
            mainActivty = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);
        }
        LogUtils.i(TAG, "mainActivty :" + mainActivty + "--roomInfobean :" + roomInfobean);
        if (roomInfobean != null && mainActivty != null) {
            // Hands over the live message and flag lists so they can outlive this activity;
            // initRoomMessage later reads FloatUtils' lists back when the same room is reopened.
            mainActivty.showFloat(roomInfobean, msgList, svgaPlayStateList);
        }
    }

    private void updateFollows(int follow_member_id) {
        if (mainActivty == null) {
            mainActivty = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);
        }
        if (mainActivty != null) {
            // Forwards the followed id to MainActivity so it can update its own follow state after
            // postFollows succeeds.
            mainActivty.updateFollows(follow_member_id);
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    private void initVIew() {
        // Stays at -1 if the platform dimension is missing. The top padding is this pixel height
        // plus 15 px (for example 72 gives 87), while the sides use 15 dp converted to pixels.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        mBinding.roomRootLayout.setPadding(QMUIDisplayHelper.dpToPx(15), statusBarHeight + 15, QMUIDisplayHelper.dpToPx(15), 0);
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null && SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert() != null
                && SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getVoice_room() != null) {
            // Shows the image of the first voice_room advert entry. A tap on ivBanner opens that
            // same entry's ref_value in WebGameDialog.
            ImageLoader.getInstance().load(mActivity, SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getVoice_room().get(0).getImage_url(), mBinding.ivBanner);
        }
    }

    /**
     * 获取房间周榜前三
     */
    public void getRankingData() {
        // Requests the top three of the weekly gift ranking for this room. It runs at setup and
        // again on every poll from startOnlineTimer.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", 1);
        params.put("page_size", 3);
        params.put("type", "WEEK");
        params.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getRanksGive(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Also skips an empty object, whose string form is "{}", so the avatars are
                    // only touched when there are entries.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        List<RankBean> rankList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), RankBean.class);
                        if (rankList != null) {
                            if (rankList.size() > 0) {
                                setRankingData(rankList);
                            }
                        }

                    }
                }
            }
        }));
    }

    /**
     * The ranking order maps to views in reverse: entry 0 goes to ivUser3Up and entry 2 to
     * ivUser1Up. Each view is only made visible when its entry exists.
     */
    private void setRankingData(List<RankBean> rankList) {
        if (rankList.size() > 0) {
            mBinding.ivUser3Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(rankList.get(0).getMember_avatar_url()), mBinding.ivUser3Up, R.mipmap.icon_default_user_big);
        }
        if (rankList.size() > 1) {
            mBinding.ivUser2Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(rankList.get(1).getMember_avatar_url()), mBinding.ivUser2Up, R.mipmap.icon_default_user_big);
        }
        if (rankList.size() > 2) {
            mBinding.ivUser1Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(rankList.get(2).getMember_avatar_url()), mBinding.ivUser1Up, R.mipmap.icon_default_user_big);
        }
    }

    /**
     * 设置第一个麦位
     */
    private void initMicrophoneView() {
        // Rebuilt on every successful seat fetch. In the 4-column grid, position 0 spans all four
        // columns, so the first seat sits alone on top and the next eight form two rows of four.
        microphoneAdapter = new RoomMicrophoneAdapter(this, micSeatsList, micTimerList, roomInfobean);
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        mBinding.roomMic.setLayoutManager(manager);
        microphoneAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.i(TAG, "断点");
                micItemClick(position);
            }
        });
        mBinding.roomMic.setAdapter(microphoneAdapter);
    }

    /**
     * 设置svga礼物的第二麦位
     */
    private void initMicSvgaView() {
        // Uses the identical span lookup so that each position lands in the same grid cell as in
        // roomMic; taps here also go to micItemClick.
        micSvgaAdapter = new RoomMicSvgaAdapter(this, micSeatsList);
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        micSvgaAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                micItemClick(position);
            }
        });
        mBinding.roomSvgaRecycler.setLayoutManager(manager);
        mBinding.roomSvgaRecycler.setAdapter(micSvgaAdapter);
    }

    /**
     * 设置回音效果的第三麦位
     */
    private void initMicSpeakersView() {
        // Same layout again for the speaking-indicator grid, which onEvent updates from the audio
        // volume reports.
        micSpeakersAdapter = new RoomMicSpeakersAdapter(this, micSeatsList);
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        micSpeakersAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                micItemClick(position);
            }
        });
        mBinding.roomSpeakersRecycler.setLayoutManager(manager);
        mBinding.roomSpeakersRecycler.setAdapter(micSpeakersAdapter);
    }


    /**
     * 麦序点击
     *
     * @param mic_position
     */
    private void micItemClick(int mic_position) {
        //麦位memberId
        int mic_memberId = micSeatsList.get(mic_position).getMember_id();
        if (mic_memberId == 0) {//此麦无人，上麦点击
            RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(mActivity, 3, roomInfobean, micSeatsList.get(mic_position));
            dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(String itemText, int position) {
                    if (itemText.equals("自己上麦")) {//上麦
                        // Seat positions are 0-based but the server's mic numbers are 1-based, so
                        // position 0 becomes mic 1.
                        putUpMic(userBean.getId(), mic_position + 1);
                    } else if (itemText.equals("封闭此麦") || itemText.equals("开启此麦")) {//锁麦
                        switchMic(mic_position + 1);
                    } else if (itemText.equals("抱人上麦")) {
                        RoomUserListActivity.startRoomUserListDialog(mActivity, roomId, mic_position, 1, roomInfobean.getOnline_member_num());
                    }
                }
            });
            dialog.show();
        } else if (mic_memberId == userBean.getId()) {//mic有人，自己点击自己
            RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(mActivity, 1, roomInfobean, micSeatsList.get(mic_position));
            dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(String itemText, int position) {
                    if (itemText.equals("下麦旁听")) {
                        // The audio service is told about the down-mic first and the toggle is
                        // hidden before the server call. anchorDownMic then adds 1 to the position
                        // itself.
                        shengwangUtils.setMicAction(SWService.DownMic);
                        mBinding.ivRoomOpenMic.setVisibility(View.INVISIBLE);
                        anchorDownMic(userBean.getId(), mic_position);
                    } else if (itemText.equals("清空麦上统计")) {
                        deleteMicCounts(userBean.getId());
                    }
                }
            });
            dialog.show();
        } else {
            if (permissionLevel >= 4) {//普通用户,点击别人
                showRoomUserProfileDialog(mic_position);
            } else {//房管房主权限，点击别人
                RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(mActivity, 2, roomInfobean, micSeatsList.get(mic_position));
                dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int position) {
                        if (itemText.equals("看资料")) {
                            showRoomUserProfileDialog(mic_position);
                        } else if (itemText.equals("打赏")) {
                            showGiftDialog(micSeatsList.get(mic_position).getMember_id());
                        } else if (itemText.equals("关注")) {
                            postFollows(mic_memberId);
                        } else if (itemText.equals("清空麦上统计")) {
                            deleteMicCounts(mic_memberId);
                        } else if (itemText.equals("计时")) {
                            RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(mActivity, 4);
                            dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(String itemText, int position) {
                                    // The timer picker's position is read as minutes minus one:
                                    // position 0 sends 60 seconds and position 4 sends 300.
                                    putTimers(mic_memberId, (position + 1) * 60, mic_position);
                                }
                            });
                            dialog.show();
                        } else if (itemText.equals("聊天")) {
                            CustomP2PMessageActivity.start(mActivity, micSeatsList.get(mic_position).getMember_info().getNickname(), micSeatsList.get(mic_position).getMember_id() + "", true,
                                    new ChatMemberBean(micSeatsList.get(mic_position).getMember_id(), micSeatsList.get(mic_position).getMember_info().getAvatar_url()), new DefaultP2PSessionCustomization(), null);
                        } else if (itemText.equals("禁麦")) {
                            postBan(mic_memberId, "MUTE");
                        } else if (itemText.equals("解麦")) {
                            deleteBan(mic_memberId, "MUTE");
                        } else if (itemText.equals("抱人下麦")) {
                            anchorDownMic(mic_memberId, mic_position);
                        } else if (itemText.equals("踢出房间")) {
                            postBan(mic_memberId, "BAN");
                        } else if (itemText.equals("设为房管")) {
                            // Sends member_type 2, 3 or 0. On success setRoomManager records 0
                            // locally as 5.
                            setRoomManager(mic_memberId, mic_position, 2);
                        } else if (itemText.equals("取消房管")) {
                            setRoomManager(mic_memberId, mic_position, 0);
                        } else if (itemText.equals("设为陪陪")) {
                            setRoomManager(mic_memberId, mic_position, 3);
                        } else if (itemText.equals("取消陪陪")) {
                            setRoomManager(mic_memberId, mic_position, 0);
                        }
                    }

                });
                dialog.show();
            }
        }
    }

    /**
     * 显示点击头像的用户资料
     *
     * @param mic_position
     */
    private void showRoomUserProfileDialog(int mic_position) {
        // The gift callback reads micSeatsList at tap time, so it targets whoever holds that
        // position when the button is pressed.
        RoomUserProfileDialog profileDialog = new RoomUserProfileDialog(mActivity, micSeatsList.get(mic_position));
        profileDialog.setCanceledOnTouchOutside(true);
        profileDialog.setOnShowGiftListener(new RoomUserProfileDialog.onShowGiftListener() {
            @Override
            public void onClickShowGift() {
                showGiftDialog(micSeatsList.get(mic_position).getMember_id());
            }
        });
        profileDialog.show();
    }

    private void initRoomMessage() {
        //房间消息
        CustomRoomMsgExtBean customMsg = new CustomRoomMsgExtBean(roomYunxinUtils.CIVILIZATIONNOTICE, userBean, "安全提示：24小时在线巡查，作何传播违法、 违规、低俗、暴力等不良信息将会封停账号。");
        // These two notices are built locally and only inserted into the list; they are never sent
        // to the chat room.
        ChatRoomMessage chatRoomCivilizationNotice = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfobean.getYunxin_room_id() + "", customMsg);
        //房间公告
        CustomRoomMsgExtBean customMsgNotice = new CustomRoomMsgExtBean(roomYunxinUtils.ROOMNOTICE, userBean, roomInfobean.getAnnouncement());
        ChatRoomMessage chatRoomNotice = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfobean.getYunxin_room_id() + "", customMsgNotice);
        FloatUtils floatUtils = FloatUtils.getInstance();
        // Reuses the lists kept in FloatUtils when both exist and checkNotSamplaRoom is false for
        // this chat-room id, so history survives a trip through the floating window. Otherwise it
        // starts fresh lists seeded with the two notices only when chat is open.
        if (floatUtils.msgList != null && floatUtils.svgaPlayStateList != null && !roomYunxinUtils.checkNotSamplaRoom(roomInfobean.getYunxin_room_id() + "")) {
            floatUtils = FloatUtils.getInstance();
            msgList = floatUtils.msgList;
            floatUtils = FloatUtils.getInstance();
            svgaPlayStateList = floatUtils.svgaPlayStateList;
        } else {
            msgList = new ArrayList<>();
            svgaPlayStateList = new ArrayList<>();
            if (roomInfobean.getChat_screen_status() == 1) {
                msgList.add(chatRoomCivilizationNotice);
                msgList.add(chatRoomNotice);
            }
            // Adds one false flag per seeded message, keeping svgaPlayStateList the same length as
            // msgList.
            for (int i = 0; i < msgList.size(); i++) {
                svgaPlayStateList.add(false);
            }
        }
        roomMsgAdapter = new RoomMsgAdapter(this, msgList, svgaPlayStateList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.roomRecycler.setLayoutManager(manager);
        mBinding.roomRecycler.setAdapter(new RecyclerAdapterWithHF(roomMsgAdapter));
        mBinding.roomRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.i(TAG, "--------------------------------------");
                // canScrollVertically(1) is true while there is content below the viewport,
                // meaning the user has scrolled up and auto-scroll should pause.
                if (mBinding.roomRecycler.canScrollVertically(1)) {
                    Log.i(TAG, "direction 1: true");
                    // not at the bottom yet
                    msgPostionTop = true;
                } else {
                    // at the bottom.
                    Log.i(TAG, "direction 1: false");
                    msgPostionTop = false;
                }
            }
        });
        // Waits 600 ms so the adapter has laid out before jumping to the last item, and skips the
        // jump if the activity finished meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!RoomActivity.this.isFinishing() && mBinding!=null) {
                    mBinding.roomRecycler.scrollToPosition(roomMsgAdapter.getItemCount() - 1);
                }
            }
        }, 600);

    }

    private void initClickListener() {
        // Every view registered here is dispatched by id in onClick.
        mBinding.etEdit.setOnClickListener(this);
        mBinding.rlAudience.setOnClickListener(this);
        mBinding.tvRoomNotice.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivEmoji.setOnClickListener(this);
        mBinding.ivMusic.setOnClickListener(this);
        mBinding.ivRoomOpenMic.setOnClickListener(this);
        mBinding.ivRoomBottomVolume.setOnClickListener(this);
        mBinding.ivRoomBottomGift.setOnClickListener(this);
        mBinding.ivRoomBottomEmail.setOnClickListener(this);
        mBinding.ivRoomBottomMore.setOnClickListener(this);
        mBinding.ivBanner.setOnClickListener(this);
        mBinding.rlRanking.setOnClickListener(this);
        mBinding.svgaView.setOnClickListener(this);
    }

    /**
     * 获取声网token信息
     */
    private void getSWToken() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getSWToken(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取声网token,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "获取声网token,onNext :" + response.code);
                if (response.code == 2000) {
                    try {
                        // The audio token is read from the "token" field of the payload. A JSON
                        // failure is only logged, so the audio channel is never joined in that
                        // case.
                        String token = new JSONObject(new Gson().toJson(response.data)).getString("token");
                        Log.i(TAG, "声网token");
                        LogUtils.e(TAG, "获取声网token成功");
                        initRtcEngine(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * 初始化声网
     *
     * @param shengwang_token
     */
    private void initRtcEngine(String shengwang_token) {
        // Joins the audio channel only when the service reports that roomId differs from its
        // current room, so coming back to the same room does not rejoin. It then applies the saved
        // playback state and registers the forced-exit callback.
        if (shengwangUtils.checkNeedExit(roomId)) {
            LogUtils.e(TAG, "加入声网频道");
            shengwangUtils.init(this, roomId, shengwang_token, roomInfobean.getAgora_channel(), UserInfoUtils.getInstance().getMemberId());

            shengwangUtils.changePlaybackVolume(isOpenVoice);
            // The service can force an exit; this closes any floating window and fully leaves the
            // room.
            shengwangUtils.setNeedExitCallback(new SWService.NeedExitCallback() {
                @Override
                public void exitRoom() {
                    FloatUtils.getInstance().closeFloat();
                    ExitRoom(true);
                }
            });
            // One second after joining, it refreshes only the hot value and audience count, which
            // presumably include this user by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!RoomActivity.this.isFinishing() && mBinding!=null) {
                        getRoomDetailData(roomInfobean.getId(), true);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 获取麦位信息列表
     */
    private void getRoomMicSeats() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getRoomMicSeats(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "获取麦位信息失败,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "获取麦位信息,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    // Replaces the whole list. setMicState runs before the grids are rebuilt
                    // because it reads the new list to find the user's own seat.
                    micSeatsList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), MicSeatsBean.class);
                    setMicState();
                    initMicrophoneView();
                    initMicSvgaView();
                    initMicSpeakersView();
                }
            }
        }));
    }

    /**
     * 获取房间所有收入信息
     */
    private void getVoiceRoom() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("room_id", roomId);
        params.put("page", 1);
        // A page_size of 999 fetches the income list in one request. The dialog still opens on a
        // non-2000 response, with null data.
        params.put("page_size", 999);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getRoomIncomeStatisticsInfo(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取收入信息失败,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取收入信息,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    VoiceRoomBean voiceRoomBean = GsonTools.fromJson(new Gson().toJson(response.data), VoiceRoomBean.class);
                    new RoomIncomeStatisticsDialog(mActivity, voiceRoomBean).show();
                } else {
                    new RoomIncomeStatisticsDialog(mActivity, null).show();
                }
            }
        }));


    }


    /**
     * 上麦
     *
     * @param memberId
     * @param mic_num  第几个麦位
     */
    private void putUpMic(int memberId, int mic_num) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("member_id", memberId);
        params.put("mic_num", mic_num);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(RoomActivity.this, 2, appApi.putUpMic(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "上麦onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "上麦,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    // SWService.CurrentMic is compared with 2 here; in every case the recording
                    // volume is switched off below.
                    if (SWService.CurrentMic == 2) {
                        shengwangUtils.changeRecordingVolume(false);
                    }
                    shengwangUtils.setMicAction(SWService.UpMic);
                    ToastUtil.getInstance().show("上麦成功");
                    mBinding.ivRoomOpenMic.setVisibility(View.VISIBLE);
                    mBinding.ivRoomOpenMic.setImageResource(R.mipmap.house_icon_mic_close);
                    // A user who has just taken a seat starts muted: the icon shows closed,
                    // recording is off and isOpenMic is false until the toggle is tapped.
                    shengwangUtils.changeRecordingVolume(false);
                    isOpenMic = false;
                } else {
                    ToastUtil.getInstance().show("上麦失败" + response.msg);
                }
            }
        }));
    }

    private void changeRoomInfo(String changeType, String backImgId, String password) {
        // Convenience overload for background and password changes; the text fields are passed as
        // empty strings.
        changeRoomInfo(changeType, "", "", "", "", backImgId, password);
    }

    /**
     * 修改房间信息
     *
     * @param changeType    修改类型
     * @param categoryId    房间分类
     * @param roomName      房间名称
     * @param announcement  房间公告
     * @param welcome_words 欢迎语
     * @param backImgId
     * @param password
     */
    private void changeRoomInfo(String changeType, String categoryId, String roomName, String announcement, String welcome_words, String backImgId, String password) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        // Only the fields for the chosen changeType are added. The two status changes toggle the
        // current bean value: a value of 1 sends 0, and anything else sends 1.
        if (changeType.equals(CHANGEROOMTEXT)) {
            params.put("category_id", categoryId);
            params.put("name", roomName);
            params.put("announcement", announcement);
            params.put("welcome_word", welcome_words);
        } else if (changeType.equals(CHANGEROOMBACKGROUND)) {
            params.put("back_img_id", backImgId);
        } else if (changeType.equals(CHANGEROOMPASS)) {
            params.put("password", password);
        } else if (changeType.equals(CHANGEROOMMICSTATUS)) {
            params.put("mic_count_status", roomInfobean.getMic_count_status() == 1 ? 0 : 1);
        } else if (changeType.equals(CHANGEROOMCLOSENORMAL)) {
            params.put("chat_screen_status", roomInfobean.getChat_screen_status() == 1 ? 0 : 1);
        }
        HeadParamsUtils.setmParams(params);
        // Unlike most requests here, this one sends the parameter map as a JSON body rather than
        // as query parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(appApi.changeRoomInfo(requestBody, roomId), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "changeRoomInfo,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "changeRoomInfo,onNext :" + response.msg + response.code + response.data.toString());
                // The server message is shown on every response, success or not.
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                if (response.code == 2000) {
                    MainActivity mainActivty = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);
                    if (mainActivty != null) {
                        mainActivty.autoRefresh();
                    }
                    // After a password change the details are re-fetched without touching the UI,
                    // so roomInfobean's has_pass reflects the new state for the next menu choice.
                    if (changeType.equals(CHANGEROOMPASS)) {
                        getRoomDetailData(roomInfobean.getId(), false);
                    }

                }
            }
        }));

    }

    /**
     * 设置麦位状态
     */
    private void setMicState() {
        // When the user holds a seat, the mic toggle and music button appear and the mic state is
        // restored from the service. Otherwise both are hidden and the service is told the user is
        // off the mic. Playback volume is restored from the service in both cases.
        if (checkInMic()) {
            mBinding.ivRoomOpenMic.setVisibility(View.VISIBLE);
            isOpenMic = SWService.getInstance().isOpenMic;
            mBinding.ivRoomOpenMic.setImageResource(isOpenMic ? R.mipmap.house_icon_mic : R.mipmap.house_icon_mic_close);
            mBinding.ivMusic.setVisibility(View.VISIBLE);
            shengwangUtils.setMicAction(SWService.UpMic);
        } else {
            mBinding.ivMusic.setVisibility(View.GONE);
            mBinding.ivRoomOpenMic.setVisibility(View.INVISIBLE);
            shengwangUtils.setMicAction(SWService.DownMic);
        }
        isOpenVoice = SWService.getInstance().isOpenVoice;
        mBinding.ivRoomBottomVolume.setImageResource(isOpenVoice ? R.mipmap.house_btn_voice_open : R.mipmap.house_btn_voice_close);
        shengwangUtils.changePlaybackVolume(isOpenVoice);
    }

    private boolean checkInMic() {
        // A seat counts only if it has member info and the user's own id. A null or empty list
        // returns false.
        if (micSeatsList != null && micSeatsList.size() > 0) {
            for (MicSeatsBean b : micSeatsList) {// 遍历麦位
                if (b.getMember_info() != null && b.getMember_id() == userBean.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取房间详情，更新热度
     *
     * @param voice_room_id
     * @param onlyUpdateHot 是否更新热度显示
     */
    private void getRoomDetailData(int voice_room_id, boolean onlyUpdateHot) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", voice_room_id);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getRoomDetail(voice_room_id, params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getRoomDetailData,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "getRoomDetailData,onNext :" + response.code + ",msg:" + response.data.toString());
                if (response.code == 2000) {
                    // Success always replaces roomInfobean, even when onlyUpdateHot is false and
                    // no view is changed.
                    roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    if (onlyUpdateHot) {
                        //更新热度显示
                        setAudienceNum();
                        mBinding.tvHot.setText(roomInfobean.getHotvalue());
                    }
                }
            }
        }));

    }

    /**
     * 房间计时
     *
     * @param second        计时秒数
     * @param memberId      操作对象
     * @param mic_position  对应麦位
     */
    private void putTimers(int memberId, int second, int mic_position) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("second", second);//秒数
        // A memberId of 0 selects the room-wide timer endpoint and leaves member_id out; any other
        // id sets that member's seat timer.
        if (memberId != 0) {
            params.put("member_id", memberId);//麦位计时对象
        }
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(memberId != 0 ? appApi.putUserTimers(params) : appApi.putTimers(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "房间计时器操作onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "房间计时器操作,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    // A second value of 0 stops the timer. Stopping the room timer cancels the
                    // shared countDownTimer, which also stops every seat countdown until something
                    // restarts it.
                    if (memberId == 0) {
                        if (second != 0) {
                            startCountDownTimer(second);
                        } else {
                            mBinding.llTimeLayout.setVisibility(View.GONE);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                        }
                    } else {
                        if (second != 0) {
                            // Stores the duration in the seat's slot before restarting the shared
                            // timer, whose length is derived from the largest slot and roomTimer.
                            micTimerList.set(mic_position, second);
                            LogUtils.e(TAG, "麦位计时开启" + String.valueOf(micTimerList) + ",se" + second);
                            startCountDownTimer(second);
                        } else {
                            micTimerList.set(mic_position, 0);
                            microphoneAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUtil.getInstance().show("计时器操作失败" + response.msg);
                }
            }
        }));

    }

    /**
     * @param follow_member_id 关注的memberid
     */
    private void postFollows(int follow_member_id) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("follow_member_id", follow_member_id);
        HeadParamsUtils.setmParams(params);
        // The follow request sends the map as a JSON body. On success MainActivity's follow state
        // is updated through updateFollows.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(appApi.postFollows(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    updateFollows(follow_member_id);
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * 设置管理权限
     *
     * @param member_id
     * @param mic_position
     * @param type
     */
    private void setRoomManager(int member_id, int mic_position, int type) {

        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("member_id", member_id);
        params.put("member_type", type);
        HeadParamsUtils.setmParams(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // Uses the changeRoomInfo endpoint variant without a room-id argument; the room id travels
        // in the body instead.
        mDisposables.add(RxUtils.rx(appApi.changeRoomInfo(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "任命操作,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "任命操作,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    // Mirrors the change into the local seat so menus reflect it immediately. Type
                    // 0 (cancel) is stored as 5, while 2 and 3 are stored as-is.
                    micSeatsList.get(mic_position).setMember_type(type == 0 ? 5 : type);
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));

    }

    /**
     * 房主抱下麦
     *
     * @param member_id
     * @param mic_position 麦位
     */
    private void anchorDownMic(int member_id, int mic_position) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("member_id", member_id);
        // Converts the 0-based seat position to the server's 1-based mic number, so position 2
        // sends mic_num 3.
        params.put("mic_num", mic_position + 1);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.anchorDownMic(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "抱下麦,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "抱下麦,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    mBinding.ivRoomOpenMic.setVisibility(View.INVISIBLE);
                    //上下麦
                    CustomRoomMsgExtBean customMsg = new CustomRoomMsgExtBean(roomYunxinUtils.UPMICDOWNMIC, member_id, false);
                    roomYunxinUtils.sendMessage(customMsg);
                }
            }
        }));

    }

    /**
     * 禁麦踢人
     *
     * @param member_id
     * @param operate_type 操作类型：BAN踢出房间，MUTE禁麦
     */
    private void postBan(int member_id, String operate_type) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("member_id", member_id);
        // operate_type is "BAN" to remove the member from the room or "MUTE" to silence their mic;
        // micItemClick uses both.
        params.put("operate_type", operate_type);
        HeadParamsUtils.setmParams(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(mActivity, 2, appApi.postBan(requestBody), new OnNextOnError<Response<JsonObject>>() {

                    @Override
                    public void onError(Response response) {
                        LogUtils.e(TAG, "禁麦踢人,onError :" + response.msg);
                        ToastUtil.getInstance().showAsCenter(response.getMsg());

                    }

                    @Override
                    public void onNext(Response response) {
                        LogUtils.e(TAG, "禁麦踢人,onNext :" + response.code + response.data.toString());
                        if (response.code == 2000) {
                            ToastUtil.getInstance().showAsCenter(response.getMsg());
                        }
                    }
                }

        ));

    }

    /**
     * 解除封禁
     *
     * @param member_id
     * @param operate_type 操作类型：BAN封禁MUTE禁麦
     */
    private void deleteBan(int member_id, String operate_type) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("member_id", member_id);
        // micItemClick calls this only with "MUTE", to lift a mic mute.
        params.put("operate_type", operate_type);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(mActivity, 2, appApi.deleteBan(params), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "解除禁麦,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "解除禁麦,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));


    }


    /**
     * 开关和封麦
     *
     * @param mic_num
     */
    private void switchMic(int mic_num) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("mic_num", mic_num);
        // mic_num is 1-based, so mic 3 reads micSeatsList.get(2). A status of 0 requests OPEN; any
        // other status requests CLOSE.
        params.put("operate_type", micSeatsList.get(mic_num - 1).getStatus() == 0 ? "OPEN" : "CLOSE");
        HeadParamsUtils.setmParams(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(appApi.patchSwitchMic(requestBody), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                LogUtils.e(TAG, "开关麦位,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "开关麦位,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    // Re-fetches all seats after a change, rebuilding the three grids from the
                    // server's state.
                    getRoomMicSeats();
                }
            }
        }));
    }

    /**
     * 清空麦上统计
     *
     * @param member_id
     */
    private void deleteMicCounts(int member_id) {
        SortedMap<String, Object> params = new TreeMap<>();
        // Clears the member's mic gift count on the server; the seat display changes only when
        // later seat or gift data arrives.
        params.put("voice_room_id", roomId);
        params.put("member_id", member_id);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.deleteMicCounts(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "清空统计,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.e(TAG, "清空统计,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests stops their callbacks from touching views after
        // destruction. The countdown and polling timers are cancelled for the same reason.
        if (null != mDisposables) mDisposables.dispose();
        if (webGameDialog != null) {
            webGameDialog.dismiss();
            webGameDialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (onlineTimer != null) {
            onlineTimer.cancel();
            onlineTimer = null;
        }
        if (null != expensive_list) {
            expensive_list.clear();
        }
    }


    @Override
    public void onClick(View v) {
        // Any click re-checks the unread dot before the click is handled.
        setRedPointStatus();
        switch (v.getId()) {
            case R.id.iv_banner:
                if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null && SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert() != null
                        && SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getVoice_room() != null) {
                    // The dialog is created once and reused. Both of its callbacks dismiss it and
                    // null the field, so the next tap builds a fresh one.
                    if (webGameDialog == null) {
                        webGameDialog = new WebGameDialog(mActivity, SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getVoice_room().get(0).getRef_value());
                    }
                    webGameDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    webGameDialog.setCallback(new WebGameDialog.OnRoomMenuClickListener() {
                        @Override
                        public void toView(String ref_type, String ref_value, String inviteUrl) {
                            webGameDialog.dismiss();
                            webGameDialog = null;
                        }

                        @Override
                        public void toShare(String shareTitle, String shareDesc, String shareUrl, String sharePic) {
                            webGameDialog.dismiss();
                            webGameDialog = null;
                        }
                    });
                    webGameDialog.show();

                }
                break;
            case R.id.iv_back:
                // Back only leaves the screen: onBackPressed then shows the floating window and
                // keeps the audio and chat sessions. ExitRoom(true) is the full exit.
                ExitRoom(false);
                break;
            case R.id.iv_emoji:
                showEdittextInputDialog("emoticon");
                break;
            case R.id.et_edit:
                showEdittextInputDialog("edit");
                break;
            case R.id.tv_room_notice:
                if (roomInfobean != null)
                    new RoomNoticeDialog(mActivity, roomInfobean.getAnnouncement()).show();

                break;
            case R.id.rl_audience:
                // Saves the bean before opening the member list; mode 0 and position 0 are passed
                // for the audience list.
                SaveBeanUtils.getInstance().saveRoomInfo(roomInfobean);
                RoomUserListActivity.startRoomUserListDialog(mActivity, roomId, 0, 0, roomInfobean.getOnline_member_num());
                break;
            case R.id.rl_ranking:
                RankingActivity.startRankingActivity(this, roomId);
                break;
            case R.id.iv_room_bottom_volume:
                // The playback toggle changes only the local flag and the service volume.
                // setMicState later reads the value back from SWService.
                isOpenVoice = !isOpenVoice;
                mBinding.ivRoomBottomVolume.setImageResource(isOpenVoice ? R.mipmap.house_btn_voice_open : R.mipmap.house_btn_voice_close);
                shengwangUtils.changePlaybackVolume(isOpenVoice);
                break;
            case R.id.iv_room_bottom_gift:
                showGiftDialog(0);
                break;
            case R.id.iv_room_bottom_email://消息
                msg_dialog=new RoomMessageDialog(mActivity);
                msg_dialog.show();
                break;
            case R.id.iv_room_bottom_more:
                // Both menus are built on every tap; permissionLevel decides which one is shown.
                // The manager menu's items 9 to 12 repeat the ordinary menu's union, share, report
                // and exit actions.
                RoomMoreMenuDialog moreMenuDialog = new RoomMoreMenuDialog(mActivity, roomType);
                moreMenuDialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View v) {
                        switch (v.getId()) {
                            case R.id.room_menu1:
                                showRoomUnionDialog();
                                break;
                            case R.id.room_menu2:
                                getShareData();
                                break;
                            case R.id.room_menu3:
                                ReportActivity.startReportActivity(mActivity, 1);
                                break;
                            case R.id.room_menu4:
                                ExitRoom(true);
                                break;
                        }
                    }
                });

                RoomManagerMenuDialog managerMenuDialog = new RoomManagerMenuDialog(mActivity, roomInfobean);
                managerMenuDialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View v) {
                        switch (v.getId()) {
                            case R.id.room_menu1:
                                getVoiceRoom();
                                break;
                            case R.id.room_menu2:
                                if (roomInfobean == null) {
                                    ToastUtil.getInstance().show("获取房间数据失败，请重试");
                                    finish();
                                } else {
                                    RoomEditDialog editDialog = new RoomEditDialog(mActivity, roomInfobean);
                                    editDialog.show();
                                }
                                break;
                            case R.id.room_menu3:
                                RoomBackgroundDialog dialog = new RoomBackgroundDialog(mActivity, roomInfobean);
                                dialog.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The server receives the id of the saved background at
                                        // that position, while the local background uses position
                                        // + 1: tapping position 0 shows "room_bg1".
                                        changeRoomInfo(CHANGEROOMBACKGROUND, "" + getBackgroundId(position), "");
                                        mBinding.roomRootLayout.setBackgroundResource(ResourceUtils.getMipmapId(mActivity, "room_bg" + (position + 1)));
                                    }
                                });
                                dialog.show();
                                break;
                            case R.id.room_menu4:
                                changeRoomInfo(CHANGEROOMCLOSENORMAL, "", "", "", "", "", "");
                                break;
                            case R.id.room_menu5:
                                // If the room already has a password, this sends an empty
                                // password; otherwise it first asks for one in RoomPasswordDialog.
                                if (roomInfobean.getHas_pass() == 1) {
                                    changeRoomInfo(CHANGEROOMPASS, "", "");
                                } else {
                                    RoomPasswordDialog passwordDialog = new RoomPasswordDialog(mActivity);
                                    passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                        @Override
                                        public void onSucess(String pw) {
                                            passwordDialog.dismiss();
                                            changeRoomInfo(CHANGEROOMPASS, "", pw);
                                        }
                                    });
                                    passwordDialog.show();
                                }
                                break;
                            case R.id.room_menu6:
                                RoomActionLogDialogFragment fragment = RoomActionLogDialogFragment.newInstance(roomId);
                                fragment.show(getSupportFragmentManager(), "edit");
                                break;
                            case R.id.room_menu7:
                                RoomMenuCommonDialog dialog2 = new RoomMenuCommonDialog(mActivity, roomInfobean);
                                dialog2.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                                    @Override
                                    public void onItemClick(String itemText, int position) {
                                        changeRoomInfo(CHANGEROOMMICSTATUS, "", "", "", "", "", "");
                                    }
                                });
                                dialog2.show();
                                break;
                            case R.id.room_menu8:
                                RoomMenuCommonDialog dialog3 = new RoomMenuCommonDialog(mActivity, 5);
                                dialog3.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                                    @Override
                                    public void onItemClick(String itemText, int position) {
                                        // Maps picker positions to seconds: 0 gives 60, 1 gives
                                        // 300, 2 gives 600, 3 gives 900 and 4 gives 1800.
                                        // roomTimer is set before the request so that the
                                        // restarted countdown picks it up.
                                        if (position == 0) {
                                            roomTimer = 60;
                                        } else if (position == 4) {
                                            roomTimer = 1800;
                                        } else {
                                            roomTimer = position * 5 * 60;
                                        }

                                        putTimers(0, roomTimer, 0);


                                    }
                                });
                                dialog3.show();
                                break;
                            case R.id.room_menu9:
                                showRoomUnionDialog();
                                break;
                            case R.id.room_menu10:
                                getShareData();
                                break;
                            case R.id.room_menu11:
                                ReportActivity.startReportActivity(mActivity, 1);
                                break;
                            case R.id.room_menu12:
                                ExitRoom(true);
                                break;
                        }
                    }
                });
                if (permissionLevel >= 4) {
                    moreMenuDialog.show();
                } else {
                    managerMenuDialog.show();
                }
                break;
            case R.id.svga_view:
                // Tapping the running animation stops it. The log reads svga_list, which only
                // exists after the first gift.
                Log.i(TAG, "礼物动画数" + svga_list.size());
                mBinding.svgaView.stopAnimation();
                break;
            case R.id.iv_room_open_mic:
                // Flips the local mic flag and applies it as recording volume, so "off" is a
                // volume change rather than leaving the seat.
                isOpenMic = !isOpenMic;
                mBinding.ivRoomOpenMic.setImageResource(isOpenMic ? R.mipmap.house_icon_mic : R.mipmap.house_icon_mic_close);
                shengwangUtils.changeRecordingVolume(isOpenMic);
                break;
            case R.id.iv_music:
                MusicActivity.startMusicActivity(this);
                break;
        }
    }

    /**
     * 获取背景id
     *
     * @param position
     * @return
     */
    public int getBackgroundId(int position) {
        // Returns the saved background entry's server id at that position, or 0 when there is no
        // saved list or the entry is null.
        if (SaveBeanUtils.getInstance().getBackground() != null) {
            if (SaveBeanUtils.getInstance().getBackground().get(position)!=null) {
                return SaveBeanUtils.getInstance().getBackground().get(position).getId();
            }
        }
        return 0;

    }

    /**
     * type is used as the fragment tag ("emoticon" or "edit"). Plain text and interactive
     * emoticons are both sent as ROOMNORMAL chat-room messages; the interactive form also carries
     * dynamic and action.
     */
    private void showEdittextInputDialog(String type) {
        edittextInputDialog = new RoomEdittextInputDialog(this);
        edittextInputDialog.setEditListener(new RoomEdittextInputDialog.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(String sendText) {
                CustomRoomMsgExtBean mCustomMsgExtEntry = new CustomRoomMsgExtBean(roomYunxinUtils.ROOMNORMAL, userBean, sendText);
                Log.i(TAG, "发送文本附件" + mCustomMsgExtEntry.toJson(true));
                roomYunxinUtils.sendMessage(mCustomMsgExtEntry);
            }

            @Override
            public void onInteractItemClick(String sendText, String dynamic, String action) {
                CustomRoomMsgExtBean mCustomMsgExtEntry = new CustomRoomMsgExtBean(roomYunxinUtils.ROOMNORMAL, userBean, sendText, dynamic, action);
                Log.i(TAG, "发送互动表情" + mCustomMsgExtEntry.toJson(true));
                roomYunxinUtils.sendMessage(mCustomMsgExtEntry);
            }
        });
        edittextInputDialog.show(getSupportFragmentManager(), type);
    }

    /**
     * 公会弹窗
     */
    private void showRoomUnionDialog() {
        // Does nothing until the room details have loaded, because the guild id comes from the
        // bean.
        if (roomInfobean != null) {
            int unionId = roomInfobean.getGuild_id();
            new RoomUnionDialog(this, unionId).show();
        }
    }

    /**
     * 送礼物界面
     *
     * @param user_id 需要送礼物的指定用户Id，全员送礼默认为0
     */
    private void showGiftDialog(int user_id) {
        LogUtils.i(TAG, "micSeatsList :" + new Gson().toJson(micSeatsList));
        // Returns early without cached member info, because the user's own id is needed to exclude
        // their seat.
        if (UserInfoUtils.getInstance().getMemberInfoBean() == null) {
            return;
        }
        List<MicSeatsBean> micSeatsLists = new ArrayList<>();
        if (micSeatsList != null && micSeatsList.size() > 0) {
            for (int i = 0; i < micSeatsList.size(); i++) {
                // Keeps only occupied seats other than the user's own. Seat index 0 is flagged as
                // host (1) and the rest as 0; this mutates the shared seat objects.
                if (micSeatsList.get(i).getMember_id() != 0 && micSeatsList.get(i).getMember_id() != UserInfoUtils.getInstance().getMemberInfoBean().getId()) {
                    if (i == 0) {
                        micSeatsList.get(i).setMember_host(1);
                    } else {
                        micSeatsList.get(i).setMember_host(0);
                    }
                    micSeatsLists.add(micSeatsList.get(i));
                }
            }
        }
        LogUtils.i(TAG, "micSeatsList haveUsermicSeatsLists:" + new Gson().toJson(micSeatsLists));
        // Removes any previous gift fragment before showing a new one. A user_id of 0 means no
        // recipient is preselected.
        RoomGiveGiftDialogFragment.removeRoomGiveGiftDialogFragment();
        RoomGiveGiftDialogFragment fragment = RoomGiveGiftDialogFragment.newInstance(roomId, user_id);
        fragment.setMicInfo(micSeatsLists);
        fragment.show(getSupportFragmentManager(), "edit");
    }

    private void ExitRoom(boolean isCloseRoom) {
        // A full exit leaves the audio channel and the chat room, drops FloatUtils' saved lists so
        // a later visit starts with fresh messages, closes MusicActivity and finishes.
        if (isCloseRoom) {
            shengwangUtils.setMicAction(SWService.DownMic);
            shengwangUtils.leaveChannel();
            roomYunxinUtils.extChatRoom();
            FloatUtils.msgList = null;
            FloatUtils.svgaPlayStateList = null;
            AppManager.getAppManager().killActivity(MusicActivity.class);
            finish();
        } else {
            onBackPressed();
        }
    }

    private void getShareData() {
        // Creates its own AppApi instance instead of reusing appApi. The room's public uid is
        // added to the share dialog.
        mDisposables.add(RxUtils.rx(RoomActivity.this, 2, RetrofitHelper.getInstance().create(AppApi.class).getShareParams(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        String sharecontext = new Gson().toJson(response.data);
                        LogUtils.i(TAG, "onNext tojson:" + sharecontext);
                        ShareParamsBean bean = GsonTools.fromJson(sharecontext, ShareParamsBean.class);
                        RoomShareDialog dialog = new RoomShareDialog(RoomActivity.this, bean);
                        dialog.setIdContent("房间 ID :" + roomInfobean.getRoom_uid());
                        dialog.show();
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }


    /**
     * 接收房间相关通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "收到通知event name :" + event.getEventName());
        // Chat-room messages carry a custom attachment that is re-serialized into
        // CustomRoomMsgExtBean. A message without a parsable type is ignored.
        if (event.getEventName().equals("action_receive_msg")) {
            ChatRoomMessage chatRoomMessage = (ChatRoomMessage) event.getParams();
            CustomRoomMsgExtBean customME = GsonTools.fromJson(new Gson().toJson(chatRoomMessage.getAttachment()), CustomRoomMsgExtBean.class);
            if (customME == null || customME.getType() == null) {
                return;
            }
            Log.i(TAG, "房间消息类型" + customME.getType());
            if (customME.getType().equals(roomYunxinUtils.GIFT)) {//礼物通知
                // The two checks overlap. NORMAL and ALL only animate, GAME only scrolls a banner,
                // and PLUS and ALL_PLUS do both.
                if (customME.getType().equals(roomYunxinUtils.GIFT) && customME.getData() != null && (customME.getData().getGift_type().equals("NORMAL") || customME.getData().getGift_type().equals("PLUS") || customME.getData().getGift_type().equals("ALL") || customME.getData().getGift_type().equals("ALL_PLUS"))) {
                    LogUtils.e(TAG, "送礼svga," + customME.getData().getGift_type());
                    showGiveGiftMsg((ChatRoomMessage) event.getParams(), customME);
                }
                if (customME.getType().equals(roomYunxinUtils.GIFT) && customME.getData() != null && (customME.getData().getGift_type().equals("PLUS") || customME.getData().getGift_type().equals("GAME") || customME.getData().getGift_type().equals("ALL_PLUS"))) {
                    LogUtils.e(TAG, "滚屏" + customME.getData().getGift_type());
                    addExpensiveGiftList(customME, false);
                }
            } else if (customME.getType().equals(roomYunxinUtils.ENTERTIPS) || customME.getType().equals(roomYunxinUtils.ROOMNORMAL)) {// 普通聊天、公告
                // The flag is appended before the message so the two lists stay the same length
                // while the adapter is notified.
                svgaPlayStateList.add(false);
                msgList.add((ChatRoomMessage) event.getParams());
                if (customME.getType().equals(roomYunxinUtils.ENTERTIPS)) {//进入房间通知
                    // When the entry notice is for this user, a welcome message is added locally,
                    // built to look as if written by the room owner and carrying the room's
                    // welcome words.
                    if (customME.getData().getMemberBean().getMemberId() == userBean.getId()) {//被进入房间的是自己
                        //发送欢迎语
                        UserInfoBean.MemberBean memberBean = new UserInfoBean.MemberBean();
                        memberBean.setAvatar_url(roomInfobean.getOwner_info().getAvatar_url());
                        memberBean.setNickname(roomInfobean.getOwner_info().getNickname());
                        memberBean.setAge(roomInfobean.getOwner_info().getAge());
                        memberBean.setGender(roomInfobean.getOwner_info().getGender());
                        memberBean.setGender(roomInfobean.getOwner_info().getGender());
                        memberBean.setId(roomInfobean.getOwner_info().getId());
                        memberBean.setReward_level(roomInfobean.getOwner_info().getReward_level());
                        memberBean.setCharm_level(roomInfobean.getOwner_info().getCharm_level());
                        //房间消息
                        CustomRoomMsgExtBean customMsg = new CustomRoomMsgExtBean(roomYunxinUtils.ROOMNORMAL, memberBean, roomInfobean.getWelcome_word());
                        ChatRoomMessage chatRoomMessage1 = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfobean.getYunxin_room_id() + "", customMsg);
                        svgaPlayStateList.add(false);
                        msgList.add(chatRoomMessage1);
                    }
                }
                roomMsgAdapter.notifyDataSetChanged();
                if (!msgPostionTop) {
                    mBinding.roomRecycler.scrollToPosition(roomMsgAdapter.getItemCount() - 1);
                }
                // Messages containing "[dynamic:" or "[interact:" markers also play an effect on
                // the seat grid through micSvgaAdapter.
                if (customME.getData().getMsgContent().contains("[dynamic:") || customME.getData().getMsgContent().contains("[interact:")) {
                    LogUtils.e(TAG, "互动表情" + customME.getData().getMsgContent());
                    micSvgaAdapter.updateSvga(micSeatsList, (ChatRoomMessage) event.getParams());
                }
            } else if (customME.getType().equals(roomYunxinUtils.UPDATEMICSEATS)) {
                // Replaces the seat list from the message itself. Only microphoneAdapter receives
                // it, and setMicState re-derives whether the user is seated.
                micSeatsList = customME.getData().getMicseatsBeansList();
                microphoneAdapter.updateMic(micSeatsList);
                setMicState();
            } else if (customME.getType().equals(roomYunxinUtils.EXITROOM)) {
                ToastUtil.getInstance().show("【本房间已关闭】");
                FloatUtils.getInstance().closeFloat();
                ExitRoom(true);
            } else if (customME.getType().equals(roomYunxinUtils.UPDATEROOMINFO)) {
                // Copies the broadcast room fields into the local bean, then reapplies the chat
                // input, the room name and the background.
                roomInfobean.setName(customME.getData().getRoom_info().getName());
                roomInfobean.setCategory_id(customME.getData().getRoom_info().getCategory_id());
                roomInfobean.setPic_path(customME.getData().getRoom_info().getPic_path());
                roomInfobean.setPic_url(customME.getData().getRoom_info().getPic_url());
                roomInfobean.setAnnouncement(customME.getData().getRoom_info().getAnnouncement());
                roomInfobean.setChat_screen_status(customME.getData().getRoom_info().getChat_screen_status());
                roomInfobean.setWelcome_word(customME.getData().getRoom_info().getWelcome_word());
                Log.i(TAG, "房间信息修改收到：" + customME.getData().getRoom_info().getHas_pass());
                roomInfobean.setHas_pass(customME.getData().getRoom_info().getHas_pass());
                roomInfobean.setBack_img_id(customME.getData().getRoom_info().getBack_img_id());
                roomInfobean.setMic_count_status(customME.getData().getRoom_info().getMic_count_status());
                microphoneAdapter.openMicStatistics(customME.getData().getRoom_info().getMic_count_status());
                if (roomInfobean.getChat_screen_status() == 1 && !old_chat_state_open) {
                    //房间消息
                    CustomRoomMsgExtBean customMsg = new CustomRoomMsgExtBean(roomYunxinUtils.CHANGECHATSWITCH, userBean, "公屏已打开");
                    ChatRoomMessage changeChatSwitch = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfobean.getYunxin_room_id() + "", customMsg);
                    msgList.add(changeChatSwitch);
                    roomMsgAdapter.notifyDataSetChanged();
                    old_chat_state_open=true;
                }
                mBinding.etEdit.setClickable(roomInfobean.getChat_screen_status() == 1 ? true : false);
                mBinding.etEdit.setText(roomInfobean.getChat_screen_status() == 1 ? "说两句~" : "禁言中...");
                // Closing the public screen wipes the visible message history and records the
                // closed state, so a later reopening adds the reopened notice.
                if (customME.getData().getRoom_info().getChat_screen_status() == 0) {
                    msgList.clear();
                    roomMsgAdapter.notifyDataSetChanged();
                    old_chat_state_open=false;
                }
                mBinding.tvRoomName.setText(roomInfobean.getName());
                mBinding.roomRootLayout.setBackgroundResource(ResourceUtils.getMipmapId(mActivity, "room_bg" + roomInfobean.getBack_img_id()));
            } else if (customME.getType().equals(roomYunxinUtils.ROOMTIMER)) {//房间计时
                // The seconds arrive as a string and are parsed before restarting the shared
                // countdown.
                roomTimer = Integer.parseInt(customME.getData().getSecend());
                startCountDownTimer(roomTimer);
            } else if (customME.getType().equals(roomYunxinUtils.ROOMMEMBERTIMER)) {//麦位计时
                int seconds = Integer.parseInt(customME.getData().getSecend());
                int member_id = Integer.parseInt(customME.getData().getMember_id());
                // Scans seats 0 to 8 for the timed member and updates only the first match before
                // restarting the shared countdown.
                for (int i = 0; i < 9; i++) {
                    if (micSeatsList.get(i).getMember_id() == member_id) {//找到被计时的麦位
                        micTimerList.set(i, seconds);
                        startCountDownTimer(seconds);
                        break;
                    }
                }
            } else if (customME.getType().equals(roomYunxinUtils.CHANGEMEMBERTYPE)) {//房间权限变更
                // Only changes aimed at this user update the local bean and permissionLevel, which
                // decides the next menus.
                if (Integer.parseInt(customME.getData().getMember_id()) == userBean.getId()) {//判断被操作的是否是自己
                    roomInfobean.setMember_type(customME.getData().getNew_member_type());
                    permissionLevel = customME.getData().getNew_member_type();
                }
            } else if (customME.getType().equals(roomYunxinUtils.UPMICDOWNMIC)) {//上下麦通知
                // A down-mic notice hides the toggle whatever member it names. An up-mic notice
                // shows it only when it names this user, starting in the muted image.
                if (customME.getData().getIsUpMic() == 0) {//被抱下麦
                    mBinding.ivRoomOpenMic.setVisibility(View.INVISIBLE);
                    LogUtils.e(TAG, "被抱下麦");
                } else if (customME.getData().getIsUpMic() == 1 && customME.getData().getUpMicMemberId() == userBean.getId()) {//被抱上麦
                    mBinding.ivRoomOpenMic.setVisibility(View.VISIBLE);
                    mBinding.ivRoomOpenMic.setImageResource(R.mipmap.house_icon_mic_close);
                    LogUtils.e(TAG, "被抱上麦" + customME.getData().getIsUpMic());
                }
            }
        } else if (event.getEventName().equals("action_update_room_info")) {
            getRoomDetailAndSetData();
        } else if (event.getEventName().equals("action_speakers_data")) {
            // The audio engine's volume report arrives as an AudioVolumeInfo array, which is
            // converted to SpeakersBean through Gson. An empty or null report resets the speaking
            // indicators.
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) event.getParams();
            if (speakers != null && speakers.length > 0) {
                String speakersJson = new Gson().toJson(speakers);
                LogUtils.i(TAG, "IRtcEngineEventHandler action_speakers_data speakersJson :" + speakersJson);
                List<SpeakersBean> speakersList = GsonTools.getBeanInArrayData(speakersJson, SpeakersBean.class);
                if (micSpeakersAdapter != null) {
                    micSpeakersAdapter.updateSelectSpeakers(speakersList, micSeatsList);
                }
            } else {
                LogUtils.i(TAG, "IRtcEngineEventHandler action_speakers_data updateNormalSpeakers :");
                if (micSpeakersAdapter != null) {
                    micSpeakersAdapter.updateNormalSpeakers(micSeatsList);
                }
            }
        }else if(event.getEventName().equals("action_update_msg_num")){
            LogUtils.i(TAG, "setRedPointStatus");
            setRedPointStatus();
        }

    }

    /**
     * 礼物界面通知
     *
     * @param chatRoomMessage
     */
    private void showGiveGiftMsg(ChatRoomMessage chatRoomMessage, CustomRoomMsgExtBean customME) {
        // Appends the gift message with its flag, queues the gift animation, then writes each
        // recipient's new mic count into their seat.
        svgaPlayStateList.add(false);
        msgList.add(chatRoomMessage);
        prepareSvga(customME.getData().getProduct().getSvgaUrl());
        for (int j = 0; j < customME.getData().getTo_member().size(); j++) {
            int new_count = customME.getData().getTo_member().get(j).getNew_mic_count();
            int mic_no = customME.getData().getTo_member().get(j).getMic_no();
            Log.i(TAG, "麦位" + mic_no + ",统计" + new_count);
            // mic_no is 1-based, and 0 means the recipient is not seated: mic_no 2 updates
            // micSeatsList.get(1).
            if (mic_no != 0) {
                if (micSeatsList.get(mic_no - 1).getMember_info() != null) {
                    micSeatsList.get(mic_no - 1).getMember_info().setMic_count(new_count);
                }
            }
            // The seat grid is notified once, after the last recipient.
            if (j == customME.getData().getTo_member().size() - 1) {
                microphoneAdapter.notifyDataSetChanged();
            }
        }
        roomMsgAdapter.notifyDataSetChanged();
        if (!msgPostionTop) {
            mBinding.roomRecycler.scrollToPosition(roomMsgAdapter.getItemCount() - 1);
        }

    }

    private void prepareSvga(String svga_url) {


        // The first gift creates the parser, the queue and a single-loop callback. onFinished
        // drops the finished head and starts the next URL if any remain.
        if (svgaParser == null) {
            svga_list = new ArrayList<>();
            svgaParser = new SVGAParser(mActivity);
            mBinding.svgaView.setLoops(1);
            mBinding.svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {

                    if (RoomActivity.this.isFinishing() || mBinding == null) {
                        return;
                    }
                    LogUtils.e(TAG, "svga礼物动画结束");
                    isPlaying = false;
                    mBinding.svgaView.setVisibility(View.GONE);
                    mBinding.svgaView.clear();
                    if (svga_list.size() > 0) {
                        svga_list.remove(0);
                    }
                    if (svga_list.size() > 0) {
                        playSvga();
                    }
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {
                }
            });
            svga_list.add(svga_url);
        } else {
            svga_list.add(svga_url);
        }
        // Starts playback only when idle; otherwise the URL waits in svga_list until the current
        // animation finishes.
        if (!isPlaying) {
            playSvga();
        }
        try {
            // Installs an HTTP response cache of 128 MiB (1024 × 1024 × 128 bytes) in an "svga"
            // folder under the app's external files directory.
            HttpResponseCache.install(new File(mActivity.getExternalFilesDir(null), "svga"), 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playSvga() {
        if (RoomActivity.this.isFinishing() || mBinding == null) {
            return;
        }
        try {
            // isPlaying is set before decoding starts, so gifts arriving during the download are
            // queued rather than started in parallel.
            isPlaying = true;
            mBinding.svgaView.setVisibility(View.VISIBLE);
            if (svga_list.size() > 0) {
                svgaParser.decodeFromURL(new URL(svga_list.get(0)), new SVGAParser.ParseCompletion() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (mBinding == null || mBinding.svgaView == null) {
                            return;
                        }
                        mBinding.svgaView.setVideoItem(videoItem);
                        // stepToFrame(0, true) rewinds to the first frame and starts playback of
                        // the newly decoded item.
                        mBinding.svgaView.stepToFrame(0, true);
                        LogUtils.e(TAG, "svga礼物动画开始");
                        Log.i(TAG, "svga,onComplete" + videoItem);
                    }

                    @Override
                    public void onError() {
                        Log.i(TAG, "svga,onError");
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> file) {
                        Log.i(TAG, "svga,onPlay" + file.size());
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    private void setRedPointStatus() {
        // The dot is shown only when a saved user-list string exists and the chat SDK's MsgService
        // reports unread messages.
        if (!SaveBeanUtils.getInstance().getUserListStr().equals("")) {
            if (NIMClient.getService(MsgService.class).getTotalUnreadCount() > 0) {
                mBinding.tvRedPoint.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
            }
        } else {
            mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Showing the floating window after the default back handling keeps the room reachable
        // while its sessions continue.
        super.onBackPressed();
        showFloat();
    }

    /**
     * 房间信息更新后，获取详情并设置
     */
    private void getRoomDetailAndSetData() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(appApi.getRoomDetail(roomId, params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间信息,onError :" + response.msg);

            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间信息,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    // Replaces the bean but refreshes only the room name here, then asks
                    // MainActivity to refresh its list.
                    roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    if (roomInfobean != null) {
                        roomName = roomInfobean.getName();
                        Log.i(TAG, "名字 :" + roomName);
                        mBinding.tvRoomName.setText(roomName);

                        MainActivity mainActivty = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);
                        if (mainActivty != null) {
                            mainActivty.autoRefresh();
                        }
                    }
                }
            }
        }));
    }


    /**
     * 开始房间和麦位倒计时
     */
    private void startCountDownTimer(int scale) {
        // The scale argument is not read. The duration is the largest of roomTimer and the nine
        // seat slots plus one second: roomTimer 300 with a seat at 600 gives 601,000 ms, ticking
        // each second.
        if (countDownTimer != null) {
            countDownTimer.cancel();//已存在的计时器先取消
        }
        int seconds = roomTimer;
        for (int i = 0; i < 9; i++) {
            if (micTimerList.get(i) > seconds) {
                seconds = micTimerList.get(i);
            }
        }
        countDownTimer = new CountDownTimer((seconds) * 1000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (RoomActivity.this.isFinishing() || mBinding == null) {
                    return;
                }
                // The room countdown stops being shown at 1 second, and each positive seat slot
                // drops by one per tick, never going below 0.
                if (roomTimer > 1) {
                    roomTimer--;
                    String time_string = TimeUtils.getDayFormatTime2(roomTimer * 1000);
                    mBinding.tvTime.setText(time_string);
                    mBinding.llTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llTimeLayout.setVisibility(View.GONE);
                }
                String timers = "";
                for (int i = 0; i < 9; i++) {
                    if (micTimerList.get(i) > 0) {
                        micTimerList.set(i, micTimerList.get(i) - 1);
                    } else {
                        micTimerList.set(i, 0);
                    }
                    timers += micTimerList.get(i) + ",";
                }
                if (microphoneAdapter != null) {
                    microphoneAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The bound service's binder is the ShengWangUtils object used for all audio calls from
        // then on.
        shengwangUtils = (SWService.ShengWangUtils) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    protected Animation inFromRightAnimation() {
        // Slides a view in from one full parent width to the right to its resting place, over 2000
        // ms, speeding up as it goes.
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromRight.setDuration(2000);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }


    public void addExpensiveGiftList(CustomRoomMsgExtBean customMsg, boolean needInsert) {
        if (null == expensive_list) {
            expensive_list = new ArrayList<>();
        }
        // needInsert puts the entry at the front of the queue. In that case PLUS, ALL or ALL_PLUS
        // gifts whose room id matches this room are also shown in the message list with their
        // animation.
        if (needInsert) {
            if (customMsg.getData() != null) {
                if (customMsg.getData().getRoom_id() == roomInfobean.getId() && (customMsg.getData().getGift_type().equals("PLUS") || customMsg.getData().getGift_type().equals("ALL") || customMsg.getData().getGift_type().equals("ALL_PLUS"))) {//满屏礼物自己房间才显示
                    ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfobean.getYunxin_room_id() + "", customMsg);
                    showGiveGiftMsg(chatRoomMessage, customMsg);
                }
                expensive_list.add(0, customMsg);
            }
        } else {
            expensive_list.add(customMsg);
        }

        // Starts the banner cycle only when idle; otherwise the entry waits in the queue.
        if (!isExpensiveGivePlaying) {
            startExpensiveGiftTimer(expensive_list);
        }

    }

    public void startExpensiveGiftTimer(List<CustomRoomMsgExtBean> expensive_list) {
        mBinding.llGiftTip1.setVisibility(View.GONE);
        mBinding.llGiftTip2.setVisibility(View.GONE);
        // Shows the queue head: GAME entries use the lottery banner and all others the gift
        // banner, with recipient names joined by commas, such as "A,B,C".
        if (expensive_list != null && expensive_list.size() > 0 && expensive_list.get(0).getData() != null) {
            LogUtils.e(TAG, expensive_list.get(0).getData().getGift_type().equals("GAME") ? "抽奖滚屏" : "送礼滚屏");
            if (expensive_list.get(0).getData().getGift_type().equals("GAME")) {//抽奖
                mBinding.llGiftTip1.setVisibility(View.VISIBLE);

                if (expensive_list != null && expensive_list.get(0) != null && expensive_list.get(0).getData() != null && expensive_list.get(0).getData().getMemberBean() != null && expensive_list.get(0).getData().getProduct() != null) {
                    mBinding.giftTip1User.setText(expensive_list.get(0).getData().getMemberBean().getNickName());
                    mBinding.giftTip1User.setText(Html.fromHtml("恭喜<font color ='#FFDB06'>  " + expensive_list.get(0).getData().getMemberBean().getNickName() + "  </font>" + " 在 " + expensive_list.get(0).getData().getGame_name() + " 获得 " + expensive_list.get(0).getData().getProduct().getName() + "<font color ='#FFDB06'>" + " x" + expensive_list.get(0).getData().getProduct().getCount() + " </font>"));
                    isExpensiveGivePlaying = true;
                    mBinding.llGiftTip1.startAnimation(inFromRightAnimation());
                }
            } else {//全麦送礼
                mBinding.llGiftTip2.setVisibility(View.VISIBLE);
                mBinding.llGiftTip2.startAnimation(inFromRightAnimation());

                if (expensive_list != null && expensive_list.get(0) != null && expensive_list.get(0).getData() != null && expensive_list.get(0).getData().getMemberBean() != null && expensive_list.get(0).getData().getProduct() != null) {
                    String userName = "";
                    for (int j = 0; j < expensive_list.get(0).getData().getTo_member().size(); j++) {
                        userName += expensive_list.get(0).getData().getTo_member().get(j).getNickName();
                        if (j < expensive_list.get(0).getData().getTo_member().size() - 1) {
                            userName += ",";
                        }
                    }
                    mBinding.giftTip2User.setText(Html.fromHtml("<font color ='#FFDB06'>  " + expensive_list.get(0).getData().getMemberBean().getNickName() + "  </font>" + "打赏<font color ='#FFDB06'> " + userName + "</font>" + " " + expensive_list.get(0).getData().getProduct().getName() + "<font color ='#FFDB06'>" + " x" + expensive_list.get(0).getData().getProduct().getCount() + " </font>"));
                    ImageLoader.getInstance().load(mActivity, expensive_list.get(0).getData().getMemberBean().getAvatarUrl(), mBinding.giftTip2Avatar, R.mipmap.icon_default_user_big);
                    isExpensiveGivePlaying = true;
                    mBinding.llGiftTip2.startAnimation(inFromRightAnimation());
                }
            }
            // Each banner stays for 3 seconds. Then the head is removed, and the next entry is
            // shown or both banners are hidden once the queue is empty.
            expensiveTimer = new CountDownTimer((3) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (RoomActivity.this.isFinishing() || mBinding == null) {
                        return;
                    }
                    LogUtils.e(TAG, "滚屏结束");
                    expensive_list.remove(0);
                    if (null != expensive_list && expensive_list.size() >= 1) {
                        isExpensiveGivePlaying = true;
                        startExpensiveGiftTimer(expensive_list);
                    } else if (expensive_list.size() == 0) {
                        isExpensiveGivePlaying = false;
                        mBinding.llGiftTip1.setVisibility(View.GONE);
                        mBinding.llGiftTip2.setVisibility(View.GONE);
                        expensiveTimer = null;
                    }
                }
            };
            expensiveTimer.start();
        }
    }

    public void stopExpensiveGiftTimer() {
        // Hides both banners without touching expensiveTimer or the queue.
        if (null != mBinding.llGiftTip1) {
            mBinding.llGiftTip1.setVisibility(View.GONE);
            mBinding.llGiftTip2.setVisibility(View.GONE);
        }
    }

    public void startOnlineTimer() {
        if (onlineTimer == null) {
            // Created once and reused, so each onFinish restarts the same 60-second timer,
            // refreshing the audience count, hot value and ranking about once a minute.
            onlineTimer = new CountDownTimer((60) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (RoomActivity.this.isFinishing() || mBinding == null) {
                        return;
                    }
                    LogUtils.e(TAG, "轮询");
                    getRoomDetailData(roomInfobean.getId(), true);
                    getRankingData();
                    startOnlineTimer();
                }
            };
        }
        onlineTimer.start();

    }


    public void updateMicInfo() {
        // getRoomDetail calls setRoomData on success, which rebuilds the message list and the seat
        // grids and restarts the countdown and polling.
        getRoomDetail(roomId);
        LogUtils.e(TAG, "后台切换到前台updateMicInfo");
    }
}
