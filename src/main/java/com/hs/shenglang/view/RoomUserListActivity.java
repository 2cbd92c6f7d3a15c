/*
 * An activity that lists a voice room's online members page by page, with pull-to-refresh and
 * load-more. Callers start it through startRoomUserListDialog with the room id, mic position, a
 * mode type and a count for the title. In mode 1, tapping a row opens VoiceAnchorDialog for the
 * given mic position. Otherwise, tapping your own row or a row whose member_type is above 3 opens
 * the user center, and the other rows open a room menu that sends down-mic, kick or role requests.
 * onlineList backs the adapter. updateData clears it and reloads from page 1, load-more adds pages
 * to it, and each request is held in mDisposables until onDestroy.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomUserListAdapter;
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.databinding.DialogUserListBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.base.BaseActivity;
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

/**
 * @描述 房间在线用户列表
 */
public class RoomUserListActivity extends BaseActivity<DialogUserListBinding, IPresenter> implements View.OnClickListener {
    private int roomId;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    private RoomUserListAdapter mAdapter;
    private RecyclerAdapterWithHF mReAdapter;
    private Activity mActivity;
    /**
     * Rows requested per page. page is 1-based, is reset by updateData and grows by one on each
     * load-more.
     */
    private int pagesize = 10;
    private int page = 1;
    /**
     * Passed on to VoiceAnchorDialog in mode 1.
     */
    private int micPosition;
    private String TAG = RoomUserListActivity.this.getClass().getSimpleName();
    /**
     * The adapter holds this same list, so in-place changes followed by notifyDataSetChanged
     * update the rows.
     */
    private List<GuessLikeBean> onlineList = new ArrayList<>();
    /**
     * 1 selects the mic-invite click behaviour. Any other value selects the member-menu behaviour.
     */
    private int type;
    /**
     * Used only for the title. It is the count the caller supplied, not the number of rows loaded.
     */
    private int num;

