/*
 * Drives a home-screen tab that shows an advert banner, a row of up to three "guess you like" room
 * cards, the weekly top-three ranking avatars and a full room list, each fetched through the
 * shared AppApi with a parameter map that HeadParamsUtils fills before every request. Loading is
 * chained: getGuessLike(true) fills the card row and then calls getListData, whose completion ends
 * the pull-to-refresh state, so the initial load and a pull-down refresh take the same path. A tap
 * on the room list goes through getRoomDetail, which either opens the room at once or asks for a
 * password and verifies it with checkRoomPassword first. Every request's subscription is added to
 * mDisposables, which is disposed in onDestroy.
 */
package com.hs.shenglang.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.HomePartyFriendCardAdapter;
import com.hs.shenglang.adapter.HomePartyMoreTabAdapter;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.bean.RankBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.databinding.FragmentFriendBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.layout.SSImageView;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.tencent.mars.xlog.Log;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 首页 - 开黑 Page
 */
public class FriendPage extends BaseFragment<FragmentFriendBinding, IPresenter> implements View.OnClickListener {
    /**
     * Created in initData; every request method dereferences it, as it does mDisposables, so
     * requests must not start before initData has run.
     */
    private AppApi appApi;
    /**
     * Collects the subscription of every request made here so that onDestroy can cancel all of
     * them together.
     */
    private CompositeDisposable mDisposables;
    /**
     * Replaced by a new adapter each time setGuessLikeAdapter receives a non-empty list.
     */
    private HomePartyFriendCardAdapter cardAdapter;
    /**
     * Rebuilt by setRoomListAdapter after each full room-list load; updateHotValue only notifies
     * it after patching roomListBean in place.
     */
    private HomePartyMoreTabAdapter moreTabAdapter;
    /**
     * Holds only the animation from the latest startAnim call, so stopAnim cancels that one.
     */
    private Animation animation;
    /**
     * Supplied through setCilckListener; the create-room tap in onClick calls showDialog on it.
     */
    private CreateRoomCallBack callback;
    /**
     * Stays null until a guess-like response with code 2000 is parsed; noDataRefresh uses null to
     * mean "not loaded yet".
     */
    private List<GuessLikeBean> guessLikeBeans;//猜你喜欢列表
    /**
     * The last room list parsed by getListData. The list adapter and its click handler index into
     * it, and updateHotValue writes new hot values into its entries.
     */
    private RoomListBean roomListBean;

    public interface CreateRoomCallBack {
        void showDialog();
    }

    public void setCilckListener(CreateRoomCallBack callback) {
        this.callback = callback;
    }

    /**
     * The tab position is stored in the arguments under the key "type".
     */
    public static FriendPage newInstance(int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", tabPosition);
        FriendPage fragment = new FriendPage();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_friend;
    }

    /**
     * The order matters: appApi and mDisposables have to exist before getGuessLike, the ranking
     * request and the refresh handler can use them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        mBinding.tvFriendRandom.setOnClickListener(this);
        mBinding.ivFriendCreateRoom.setOnClickListener(this);
        mBinding.rlyFriendRankings.setOnClickListener(this);
        mBinding.recyclerView2.setFocusable(false);
        getGuessLike(true);
        initListener();
        // Defers the ranking request by one second and skips it if the host activity is gone or
        // finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((getActivity() != null && !getActivity().isFinishing()))
                    getRankingData();
            }
        }, 1000);
        setBanner();
    }

    /**
     * Reloads only the room list, not the guess-like row; getListData also ends any running
     * pull-to-refresh.
     */
    public void autoRefresh() {
        if (mBinding != null && mBinding.ptrRecyclerViewFrame != null) {
            getListData();
        }
    }

    /**
     * Fetches the room list again but only merges hot values into the current list, leaving the
     * adapter and its items in place.
     */
    public void refreshHotValue() {
        if (mBinding != null && mBinding.ptrRecyclerViewFrame != null) {
            getRoomListHotValue();
        }
    }

