/*
 * Lists voice rooms grouped by category tags and lets the user enter one, checking a password
 * first when the room has one. initData fetches the tags, and a successful tag response adds a
 * leading tag with id 0, builds the tag grid and starts the pull-to-refresh frame, whose handler
 * loads rooms through getRoomList. The chosen tag sets categoryId and tag, which decide the
 * request filter and whether rooms show in a two-column grid or a single-column list. A room tap
 * loads its details, then opens RoomActivity either directly or after a successful password check.
 * Every request is kept in mDisposables until onDestroy.
 */
package com.hs.shenglang.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.HomePartyMainTabAdapter;
import com.hs.shenglang.adapter.HomePartyMoreTabAdapter;
import com.hs.shenglang.adapter.RoomTagAdapter;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.databinding.FragmentPartyBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.view.refresh.PtrDefaultHandler;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class PartyPage extends BaseFragment<FragmentPartyBinding, IPresenter> {

    /**
     * Holds every request this page starts so onDestroy can dispose them together.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private HomePartyMainTabAdapter mainTabAdapter;
    private HomePartyMoreTabAdapter moreTabAdapter;
    private List<RoomCategoriesBean> roomCategoriesBeans;
    /**
     * Category filter for room requests; 0, the id given to the added leading tag, means no
     * category_id is sent.
     */
    private int categoryId;
    /**
     * 1 pairs with mainTabAdapter and the grid, 2 with moreTabAdapter and the list; tag position 0
     * sets 1 and any other position sets 2.
     */
    private int tag = 1;//主模块还是其他模块
    /**
     * Last room list loaded by getRoomList; room taps read it by position and hot value merges by
     * room id.
     */
    private RoomListBean roomListBean;


    public static PartyPage newInstance(int type) {
        PartyPage partyPage = new PartyPage();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        partyPage.setArguments(bundle);
        return partyPage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both fields must exist before getTage runs, because it sends its request through appApi
        // and adds it to mDisposables.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        getTage();
        // Attaches the refresh handler that the autoRefresh call in the tag response relies on to
        // load rooms.
        initListener();
    }

    private void initListener() {
        mBinding.ptrRecyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getRoomList();
            }
        });
    }

    /**
     * 刷新
     */
    public void autoRefresh() {
        // Loads the list directly rather than through the frame's refresh, and does nothing while
        // the binding is absent.
        if (mBinding != null && mBinding.ptrRecyclerViewFrame != null) {
            getRoomList();
        }
    }

    public void noDataRefresh() {
        // Retries only when tags never loaded; once they exist, room list refreshes take over.
        if (roomCategoriesBeans == null) {
            getTage();//标签尚未获取到时重新获取
        }
    }

    /**
     * 更新热度模块
     */
    public void refreshHotValue() {
        if (mBinding != null && mBinding.ptrRecyclerViewFrame != null) {
            getRoomListHotValue();
        }
    }

    /**
     * 获取房间列表的热度
     */
    private void getRoomListHotValue() {
        // Sends the same filter as getRoomList, but the result only updates hot values in the
        // current list instead of replacing it. Errors are ignored, so the empty view is left
        // untouched.
        SortedMap<String, Object> value = new TreeMap<>();
        LogUtils.i(TAG, "categoryId :" + categoryId);
        if (categoryId > 0) {
            value.put("category_id", categoryId);
        }
        HeadParamsUtils.setmParams(value);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(value), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomListBean roomListBean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    updateHotValue(roomListBean);
                }
            }
        }));
    }

    private void updateHotValue(RoomListBean roomListSmallBean) {
        // Matches rooms by id, checking each current room against each fetched room, and copies
        // only the hot value. Example: current rooms with ids 5 and 9 and fetched rooms 9 (hot
        // 300) and 12 leave room 5 as it is, set room 9 to 300 and ignore room 12.
        if (roomListSmallBean != null && roomListSmallBean.getList() != null && roomListSmallBean.getList().size() > 0) {
            if (roomListBean != null && roomListBean.getList() != null && roomListBean.getList().size() > 0) {
                for (int i = 0; i < roomListBean.getList().size(); i++) {
                    for (int j = 0; j < roomListSmallBean.getList().size(); j++) {
                        if (roomListBean.getList().get(i).getId() == roomListSmallBean.getList().get(j).getId()) {
                            roomListBean.getList().get(i).setHot(roomListSmallBean.getList().get(j).getHot());
                        }
                    }
                }
            }
        }
        // Whichever adapter matches the current tag is told to redraw, even when nothing was
        // merged.
        if (tag == 1) {
            if (mainTabAdapter != null) {
                mainTabAdapter.notifyDataSetChanged();
            }
        } else if (tag == 2) {
            if (moreTabAdapter != null) {
                moreTabAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 获取标签
     */
    private void getTage() {
        if (mBinding != null) {
            // The loading view covers the page until either callback calls showContent.
            mBinding.emptyview.showLoading2();
            mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.getRoomCategories(), new OnNextOnError<Response>() {
                @Override
                public void onError(Response response) {
                    LogUtils.i(TAG, "getRoomCategories,onError :" + response.msg);
                    mBinding.emptyview.showContent();
                }

                @Override
                public void onNext(Response response) {
                    LogUtils.i(TAG, "getRoomCategories,onNext :" + response.data.toString());
                    mBinding.emptyview.showContent();
                    if (response.code == 2000) {
                        // The data is parsed once for storing and again for the page, and the
                        // leading tag is added only to the page's list, after storing.
                        SaveBeanUtils.getInstance().saveTagInfo(GsonTools.getBeanInArrayData(new Gson().toJson(response.data), RoomCategoriesBean.class));
                        roomCategoriesBeans = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), RoomCategoriesBean.class);
                        // The added tag has id 0, so categoryId becomes 0 and the first load is
                        // unfiltered. It also shifts every server tag one position later in the
                        // grid.
                        roomCategoriesBeans.add(0, new RoomCategoriesBean(0, "热门"));//自己添加一个热门标签
                        categoryId = roomCategoriesBeans.get(0).getId();

                        setTagView(roomCategoriesBeans);
                        // Starts the frame's refresh, whose handler from initListener calls
                        // getRoomList to load the first room list.
                        mBinding.ptrRecyclerViewFrame.autoRefresh();
                    }
                }
            }));
        }

    }


    /**
     * 获取房间列表
     */
    private void getRoomList() {
        SortedMap<String, Object> value = new TreeMap<>();
        LogUtils.i(TAG, "categoryId :" + categoryId);
        // Example: the added tag at position 0 leaves categoryId at 0 and sends no category_id,
        // while a tag with id 7 sends category_id 7.
        if (categoryId > 0) {
            value.put("category_id", categoryId);
        }
        HeadParamsUtils.setmParams(value);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(value), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间列表,onError :" + response.msg);
                getDataFail();
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间列表,onNext :" + response.code + response.data.toString());
                // 2000 is the only code treated as success; any other code takes the same failure
                // path as a network error.
                if (response.code == 2000) {
                    roomListBean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    // The adapter is rebuilt for the current tag on every successful load, which
                    // switches between grid and list as needed.
                    showTagClassify();
                    getDataSuccess();
                } else {
                    getDataFail();
                }
            }
        }));
    }

    /**
     * 添加标签
     */
    private void setTagView(List<RoomCategoriesBean> roomCategoriesBeans) {
        RoomTagAdapter roomTagAdapter = new RoomTagAdapter(mContext, roomCategoriesBeans);
        roomTagAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Position 0 is the added leading tag, so it selects the main grid; every other
                // tag selects the list.
                if (positon == 0) {
                    tag = 1;
                } else {
                    tag = 2;
                }
                // The field is the same list passed to this adapter, so positions from the tag
                // grid index it directly.
                if (PartyPage.this.roomCategoriesBeans != null && PartyPage.this.roomCategoriesBeans.size() > 0) {
                    categoryId = PartyPage.this.roomCategoriesBeans.get(positon).getId();
                }
                // Requests directly, without the pull-to-refresh state, so getDataSuccess and
                // getDataFail take their non-refresh branch unless a refresh is already running.
                getRoomList();
            }
        });

        mBinding.tagGridview.setAdapter(roomTagAdapter);
    }

    /**
     * 模块控制
     */
    private void showTagClassify() {
        Log.i(TAG, "tag" + tag);
        if (tag == 1) {
            setMainTagList();
        } else if (tag == 2) {
            setOtherTagList();
        }
    }

    /**
     * 主模块
     */
    private void setMainTagList() {
        // Built fresh from roomListBean on each load, replacing the adapter that updateHotValue
        // notifies.
        mainTabAdapter = new HomePartyMainTabAdapter(getContext(), roomListBean);
        mainTabAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                doCheckRoomPasswordAndGoRoom(positon);
            }
        });
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(mainTabAdapter);
    }

    /**
     * 其他模块
     */
    private void setOtherTagList() {
        moreTabAdapter = new HomePartyMoreTabAdapter(getContext(), roomListBean);
        moreTabAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                doCheckRoomPasswordAndGoRoom(positon);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(moreTabAdapter);
    }

    /**
     * 跳转房间
     */
    private void doCheckRoomPasswordAndGoRoom(int positon) {
        if (roomListBean != null && roomListBean.getList() != null) {
            // The adapter position is used as an index into roomListBean's list, which the adapter
            // was built from.
            int roomId = roomListBean.getList().get(positon).getId();
            getRoomDetail(roomId);
        }
    }

    /**
     * 获取房间详情
     */
    private void getRoomDetail(int roomId) {
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        map.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(map);
        // The room id is passed both as the call's argument and in the parameter map under
        // voice_room_id.
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.getRoomDetail(roomId, map), new OnNextOnError<Response>() {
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
                        // A has_pass value of 1 asks for a password first; any other value enters
                        // the room straight away.
                        if (roomInfobean.getHas_pass() == 1) {//需要密码
                            RoomPasswordDialog passwordDialog = new RoomPasswordDialog(getActivity());
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String content) {
                                    // The dialog closes before the check runs, so a wrong password
                                    // ends with a toast and no dialog, and the user must tap the
                                    // room again.
                                    passwordDialog.dismiss();
                                    checkRoomPassword(roomInfobean, content);
                                }
                            });
                            passwordDialog.show();
                        } else {//不需要密码直接进入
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
     * 验证房间密码
     */
    public void checkRoomPassword(RoomDetailBean roomInfobean, String content) {
        SortedMap<String, Object> value = new TreeMap<>();
        value.put("voice_room_id", roomInfobean.getId());
        value.put("password", content);
        HeadParamsUtils.setmParams(value);
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.checkRoomPassword(value), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 opens the room; any other code shows the server's message.
                if (response.code == 2000) {
                    RoomActivity.startRoomActivity(getActivity(), roomInfobean);
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());

                }
            }
        }));
    }


    public void getDataSuccess() {
        mBinding.emptyview.showContent();
        // After a refresh it also ends the refresh, re-enables load more and clears the footer
        // text; otherwise it only finishes the load-more state.
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {
            mBinding.ptrRecyclerViewFrame.refreshComplete();
            mBinding.ptrRecyclerViewFrame.setLoadMoreEnable(true);
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
            mBinding.ptrRecyclerViewFrame.setFootText("");
        } else {
            mBinding.ptrRecyclerViewFrame.loadMoreComplete(true);
        }
    }

    public void getDataFail() {
        // Only a failed refresh swaps in the empty view; a failed non-refresh load just disables
        // load more and keeps what is shown.
        if (mBinding.ptrRecyclerViewFrame.isRefresh()) {
            mBinding.emptyview.empty()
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Disposes every request added to mDisposables, whether from the tag, list, hot value,
            // detail or password calls.
            mDisposables.dispose();
        }
    }

    @Override
    public void setData(@Nullable Object data) {


    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_party;
    }


    @Override
    public boolean needSuperTitle() {
        return false;
    }
}