    /**
     * The extra keys must match the ones read in initData. A missing extra reads as 0 there.
     */
    public static void startRoomUserListDialog(Context context, int roomId, int micPosition, int type, int num) {
        Intent intent = new Intent(context, RoomUserListActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("mic_position", micPosition);
        intent.putExtra("type", type);
        intent.putExtra("num", num);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_user_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before initListener, because the refresh it triggers calls getListData, which
        // adds to this container.
        mDisposables = new CompositeDisposable();
        mActivity = this;
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        roomId = getIntent().getIntExtra("roomId", 0);
        micPosition = getIntent().getIntExtra("mic_position", 0);
        type = getIntent().getIntExtra("type", 0);
        num = getIntent().getIntExtra("num", 0);

        titleBinding.tvTitle.setText("在线列表(" + num + ")");

        initListener();
    }

    private void initListener() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoomUserListAdapter(this, onlineList);
        mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (type == 1) {
                    //连麦上麦：连麦页面弹框
                    new VoiceAnchorDialog(mActivity, roomId, onlineList.get(position), micPosition).show();
                } else {
                    //列表内主持上麦：头像弹框
                    if (onlineList.get(position).getMember_nickname().equals(UserInfoUtils.getInstance().getMemberNickname())) {
                        UserCenter3Activity.startUserCenterActivity(mActivity, onlineList.get(position).getMember_id());
                    } else {
                        // This covers types up to 3, including the 0, 2 and 3 values that
                        // setRoomManager sends.
                        if (onlineList.get(position).getMember_type() <= 3) {
                            //显示房间操作弹窗
                            RoomMenuCommonDialog dialog = new RoomMenuCommonDialog(mActivity, SaveBeanUtils.getInstance().getRoomInfo(), onlineList.get(position));
                            dialog.setItemClickListener(new RoomMenuCommonDialog.OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(String str, int type) {
                                    int member_id = onlineList.get(position).getMember_id();
                                    // Labels are matched as exact strings. A label that matches
                                    // none of them does nothing.
                                    if (str.equals("抱人下麦")) {
                                        // position was captured when the menu opened; the
                                        // success handler finds the row again by member id.
                                        anchorDownMic(member_id, onlineList.get(position).getMic_num(), position);
                                    } else if (str.equals("踢出房间")) {
                                        postBan(member_id, "BAN");
                                    } else if (str.equals("设为房管")) {
                                        // Role values match the member_type comment in
                                        // setRoomManager: 2 sets a room manager, 3 sets a
                                        // companion, and 0 clears either role.
                                        setRoomManager(member_id, 2);
                                    } else if (str.equals("取消房管")) {
                                        setRoomManager(member_id, 0);
                                    } else if (str.equals("设为陪陪")) {
                                        setRoomManager(member_id, 3);
                                    } else if (str.equals("取消陪陪")) {
                                        setRoomManager(member_id, 0);
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            UserCenter3Activity.startUserCenterActivity(mActivity, onlineList.get(position).getMember_id());
                        }
                    }
                }
            }
        });
        // The wrapper adapter is the one attached to the RecyclerView. Row changes are still
        // reported through mAdapter.
        mReAdapter = new RecyclerAdapterWithHF(mAdapter);
        mBinding.recyclerView.setAdapter(mReAdapter);
        mBinding.ptrRecyclerViewFrame.autoRefresh();
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData();
            }
        });
        mBinding.ptrRecyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page grows before the request. A failed page is not rolled back, but
                // getDataFail turns load-more off, so paging resumes only after a refresh.
                page = page + 1;
                getListData();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void updateData() {
        // Stale rows are cleared and shown as gone before the first page is requested again.
        onlineList.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        getListData();
    }

    /**
     * 在线成员
     */
    public void getListData() {
        // Query parameters are the page number, the page size and the room id, plus the parameters
        // added by HeadParamsUtils.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("page_size", pagesize);
        map.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(appApi.getGuessLike(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // A missing or "{}" payload counts as a failure. An empty array still counts
                    // as success, with nothing added.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        List<GuessLikeBean> beanArray = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), GuessLikeBean.class);
                        if (beanArray != null && beanArray.size() > 0) {
                            // Drops incoming rows whose member id is already listed, so a page
                            // that overlaps earlier rows adds no repeats. For example, with listed
                            // ids {5, 8} and a page of {8, 9}, only 9 is appended.
                            removeSampleData(beanArray);
                            onlineList.addAll(beanArray);
                            mAdapter.notifyDataSetChanged();
                        }
                        getDataSuccess();
                    } else {
                        getDataFail();
                    }
                } else {
                    getDataFail();
                }
            }
        }));
    }

    private void removeSampleData(List<GuessLikeBean> beanArray) {
        if (onlineList != null && onlineList.size() > 0) {
            for (int i = 0; i < onlineList.size(); i++) {
                for (int j = 0; j < beanArray.size(); j++) {
                    if (onlineList.get(i).getMember_id() == beanArray.get(j).getMember_id()) {
                        // Stepping j back after the removal makes the row that shifted into slot j
                        // get checked too.
                        beanArray.remove(j);
                        j--;
                    }
                }
            }
        }
    }

    /**
     * Ends whichever gesture is running. A refresh also turns load-more back on after an earlier
     * failure and clears the footer text.
     */
    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }


    /**
     * After a failed refresh the empty view is shown. Load-more is turned off in both branches and
     * stays off until a later successful refresh.
     */
    public void getDataFail() {
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {
            mBinding.emptyview
                    .empty()
                    .setEmptyDrawable(R.mipmap.default_bg_empty)
                    .setEmptyText("空空如也")
                    .setButtonStatus(View.GONE)
                    .show();
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        } else {
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(false);
        }
    }

    /**
     * 抱下麦
     *
     * @param member_id 用户Id
     * @param micNum    麦位号
     */
    private void anchorDownMic(int member_id, int micNum, int position) {
        // Asks the server to take member_id off mic slot micNum. On success it broadcasts a room
        // message and sets that member's mic_num to 0 in the list without reloading.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("voice_room_id", roomId);//语音房id
        map.put("member_id", member_id);//被抱用户id
        map.put("mic_num", micNum);//麦位号
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(appApi.anchorDownMic(map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "抱下麦,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "抱下麦,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    //发送抱下麦通知
                    CustomRoomMsgExtBean customRoomMsgExtBean = new CustomRoomMsgExtBean(RoomYunxinUtils.UPMICDOWNMIC, member_id, false);
                    RoomYunxinUtils.sendMessage(customRoomMsgExtBean);

                    // Every row with the member id is updated. Because removeSampleData drops
                    // repeated ids, this is normally a single row.
                    for (GuessLikeBean bean : onlineList) {
                        if (bean.getMember_id() == member_id) {
                            bean.setMic_num(0);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    /**
     * 禁播踢人
     *
     * @param member_id 用户id
     * @param type      操作类型，BAN：踢出房间
     */
    private void postBan(int member_id, String type) {
        // Sends a JSON body with the room, the member and operate_type, which the menu sets to
        // "BAN". On success the whole list reloads from page 1.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("voice_room_id", roomId);//语音房id
        map.put("member_id", member_id);//被操作用户id
        map.put("operate_type", type);//操作类型
        HeadParamsUtils.setmParams(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mDisposables.add(RxUtils.rx(mActivity, 2, appApi.postBan(body), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "禁麦踢人,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "禁麦踢人,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    updateData();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }


    /**
     * Sets member_type to 0, 2 or 3 through changeRoomInfo. On success the list reloads from page
     * 1 so the row reflects the new role.
     */
    private void setRoomManager(int member_id, int type) {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("voice_room_id", roomId);//语音房id
        map.put("member_id", member_id);//被操作用户id
        map.put("member_type", type);//操作 0用户，2房管，3陪陪
        HeadParamsUtils.setmParams(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mDisposables.add(RxUtils.rx(appApi.changeRoomInfo(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "任命操作,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "任命操作,onNext :" + response.code + response.data.toString());
                // A non-2000 response here is shown to the user as a toast.
                if (response.code == 2000) {
                    updateData();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }
}
