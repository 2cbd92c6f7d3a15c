/*
 * Shows the room's extra-menu sheet: four fixed menu views and a horizontal strip of popular rooms
 * fetched when the dialog is created. A tap on a menu view goes to the OnRoomMenuClickListener and
 * closes the sheet. A tap on a room loads its details with getRoomDetail; open rooms are entered
 * at once, while rooms with a password first show RoomPasswordDialog and go through
 * checkRoomPassword. Entering a room finishes the hosting activity and starts RoomActivity. Server
 * requests are collected in mDisposables.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMoreMenuAdapter;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.databinding.DialogRoomMoreMenuBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class RoomMoreMenuDialog extends BaseBottomDialog implements View.OnClickListener {
    private AppApi appApi;
    private String TAG = "RoomMoreMenuDialog";
    private DialogRoomMoreMenuBinding mBinding;
    private CompositeDisposable mDisposables;
    /**
     * The activity that opened the sheet; it is finished when the user moves into another room.
     */
    private Activity mActivity;
    private OnRoomMenuClickListener callback;
    private RoomMoreMenuAdapter mAdapter;
    public RoomMoreMenuDialog(Activity act, String type) {
        super(act);
        mActivity = act;
        setContentView(R.layout.dialog_room_more_menu);
        mBinding = (DialogRoomMoreMenuBinding) viewDataBinding;
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        // For type PERSONAL the first menu view is hidden and roomMenuBlank is shown in its place;
        // any other type keeps all four menu views.
        if(type.equals("PERSONAL")){
            mBinding.roomMenu1.setVisibility(View.GONE);
            mBinding.roomMenuBlank.setVisibility(View.VISIBLE);
        }
        mBinding.roomMenu1.setOnClickListener(this);
        mBinding.roomMenu2.setOnClickListener(this);
        mBinding.roomMenu3.setOnClickListener(this);
        mBinding.roomMenu4.setOnClickListener(this);
        //获取热门的房间数据
        getHotRoomData();
    }

    //获取热门房间数据
    private void getHotRoomData(){
        SortedMap<String, Object> mParams = new TreeMap<>();
        // Only the first page of ten rooms is requested; nothing loads further pages.
        mParams.put("page",1);
        mParams.put("page_size",10);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {}

            @Override
            public void onNext(Response response) {
                // On any code other than 2000, and on error, no adapter is set, so the strip stays
                // empty.
                if(response.code==2000){
                    RoomListBean roomListBean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    mAdapter = new RoomMoreMenuAdapter(mActivity, roomListBean);
                    mAdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The room id is read from the same RoomListBean the adapter was built
                            // with, so positions match.
                            if (null != roomListBean.getList()) {
                                getRoomDetail(roomListBean.getList().get(position).getId());
                            }
                        }
                    });
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    mBinding.recyclerView.setAdapter(mAdapter);
                }
            }
        }));
    }
    /**
     * Handles all four menu views; the callback receives the tapped view so it can tell them apart
     * by id, and the sheet closes whether or not a callback was set.
     */
    @Override
    public void onClick(View view) {
        if(null!=callback){
            callback.clickMenu(view);
        }
        dismiss();
    }

    public void setMenuClickListener(OnRoomMenuClickListener callback){
        this.callback = callback;
    }

    //获取房间详情
    private void getRoomDetail(int roomId) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(mParams);
        // The room id is passed both as its own argument and as voice_room_id in the parameters.
        mDisposables.add(RxUtils.rx(appApi.getRoomDetail(roomId,mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG,"获取房间信息,onError :"+response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }
            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG,"获取房间信息,onNext :"+response.code+response.msg+response.data.toString());
                if (response.code == 2000) {
                    RoomDetailBean roomInfobean = GsonTools.fromJson(new Gson().toJson(response.data), RoomDetailBean.class);
                    if(null!=roomInfobean) {
                        // has_pass equal to 1 takes the password route: this sheet closes first,
                        // then the password dialog is shown on the same activity.
                        if(roomInfobean.getHas_pass()==1){
                            dismiss();
                            // 输入密码弹框
                            RoomPasswordDialog passwordDialog = new RoomPasswordDialog(mActivity);
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String password) {
                                    // The password dialog does not close itself on confirm, so it
                                    // is closed here before the check is sent.
                                    passwordDialog.dismiss();
                                    //验证密码是否正确
                                    checkRoomPassword(roomInfobean,password);
                                }
                            });
                            passwordDialog.show();
                        }else {
                            // mActivity is finished before the new room starts, and RoomActivity
                            // is launched from the activity AppManager reports on top rather than
                            // from mActivity.
                            mActivity.finish();
                            RoomActivity.startRoomActivity(AppManager.getAppManager().getTopActivity(), roomInfobean);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }
    //检验房间密码
    public void checkRoomPassword(RoomDetailBean roomInfobean, String password) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id",roomInfobean.getId());
        mParams.put("password",password);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.checkRoomPassword(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    mActivity.finish();
                    RoomActivity.startRoomActivity(AppManager.getAppManager().getTopActivity(), roomInfobean);
                }else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

}
