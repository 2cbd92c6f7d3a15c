package com.hs.shenglang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.Server.DownLoadImageService;
import com.hs.shenglang.bean.BackgroundListBean;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.ActivityMainBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.main.DynsmicFragment;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.main.MessageFragment;
import com.hs.shenglang.ui.main.MyFragment;
import com.hs.shenglang.utils.EmojiUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.LottieTabView;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The main screen: four bottom tabs over one container, home (0), posts (1), messages (2) and
 * mine (3). Each tab's fragment is made the first time the tab is opened and is then only shown
 * and hidden, so it keeps its state. Other screens reach the tabs' data through the methods
 * here, which hand the work to the fragment that owns it; a fragment not opened yet has nothing
 * to update and is skipped.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, IPresenter> implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_DYNAMIC = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    private HomeFragment homeFragment;
    private DynsmicFragment dynsmicFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;

    private LottieTabView[] tabViews;
    private Fragment currentFragment;
    private int currentIndex = -1;

    private AppApi appApi;
    private CompositeDisposable mDisposables;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Index order is tab order, the same numbering setCheckedFragment takes.
        tabViews = new LottieTabView[]{mBinding.tabViewMain, mBinding.tabViewDeal, mBinding.tabViewMsg, mBinding.tabViewMine};
        for (LottieTabView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        setCheckedFragment(TAB_HOME);
        getBackground();
        getStickers();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                setCheckedFragment(i);
                return;
            }
        }
    }

    /**
     * Switches to the tab at index (TAB_HOME to TAB_MINE): checks its tab and shows its fragment
     * in place of the current one. Opening home again re-fetches its tags if they never loaded.
     */
    public void setCheckedFragment(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setChecked(i == index);
        }
        if (index == currentIndex) {
            return;
        }
        Fragment target = getTabFragment(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (target.isAdded()) {
            transaction.show(target);
            if (index == TAB_HOME) {
                homeFragment.noDataRefresh();
            }
        } else {
            transaction.add(R.id.fl_container, target, tabTag(index));
        }
        transaction.commitAllowingStateLoss();
        currentFragment = target;
        currentIndex = index;
    }

    /**
     * The tab's fragment: the one the fragment manager already holds under the tab's tag (after
     * the activity was re-created), or a new one.
     */
    private Fragment getTabFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment kept = manager.findFragmentByTag(tabTag(index));
        switch (index) {
            case TAB_DYNAMIC:
                if (dynsmicFragment == null) {
                    dynsmicFragment = kept != null ? (DynsmicFragment) kept : new DynsmicFragment();
                }
                return dynsmicFragment;
            case TAB_MESSAGE:
                if (messageFragment == null) {
                    messageFragment = kept != null ? (MessageFragment) kept : new MessageFragment();
                }
                return messageFragment;
            case TAB_MINE:
                if (myFragment == null) {
                    myFragment = kept != null ? (MyFragment) kept : new MyFragment();
                }
                return myFragment;
            default:
                if (homeFragment == null) {
                    homeFragment = kept != null ? (HomeFragment) kept : new HomeFragment();
                }
                return homeFragment;
        }
    }

    private static String tabTag(int index) {
        return "main_tab_" + index;
    }

    /**
     * Back from home to this screen: the rooms' hot values are fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (homeFragment != null) {
            homeFragment.refreshHotValue();
        }
    }

    /**
     * Back leaves the app running in the background instead of closing this screen, so a room
     * left open keeps its voice and its floating icon, which belongs to this screen's window.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    /**
     * Shows the floating icon of a room the user stepped out of, and keeps the room's messages
     * and their animation states for when the user goes back in.
     */
    public void showFloat(RoomDetailBean roomBean, List<ChatRoomMessage> msgList, List<Boolean> svgaPlayStateList) {
        FloatUtils.msgList = msgList;
        FloatUtils.svgaPlayStateList = svgaPlayStateList;
        FloatUtils.getInstance().showFloat(this, roomBean);
    }

    /**
     * The member followMemberId was followed elsewhere (in a room): the post lists mark that
     * member's posts as followed, and the follow list loads again.
     */
    public void updateFollows(int followMemberId) {
        if (dynsmicFragment != null) {
            dynsmicFragment.refreshList(new EventLikeBean(1, 2, followMemberId));
        }
    }

    /**
     * Loads the posts tab's follow list again from its first page.
     */
    public void refreshFollowsList() {
        if (dynsmicFragment != null) {
            dynsmicFragment.refreshFollowsList();
        }
    }

    /**
     * Loads the home tab's room lists again.
     */
    public void autoRefresh() {
        if (homeFragment != null) {
            homeFragment.autoRefresh();
        }
    }

    /**
     * Deletes one of the user's own posts. On success the deletion is announced as
     * DyncDetailActivity announces it, so every open post list drops the post.
     */
    public void doDeleteDync(DyncListBean listBean) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id", listBean.getId());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteDync(listBean.getId(), mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("删除成功");
                    EventBus.getDefault().post(new MessageEvent("action_refresh_dync_list", new EventLikeBean(1, 3, listBean.getId())));
                    EventBusManager.getInstance().post(new MessageEvent("action_refresh_user_dync_list"));
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * "action_refresh_dync_list" carries the post change (an EventLikeBean, or nothing) to the
     * posts tab; "action_refresh_user_info" reloads the member's profile for the mine tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "event name :" + event.getEventName());
        if (event.getEventName().equals("action_refresh_dync_list")) {
            if (dynsmicFragment != null) {
                dynsmicFragment.refreshList((EventLikeBean) event.getParams());
            }
        } else if (event.getEventName().equals("action_refresh_user_info")) {
            getUserInfo();
        }
    }

    /**
     * Fetches the signed-in member's profile, stores it, and shows it on the mine tab.
     */
    private void getUserInfo() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        int memberId = UserInfoUtils.getInstance().getMemberId();
        mParams.put("member_id", memberId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getUserInfo(memberId, mParams), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "getUserInfo onError :" + response.msg);
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000 && !TextUtils.isEmpty(response.data.toString())) {
                    UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                    if (myFragment != null && myFragment.isAdded()) {
                        myFragment.setHeadData();
                    }
                }
            }
        }));
    }

    /**
     * Keeps the room backgrounds that rooms and their background dialog pick from.
     */
    private void getBackground() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getBackground(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "getBackground onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    BackgroundListBean bean = GsonTools.fromJson(new Gson().toJson(response.data), BackgroundListBean.class);
                    SaveBeanUtils.getInstance().saveBackground(bean.getList());
                }
            }
        }));
    }

    /**
     * Keeps the stickers for the emoji pages and has DownLoadImageService fetch their pictures and
     * animations ahead.
     */
    private void getStickers() {
        mDisposables.add(RxUtils.rx(appApi.getEmoji(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "getEmoji onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    EmojiUtils.getInstance().setStickers(new Gson().toJson(response.data));
                    startService(new Intent(MainActivity.this, DownLoadImageService.class));
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        // The floating icon is a window of this screen and can't outlive it.
        FloatUtils.getInstance().closeFloat();
    }
}