    /**
     * Retries the guess-like load (and the room list after it) only while no guess-like list has
     * ever been parsed.
     */
    public void noDataRefresh() {
        if (guessLikeBeans == null) {
            getGuessLike(true);//加载
        }
    }

    /**
     * The random button spins its icon and fetches a new random guess-like set without reloading
     * the room list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_friend_random:
                startAnim();
                getGuessLike(false);//请求随机数据
                break;
            case R.id.iv_friend_create_room://创建房间
                callback.showDialog();
                break;
            case R.id.rly_friend_rankings:
                RankingActivity.startRankingActivity(getActivity(), 0);
                break;
        }
    }

    /**
     * Reads the cached app-init info on every call and returns null when that info or its advert
     * part is missing.
     */
    private List<AppInitInfoBean.AdvertBean.IndexTopBean> getBanner() {
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() == null)
            return null;
        if (SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert() == null)
            return null;
        return SaveBeanUtils.getInstance().getAppInitInfoBean().getAdvert().getIndex_top();
    }

    /**
     * Shows the carousel only when there is at least one top advert; otherwise it hides the
     * carousel and shows the static banner image.
     */
    private void setBanner() {
        List<AppInitInfoBean.AdvertBean.IndexTopBean> indexTopBeans = getBanner();
        if (indexTopBeans != null && getBanner().size() > 0) {
            mBinding.banner.setVisibility(View.VISIBLE);
            mBinding.ivNormalBanner.setVisibility(View.GONE);
            List urls = new ArrayList();
            if (getBanner() != null && getBanner().size() > 0) {
                // URLs are added in the same order as the advert entries, so a carousel position
                // maps straight back to getBanner().get(position) in the click handler.
                for (int i = 0; i < getBanner().size(); i++) {
                    urls.add(getBanner().get(i).getImage_url());
                }
            }
            LogUtils.i(TAG, "setBanner urls size :" + urls.size());
            //设置样式，里面有很多种样式可以自己都看看效果
            mBinding.banner.setBannerStyle(1);
            //设置图片加载器
            mBinding.banner.setImageLoader(new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, View imageView) {
                    ImageLoader.getInstance().load(context, path, imageView, new int[]{R.color.lineColor});
                }

                @Override
                public View createImageView(Context context) {
                    SSImageView imageView = new SSImageView(context);
                    imageView.setShowOval(true);
                    // Each carousel page is an SSImageView with an 8dp radius on all four corners.
                    imageView.setCornerRadiiDP(8, 8, 8, 8);
                    return imageView;
                }
            });
            mBinding.banner.setImages(urls);
            mBinding.banner.setBannerAnimation(Transformer.Default);
            // Slides change every 3000 ms while auto-play is on.
            mBinding.banner.setDelayTime(3000);
            mBinding.banner.isAutoPlay(true);
            mBinding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only adverts whose ref_type is "WEB" react to a tap, and only when ref_value
                    // holds a non-empty URL; the list is read again from the cache at click time.
                    if (getBanner().get(position).getRef_type().equals("WEB")) {
                        String url = getBanner().get(position).getRef_value();
                        if (!TextUtils.isEmpty(url))
                            WebActivity.startWebActivity(getActivity(), url, "");
                    }
                }
            });
            mBinding.banner.start();
        } else {
            mBinding.banner.setVisibility(View.GONE);
            mBinding.ivNormalBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pull-down refresh reloads guess-like with the room-list chain, so the refresh header is
     * released in getListData via getDataSuccess.
     */
    private void initListener() {
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getGuessLike(true);
            }
        });
    }

    /**
     * Spins the icon a full turn about its centre in 300 ms; a repeat count of 8 gives up to 9
     * turns (about 2.7 s), unless stopAnim cancels it first when the guess-like response arrives.
     */
    public void startAnim() {
        animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300L);
        animation.setRepeatCount(8);
        mBinding.ivChangeRandom.startAnimation(animation);
    }

    public void stopAnim() {
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Asks for the first page of 3 weekly entries. The ranking block is shown only when all three
     * come back and is hidden when fewer do.
     */
    public void getRankingData() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", 1);
        mParams.put("page_size", 3);
        mParams.put("type", "WEEK");
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getRanksGive(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                // Parses the data as an array only when the code is 2000 and the data's string
                // form is neither empty nor "{}"; otherwise the block's visibility is left as it
                // was.
                if (response.code == 2000 &&
                        response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                    List<RankBean> data = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), RankBean.class);
                    if (data != null && data.size() > 2) {
                        mBinding.rlyTopRankings.setVisibility(View.VISIBLE);
                        setRankingData(data);
                    } else {
                        mBinding.rlyTopRankings.setVisibility(View.GONE);
                    }

                }
            }
        }));
    }

    /**
     * Maps entry 0 to ivUser3Up, 1 to ivUser2Up and 2 to ivUser1Up. Each avatar URL is passed
     * through ImageFormatUtils, with the default user icon given to the loader, and each view is
     * made visible only if its entry exists.
     */
    private void setRankingData(List<RankBean> data) {
        if (data.size() > 0) {
            mBinding.ivUser3Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(getActivity(), ImageFormatUtils.getImageFormatSizeStr(data.get(0).getMember_avatar_url()), mBinding.ivUser3Up, new int[]{R.mipmap.icon_default_user_big});
        }

        if (data.size() > 1) {
            mBinding.ivUser2Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(getActivity(), ImageFormatUtils.getImageFormatSizeStr(data.get(1).getMember_avatar_url()), mBinding.ivUser2Up, new int[]{R.mipmap.icon_default_user_big});
        }
        if (data.size() > 2) {
            mBinding.ivUser1Up.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(getActivity(), ImageFormatUtils.getImageFormatSizeStr(data.get(2).getMember_avatar_url()), mBinding.ivUser1Up, new int[]{R.mipmap.icon_default_user_big});
        }
    }

    /**
     * Requests one random page of 3 suggestions. Success and error both stop the spin and, when
     * isGetRoomData is true, go on to getListData, so a refresh started here always reaches
     * getDataSuccess.
     */
    private void getGuessLike(final boolean isGetRoomData) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("random", "1");
        mParams.put("page", "1");
        mParams.put("page_size", "3");
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getGuessLike(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                Log.i(TAG, "getGuessLike，onError" + response.msg);
                stopAnim();
                if (isGetRoomData)
                    getListData();
            }

            @Override
            public void onNext(Response response) {
                stopAnim();
                Log.i(TAG, "getGuessLike，next" + response.code + "\nmsg:" + response.data);
                if (response.code == 2000) {
                    // guessLikeBeans is updated only on code 2000; other codes hide the row but
                    // keep the previous list.
                    guessLikeBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), GuessLikeBean.class);
                    setGuessLikeAdapter(guessLikeBeans);
                } else {
                    setGuessLikeAdapter(null);
                }
                if (isGetRoomData)
                    getListData();
            }
        }));
    }

    /**
     * A null or empty list hides the title and the card row. Otherwise a new adapter is set on a
     * horizontal LinearLayoutManager.
     */
    private void setGuessLikeAdapter(final List<GuessLikeBean> geuessLikeBean) {
        if (geuessLikeBean != null && geuessLikeBean.size() != 0) {
            mBinding.llGuessTitle.setVisibility(View.VISIBLE);
            mBinding.recyclerView1.setVisibility(View.VISIBLE);
            cardAdapter = new HomePartyFriendCardAdapter(getContext(), geuessLikeBean);
            cardAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) { //猜你喜欢列表跳转
                    // Card taps open the room by voice_room_id directly, without the detail and
                    // password steps of getRoomDetail.
                    RoomActivity.startRoomActivity(getActivity(), geuessLikeBean.get(position).getVoice_room_id());
                }
            });
            mBinding.recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)); //RecyclerView加载布局
            mBinding.recyclerView1.setAdapter(cardAdapter);//设置卡片适配器
        } else {
            mBinding.llGuessTitle.setVisibility(View.GONE);
            mBinding.recyclerView1.setVisibility(View.GONE);
        }
    }


    /**
     * Calls the same room-list endpoint as getListData, but errors are ignored and a code-2000
     * result is only merged through updateHotValue.
     */
    private void getRoomListHotValue() {
        TreeMap<String, Object> mParams = new TreeMap<>();
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomListBean roomListBean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    updateHotValue(roomListBean);
                }
            }

            @Override
            public void onError(Response response) {

            }
        }));

    }

    /**
     * For each stored room, copies the hot value from any fetched room with the same id. Example:
     * stored ids [5, 7] and fetched [7 with hot 90, 9 with hot 10] give room 7 the value 90, leave
     * room 5 unchanged and ignore room 9, because no rooms are added or removed here.
     */
    private void updateHotValue(RoomListBean roomListBean) {
        if (roomListBean != null && roomListBean.getList() != null && roomListBean.getList().size() > 0) {
            if (this.roomListBean != null && this.roomListBean.getList() != null && this.roomListBean.getList().size() > 0) {
                for (int i = 0; i < this.roomListBean.getList().size(); i++) {
                    for (int j = 0; j < roomListBean.getList().size(); j++) {
                        if (this.roomListBean.getList().get(i).getId() == roomListBean.getList().get(j).getId()) {
                            this.roomListBean.getList().get(i).setHot(roomListBean.getList().get(j).getHot());
                        }
                    }
                }
            }
        }
        // Notifies the adapter even when nothing was merged, as long as an adapter exists.
        if (moreTabAdapter != null) {
            moreTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On code 2000 it replaces roomListBean and rebuilds the adapter. On any outcome, error
     * included, it calls getDataSuccess to end the refresh state.
     */
    private void getListData() {
        TreeMap<String, Object> mParams = new TreeMap<>();
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间列表,onError :" + response.msg);
                getDataSuccess();
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间列表,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    roomListBean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    setRoomListAdapter();
                }
                getDataSuccess();

            }
        }));
    }


    /**
     * Room taps look up the id in roomListBean at click time and go through getRoomDetail rather
     * than opening the room directly.
     */
    private void setRoomListAdapter() {
        moreTabAdapter = new HomePartyMoreTabAdapter(getContext(), roomListBean, true);
        moreTabAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getRoomDetail(roomListBean.getList().get(position).getId());
            }
        });
        mBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView2.setAdapter(moreTabAdapter);
    }


    /**
     * Fetches the room's details before entering. When has_pass is 1 it shows a password dialog;
     * any other value opens the room with the fetched bean. A null parse does nothing, and a
     * non-2000 code shows the server message.
     */
    private void getRoomDetail(int roomId) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomId);

        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.getRoomDetail(roomId, mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间信息,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());

            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间信息,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    RoomDetailBean roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    if (roomInfobean != null) {
                        if (roomInfobean.getHas_pass() == 1) {
                            final RoomPasswordDialog passwordDialog = new RoomPasswordDialog(getActivity());
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String password) {
                                    // The dialog is dismissed before verification starts, so a
                                    // wrong password ends with a toast rather than the dialog
                                    // staying open.
                                    passwordDialog.dismiss();
                                    checkRoomPassword(roomInfobean, password);
                                }
                            });
                            passwordDialog.show();

                        } else {
                            RoomActivity.startRoomActivity(getActivity(), roomInfobean);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }


    /**
     * Sends the room id and the entered password. Code 2000 opens the room with the detail bean
     * fetched earlier; other codes and errors show the server message.
     */
    public void checkRoomPassword(final RoomDetailBean roomInfobean, String password) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomInfobean.getId());

        mParams.put("password", password);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.checkRoomPassword(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());


            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomActivity.startRoomActivity(getActivity(), roomInfobean);
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }


            }
        }));
    }


    /**
     * Ends the pull-to-refresh, turns off load-more and clears the footer text, because the room
     * list is loaded in one request with no paging parameters.
     */
    public void getDataSuccess() {
        mBinding.ptrRecyclerViewFrame.refreshComplete();
        mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        mBinding.ptrRecyclerViewFrame.loadMoreComplete(false);
        mBinding.ptrRecyclerViewFrame.setFootText("");
    }

    /**
     * Disposing the shared container stops pending responses from reaching callbacks that would
     * update this fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
