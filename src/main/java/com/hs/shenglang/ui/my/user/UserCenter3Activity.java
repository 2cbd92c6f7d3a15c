/*
 * Shows the profile screen of the member whose id arrives in the launching Intent. It fetches that
 * member's profile and fills the header: cover banner, avatar, levels and either a follow button
 * or the owner's own controls. The profile also goes to the first pager page, while the second
 * page lists the member's posts, loaded page by page through a pull-to-refresh layout. Every
 * request builds a sorted parameter map, passes it through HeadParamsUtils and adds its
 * subscription to one CompositeDisposable, which onDestroy disposes. Following, unfollowing,
 * deleting a post and event-bus messages all update the screen by fetching the profile again or
 * auto-refreshing the post list.
 */
package com.hs.shenglang.ui.my.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.MyFragmentPagerAdapter;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.DyncListBean;
import com.hs.shenglang.bean.EventLikeBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.ActivityUserCenter3Binding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.dync.PublicDyncActivity;
import com.hs.shenglang.ui.my.user.fragment.InfoFragment;
import com.hs.shenglang.ui.my.user.fragment.UserDync3Fragment;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenter3Activity extends BaseActivity<ActivityUserCenter3Binding, IPresenter> implements View.OnClickListener {

    private String TAG = "UserCenter3Activity";
    /**
     * Created in initUserCenterView; every request method depends on it, so none of them may run
     * before initData has called initUserCenterView.
     */
    private AppApi appApi;

    /**
     * Kept so that network callbacks can push results into the two pager pages; both are set by
     * getFragments.
     */
    private InfoFragment infoFragment;
    private UserDync3Fragment userDync3Fragment;
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * Holds the page index last reported by the pager's onPageScrolled callback.
     */
    private int mPosition;

    /**
     * The list is 1-based: page is set to 1 on refresh, raised before each load-more and lowered
     * again when a load-more fails, so a retry asks for the same page. With page at 3, a load-more
     * asks for 4; if it fails, page returns to 3.
     */
    private int pagesize = 10;
    private int page = 1;

    /**
     * Stays null until the first successful profile load, which is why the follow, chat and
     * copy-id clicks check it before use.
     */
    private UserInfoBean.MemberBean memberBean;

    /**
     * Owned by this activity, created in initUserCenterView and disposed in onDestroy, so pending
     * request callbacks are dropped once the screen is destroyed.
     */
    private CompositeDisposable mDisposables;
    /**
     * Read from the "member_id" extra and defaults to 0 when that extra is missing; every request,
     * including follow and unfollow, uses this value rather than the id inside memberBean.
     */
    private int memberId;

    /**
     * Defaults to true when the extra is absent, as with the single-argument starter; it is only
     * forwarded to the chat screen.
     */
    private boolean isAttention;

    /**
     * Holds one dot view per cover image, indexed like the banner pages; addPoint rebuilds it and
     * the banner's page listener restyles it.
     */
    private List<ImageView> imagViewlists = new ArrayList<>();
    /**
     * Starts the screen without the "isAttention" extra, so the flag is read as true.
     */
    public static void startUserCenterActivity(Context context,int memberId){
        Intent intent = new Intent(context, UserCenter3Activity.class);
        intent.putExtra("member_id",memberId);
        context.startActivity(intent);
    }
    /**
     * Starts the screen with an explicit follow flag that later goes to the chat screen unchanged.
     */
    public static void startUserCenterActivity(Context context, int memberId, boolean isAttention){
        Intent intent = new Intent(context,UserCenter3Activity.class);
        intent.putExtra("member_id",memberId);
        intent.putExtra("isAttention",isAttention);
        context.startActivity(intent);
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_center3;
    }
    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the views registered in initUserCenterView; iv_back has its
        // own listener there, so only iv_title_back reaches the back case through this method.
        switch (v.getId()){
            case R.id.tv_flower:
                //关注或取消关注
                if (memberBean!=null){
                    // An is_follow of 1 is treated as already followed, so the tap unfollows; any
                    // other value follows. Both paths fetch the profile again on success, and
                    // setHeadData then redraws the button.
                    if (memberBean.getIs_follow()==1){
                        deleteFollows();
                    }else{
                        postFollows();
                    }
                }
                break;
            case R.id.tv_edit_info:
                ChangeInfoActivity.startChangeInfoActivity(UserCenter3Activity.this);
                break;
            case R.id.tv_publich_dync://发布动态
                PublicDyncActivity.startPublicDynsActivity(UserCenter3Activity.this);
                break;
            case R.id.lly_voice_live_status://语聊房
                getRoomDetail();
                break;
            case R.id.lly_chat:
            case R.id.tv_chat://聊天
                if (memberBean!=null){
                    // Opens a one-to-one chat using the nickname, the numeric id turned into a
                    // string, the isAttention flag from the Intent and a ChatMemberBean built from
                    // the id and avatar.
                    CustomP2PMessageActivity.start(this, memberBean.getNickname(),
                            ""+memberBean.getId(), isAttention, new ChatMemberBean(memberBean.getId(), memberBean.getAvatar_url()),new DefaultP2PSessionCustomization(), null);
                }
                break;

            case R.id.iv_back:
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_id:
                if (memberBean!=null){
                    // Copies member_uid, which is the value setHeadData shows in tv_id, not the
                    // internal id used for requests.
                    clipTextToBoard(String.valueOf(memberBean.getMember_uid()));
                    ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
                }
                break;
            default:
        }
    }

    /**
     * Uses memberBean without a null check. Its entry row, lly_voice_live_status, is made visible
     * only by setHeadData after a profile has loaded with voice_live_status 1. The room id is sent
     * both as a path argument and inside the parameter map.
     */
    private void getRoomDetail() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id",memberBean.getVoice_room_id());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2,
                appApi.getRoomDetail(memberBean.getVoice_room_id(), mParams), new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        LogUtils.i(TAG, "获取房间信息,onError :" + response.msg);
                        ToastUtil.getInstance().showAsCenter(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        LogUtils.i(TAG, "获取房间信息,onNext :" + response.code +response.msg+response.data.toString());
                        // Only a response code of 2000 counts as success; any other code shows the
                        // server message.
                        if (response.code.intValue() == 2000) {
                            // The untyped data field is written back to JSON with Gson and parsed
                            // again into RoomDetailBean.
                            RoomDetailBean roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                            if (roomInfobean!=null){

                                // A has_pass of 1 asks for a password. The dialog is dismissed
                                // before the check request starts, and the room opens only if
                                // checkRoomPassword succeeds; any other value enters the room
                                // directly.
                                if (roomInfobean.getHas_pass() == 1){//是否设置了密码
                                    RoomPasswordDialog passwordDialog = new RoomPasswordDialog(UserCenter3Activity.this);
                                    passwordDialog.setDialogTitle("输入房间密码");
                                    passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                        @Override
                                        public void onSucess(String content) {
                                            passwordDialog.dismiss();
                                            checkRoomPassword(roomInfobean,content);
                                        }
                                    });
                                    passwordDialog.show();
                                }else {
                                    RoomActivity.startRoomActivity(UserCenter3Activity.this, roomInfobean);
                                }
                            }
                        }else{
                            ToastUtil.getInstance().showAsCenter(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Checks the password against roomInfobean's id, the detail fetched in getRoomDetail, and
     * enters the room with that same detail on a 2000 response. A wrong password shows the server
     * message and does not reopen the dialog.
     */
    public void checkRoomPassword(RoomDetailBean roomInfobean,String password){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id",roomInfobean.getId());
        mParams.put("password",password);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2,
                appApi.checkRoomPassword(mParams), new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        ToastUtil.getInstance().showAsCenter(response.getMsg());
                    }

                    @Override
                    public void onNext(Response response) {
                        if (response.code.intValue() == 2000) {
                            RoomActivity.startRoomActivity(UserCenter3Activity.this, roomInfobean);
                        }else{
                            ToastUtil.getInstance().showAsCenter(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initUserCenterView();
    }

    /**
     * Runs on the main thread, so it can touch views directly. The event name is compared with
     * equals, so an event must carry a non-null name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        LogUtils.i(TAG,"event name :"+messageEvent.getEventName());
        //刷新用户中心
        if (messageEvent.getEventName().equals("action_refresh_user_info")){
            getUserInfo();
            //刷新当前用户所有动态
        }else if (messageEvent.getEventName().equals("action_refresh_dync_list")){
            // Events named "action_refresh_dync_list" must carry an EventLikeBean; any other
            // params type makes this cast throw ClassCastException.
            EventLikeBean eventLikeBean = (EventLikeBean) messageEvent.getParams();
            if (userDync3Fragment!=null){
                userDync3Fragment.refreshList(eventLikeBean);
            }
            //重新刷新用户动态
        }else if (messageEvent.getEventName().equals("action_refresh_user_dync_list")){
            //刷新用户动态
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposables is still null if initUserCenterView never ran, so disposal is guarded.
        if (mDisposables!=null){
            mDisposables.dispose();
        }
    }

    /**
     * The API client and disposable container are created before the first request because
     * getUserInfo needs both. Listeners are registered here once per activity instance.
     */
    private void initUserCenterView() {
        mBinding.tvEditInfo.setOnClickListener(this);
        mBinding.tvPublichDync.setOnClickListener(this);
        mBinding.llyVoiceLiveStatus.setOnClickListener(this);
        mBinding.tvChat.setOnClickListener(this);
        mBinding.llyChat.setOnClickListener(this);
        mBinding.ivTitleBack.setOnClickListener(this);
        mBinding.tvFlower.setOnClickListener(this);
        mBinding.tvId.setOnClickListener(this);

        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        mDisposables = new CompositeDisposable();

        memberId = getIntent().getIntExtra("member_id",0);
        isAttention = getIntent().getBooleanExtra("isAttention", true);

        LogUtils.i(TAG,"memberId :"+memberId+"--isAttention :"+isAttention);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The profile request starts before the pager is built, but its callback arrives
        // asynchronously after this method returns. By then infoFragment exists, and a null check
        // in the callback guards it anyway.
        getUserInfo();

        // The list order fixes the pages: index 0 is the info page and index 1 the posts page,
        // matching the tab labels below.
        fragments = getFragments();
        mAdapter = new MyFragmentPagerAdapter(this,fragments);
        //绑定适配器
        mBinding.viewPager.setAdapter(mAdapter);

        // The mediator is bound to the ViewPager2 inside the custom pager view; position 0 gets
        // the profile label and every other position the posts label.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager.getViewPager2(), new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                LogUtils.i(TAG,"TabLayout :"+position);
                if (position==0){
                    tab.setText("资料");
                }else{
                    tab.setText("动态");
                }
            }
        }).attach();
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Records the index reported during scrolling, which during a drag is the page at
                // the left edge.
                mPosition = position;
                LogUtils.i(TAG,"onPageScrolled position:"+position);
                // Pull-to-refresh and load-more apply only to the posts page, so both are switched
                // off on the info page.
                if (position==0){
                    mBinding.refreshLayout.setEnableLoadMore(false);
                    mBinding.refreshLayout.setEnableRefresh(false);
                }else{
                    mBinding.refreshLayout.setEnableLoadMore(true);
                    mBinding.refreshLayout.setEnableRefresh(true);

                    // 动态列表为空时加载第一页
                    if (userDync3Fragment==null || userDync3Fragment.mDyncListBeans==null
                            || userDync3Fragment.mDyncListBeans.size()<=0){
                        userDync3Fragment.clearData();
                        // The first posts load happens here, when the posts page is reached with
                        // an empty list; the page counter is reset before the request reads it.
                        page = 1;
                        getMyDyncData(true);
                    }
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so getMyDyncData asks for the next page;
                // onDyncLoadFailed lowers it again if the request fails.
                page++;
                getMyDyncData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops the current list and restarts from page 1. autoRefresh calls
                // from the event handler and from doDeleteDync also end up here.
                userDync3Fragment.clearData();
                page = 1;
                getMyDyncData(true);
            }
        });
        mBinding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                if (mBinding!=null && mBinding.scrollerLayout!=null){
                    // Passes the footer's drag offset to the scroller as its sticky offset, so the
                    // sticky view moves with the pulled footer.
                    mBinding.scrollerLayout.setStickyOffset(offset);
                }
                LogUtils.i(TAG,"offset :"+offset);
            }
        });

        mBinding.scrollerLayout.setOnStickyChangeListener(new ConsecutiveScrollerLayout.OnStickyChangeListener() {
            @Override
            public void onStickyChange(@Nullable View oldStickyView, @Nullable View newStickyView) {
                LogUtils.i(TAG,"oldStickyView :"+oldStickyView+"--newStickyView :"+newStickyView);
                // The title bar is shown only when a sticky view appears where none was before.
                // Every other change, to no sticky view or from one sticky view to another, hides
                // it.
                if (mBinding!=null&&mBinding.clTitle!=null){
                    if (oldStickyView==null&&newStickyView!=null){
                        mBinding.clTitle.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.clTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is drawn bold and a deselected tab in the normal style, both
                // through changeTabTextView.
                changeTabTextView(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first tab was already selected when the tabs were created, before this listener
        // existed, so its bold style is applied here by hand.
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(0);
        changeTabTextView(tab,true);

    }

    public void changeTabTextView(TabLayout.Tab tab,boolean isSelect) {
        // The custom layout is inflated once per tab and reused on later calls. It must contain a
        // TextView with the id android.R.id.text1, or the cast or the setTextAppearance call
        // fails.
        if (tab.getCustomView()==null){
            tab.setCustomView(R.layout.tab_layout_text);
        }
        TextView  view = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelect){
            view.setTextAppearance(UserCenter3Activity.this, R.style.TabLayoutBoldTextSize);
        }else{
            view.setTextAppearance(UserCenter3Activity.this, R.style.TabLayoutNormalTextSize);
        }

    }
    public void clipTextToBoard(String content) {
        // Uses the application context, and does nothing if the clipboard service is unavailable;
        // the clip has a null label.
        ClipboardManager cm = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData mClipData = ClipData.newPlainText(null, content);
            cm.setPrimaryClip(mClipData);
        }
    }
    /**
     * The order in which pages are added sets their pager positions, and the tab labels and the
     * enable checks in onPageScrolled rely on it.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        infoFragment = new InfoFragment();
        userDync3Fragment = new UserDync3Fragment();
        fragmentList.add(infoFragment);
        fragmentList.add(userDync3Fragment);
        return fragmentList;
    }

    /**
     * Sends the parameters as a JSON request body, while deleteFollows passes the map itself. It
     * uses the two-argument RxUtils.rx form, unlike the room and profile requests. On success it
     * shows a toast and fetches the profile again.
     */
    private void postFollows(){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id",memberId);
        HeadParamsUtils.setmParams(mParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(mParams));

        mDisposables.add(RxUtils.rx(appApi.postFollows(requestBody), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code.intValue() == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
    /**
     * On success it only fetches the profile again, which redraws the follow button. Unlike
     * following, no success toast is shown.
     */
    public void deleteFollows() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id",memberId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.deleteFollows(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code.intValue() == 2000) {
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
    /**
     * With isRefash true the result replaces the list; with false it is appended for the current
     * page. A failed request ends the spinner and, for load-more, steps the page back.
     */
    public void getMyDyncData(boolean isRefash){
        // page and pagesize are read when the request is built, so callers must set page first;
        // with page 2 and pagesize 10 the request asks for the second block of ten posts.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("member_id",memberId);
        mParams.put("page",page);
        mParams.put("page_size",pagesize);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getUserDync(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                onDyncLoadFailed(isRefash);
            }

            @Override
            public void onNext(Response response) {
                if (response.code.intValue() == 2000) {
                    // Data counts as empty when its string form is empty or an empty JSON object.
                    // A refresh then clears the list and shows the empty view, while a load-more
                    // passes null so the fragment can end loading.
                    if (response!=null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")){
                        // The untyped data is serialized back to JSON and parsed as an array of
                        // DyncListBean.
                        List<DyncListBean> beanInArrayData = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), DyncListBean.class);

                        LogUtils.i(TAG, "getMyDync onNext :"+isRefash+"---" + new Gson().toJson(beanInArrayData));
                        // The empty view is hidden before the new items are handed to the
                        // fragment, so a list that was once empty does not keep showing it.
                        userDync3Fragment.goneEmpytView();
                        if (isRefash){
                            userDync3Fragment.onRefresh(beanInArrayData,mBinding.refreshLayout);
                        }else{
                            userDync3Fragment.onLoadMore(beanInArrayData, mBinding.refreshLayout);
                        }
                    }else{
                        if (isRefash){
                            LogUtils.i(TAG, "getMyDync onNext empty:");
                            userDync3Fragment.onRefresh(null,mBinding.refreshLayout);
                            userDync3Fragment.showEmptyView();
                        }else{
                            userDync3Fragment.onLoadMore(null, mBinding.refreshLayout);
                        }
                    }
                } else {
                    // A non-2000 code is handled exactly like a network error.
                    onDyncLoadFailed(isRefash);
                }
            }
        }));
    }

    /**
     * Ends the matching spinner with a failed state. For load-more it undoes the increment from
     * onLoadMore: page 4 goes back to 3, so the next pull asks for page 4 again.
     */
    private void onDyncLoadFailed(boolean isRefash) {
        if (isRefash) {
            mBinding.refreshLayout.finishRefresh(false);
        } else {
            page--;
            mBinding.refreshLayout.finishLoadMore(false);
        }
    }
    /**
     * Any error or non-2000 response shows the message and closes the screen, so a failed profile
     * load ends the page rather than leaving an empty header.
     */
    private void getUserInfo(){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("member_id",memberId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(UserCenter3Activity.this, 2,
                appApi.getUserInfo(memberId,mParams), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG,"onError :"+response.msg);
                ToastUtil.getInstance().show(response.getMsg());
                finish();
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code.intValue() == 2000) {
                    LogUtils.i(TAG,"getUserInfo onNext :"+response.data.toString());
                    if (response!=null && !TextUtils.isEmpty(response.data.toString())){
                        // Replaces the cached profile that the click handlers and getRoomDetail
                        // read.
                        memberBean = GsonTools.fromJson(response.data.toString(),UserInfoBean.MemberBean.class);
                        // When the shown member is the logged-in one and stored member info
                        // exists, the raw JSON is saved back so the local copy stays current.
                        if (UserInfoUtils.getInstance().getMemberInfoBean()!=null
                                && memberId == UserInfoUtils.getInstance().getMemberId()){
                            UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        }
                        setHeadData(memberBean);
                        if (infoFragment!=null){
                            infoFragment.setUserInfoData(memberBean);
                        }
                    }
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                    finish();
                }
            }
        }));
    }

    /**
     * Works in two parts: profile fields are filled only for a non-null bean, then the follow
     * button and bottom bars are switched between the owner's view and a visitor's view.
     */
    public void setHeadData(UserInfoBean.MemberBean bean) {
        if (bean != null) {
            // With at least one cover the banner shows every cover URL and ivTopImg is hidden, and
            // dots appear only when there are two or more. Three covers give three dots with the
            // first selected; one cover gives a banner and no dots. With no covers, the static
            // placeholder image is shown instead.
            if (bean.getMember_covers()!=null && bean.getMember_covers().size()>0){
                ImageLoader.getInstance().load(this,bean.getMember_covers().get(0).getPic_url()
                        ,mBinding.ivTopImg
                        ,new int[]{R.mipmap.mine_photo_bg});
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i <bean.getMember_covers().size(); i++) {
                    list.add(bean.getMember_covers().get(i).getPic_url());
                }
                mBinding.banner.setVisibility(View.VISIBLE);
                mBinding.ivTopImg.setVisibility(View.GONE);

                if (list.size()>1){
                    mBinding.llPoints.setVisibility(View.VISIBLE);
                }else{
                    mBinding.llPoints.setVisibility(View.GONE);
                }
                playBanner(mBinding.banner,list);
            }else {
                mBinding.ivTopImg.setVisibility(View.VISIBLE);
                mBinding.banner.setVisibility(View.GONE);
                mBinding.llPoints.setVisibility(View.GONE);
                mBinding.ivTopImg.setBackgroundResource(R.mipmap.mine_photo_bg);
            }
            LogUtils.d(TAG, "avatar_url ：" + bean.getAvatar_url());
            ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(bean.getAvatar_url())
                    ,mBinding.ivAvatar,new int[]{R.mipmap.icon_default_user_big});
            mBinding.tvName.setText(bean.getNickname());
            mBinding.tvTitle.setText(bean.getNickname());
            // Age and member_uid are turned into text by string concatenation, so a numeric value
            // is never mistaken for a resource id.
            mBinding.tvAge.setText(""+bean.getAge());
            mBinding.tvId.setText(""+bean.getMember_uid());
            int reward_level = bean.getReward_level();
            int charm_level = bean.getCharm_level();
            mBinding.rewardView.setContributionValue(reward_level);
            mBinding.charmView.setCharmvalue(charm_level);

            int gender = bean.getGender();
            // A gender of 1 gets the blue age badge and 2 the pink one; any other value keeps the
            // current background. The icon below is the boy icon only for 1 and the girl icon for
            // every other value.
            if (gender==1){
                mBinding.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
            }else if(gender == 2){
                mBinding.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
            }
            Drawable drawable_sex = getResources().getDrawable(
                    gender==1?(R.mipmap.sex_icon_boy):(R.mipmap.sex_icon_girl));
            // setCompoundDrawables needs explicit bounds. The minimum width is used for both
            // sides, so the icon is drawn square.
            drawable_sex.setBounds(0,0,drawable_sex.getMinimumWidth(),drawable_sex.getMinimumWidth());
            mBinding.tvAge.setCompoundDrawables(drawable_sex,null,null,null);
        }

        // Comparing with the logged-in member's id decides between the owner's bottom bar, with
        // the follow button hidden, and the visitor's bar.
        if (memberId==UserInfoUtils.getInstance().getMemberId()){
            mBinding.tvFlower.setVisibility(View.INVISIBLE);
            mBinding.llyMyselfBottom.setVisibility(View.VISIBLE);
            mBinding.llyOtherBottom.setVisibility(View.GONE);
        }else{
            mBinding.tvFlower.setVisibility(View.VISIBLE);
            // An is_follow of 1 shows the grey followed style; any other value shows the
            // main-color follow style.
            if (bean.getIs_follow()==1){
                mBinding.tvFlower.setText("已关注");
                mBinding.tvFlower.setTextColor(getResources().getColor(R.color.grey_acb5c5));
                mBinding.tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_grey_acb5c5);
            }else{
                mBinding.tvFlower.setText("关注");
                mBinding.tvFlower.setTextColor(getResources().getColor(R.color.app_main_color));
                mBinding.tvFlower.setBackgroundResource(R.drawable.corners_60_solid_white_stroke_main_color);
            }

            mBinding.llyMyselfBottom.setVisibility(View.GONE);
            mBinding.llyOtherBottom.setVisibility(View.VISIBLE);
            // A voice_live_status of 1 shows the room entry with the member's avatar. The live
            // icon's drawable must be an AnimationDrawable for the cast; a null drawable simply
            // skips the animation.
            if (bean.getVoice_live_status()==1){
                ImageLoader.getInstance().load(UserCenter3Activity.this,
                        ImageFormatUtils.getImageFormatSizeStr(bean.getAvatar_url()),mBinding.ivRoomAvatar,new int[]{R.mipmap.icon_default_user_big});
                mBinding.llyVoiceLiveStatus.setVisibility(View.VISIBLE);
                AnimationDrawable animation = (AnimationDrawable) mBinding.ivLive.getDrawable();
                if (animation!=null){
                    animation.start();
                }
            }else{
                mBinding.llyVoiceLiveStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Configures the banner with style 1, default page animation and autoplay every 3000 ms. Its
     * page listener restyles the dots by index, and the dots are rebuilt after start.
     */
    private void playBanner(Banner banner, ArrayList<String> list) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Each path is one of the cover URL strings collected in setHeadData.
                Glide.with(context).load((String) path).into((ImageView) imageView);
            }
            @Override
            public View createImageView(Context context) {
                return null;
            }
        });
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //viewpager切换的时候改变指示圆点
                for (int j = 0; j < imagViewlists.size(); j++) {
                    // Only the dot whose index matches the selected banner page gets the selected
                    // image; on page 2 of 3, dot 2 is selected and dots 0 and 1 get the default
                    // image.
                    if (j==i) {
                        imagViewlists.get(j).setImageResource(R.drawable.selected_point);
                    } else {
                        imagViewlists.get(j).setImageResource(R.drawable.default_point);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        //开始轮播
        banner.start();
        // Builds one dot per image, matching the banner page count.
        addPoint(list);
    }
    private void addPoint(ArrayList<String> list) {
        // The container and the list are both cleared first, because setHeadData runs again after
        // every profile reload, such as after a follow, and the dots would otherwise pile up.
        mBinding.llPoints.removeAllViews();
        imagViewlists.clear();
        for (int i = 0;i < list.size();i++) {
            ImageView pointImage = new ImageView(this);
            if (i==0){
                pointImage.setImageResource(R.drawable.selected_point);
            }else{
                pointImage.setImageResource(R.drawable.default_point);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10-pixel left margin separates neighbouring dots.
            params.leftMargin = 10;
            imagViewlists.add(pointImage);
            mBinding.llPoints.addView(pointImage,params);
        }
    }

    /**
     * Deletes one post by its id, sent both as a path argument and in the parameter map. On
     * success, autoRefresh triggers the refresh listener, which clears the list and reloads from
     * page 1.
     */
    public void doDeleteDync(DyncListBean listBean) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("moment_id",listBean.getId());
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(UserCenter3Activity.this, 2,
                appApi.deleteDync(listBean.getId(),mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code.intValue() == 2000) {
                    ToastUtil.getInstance().show("删除成功");
                    mBinding.refreshLayout.autoRefresh();
                } else {
                    ToastUtil.getInstance().show( response.getMsg());
                }
            }
        }));
    }
}
