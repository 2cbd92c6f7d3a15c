/*
 * Builds the home screen as a view pager with a party page and a friend page, plus buttons for
 * creating a room and opening search. Both the create button and the friend page's callback go
 * through showCreateDialog. That method either returns the user to the room they already own in
 * the floating window, or shows a dialog whose result goes to createRoom. createRoom posts a JSON
 * body, and on success opens RoomActivity with the new voice room id. Request subscriptions are
 * kept in mDisposables until onDestroy, and the public refresh methods forward to both pages.
 */
package com.hs.shenglang.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.CreateRoomBean;
import com.hs.shenglang.databinding.FragmentHomeBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.main.fragment.FriendPage;
import com.hs.shenglang.ui.main.fragment.PartyPage;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.seach.SeachActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.CreateRoomDialog;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, IPresenter> implements View.OnClickListener {

    /**
     * Keys passed to the page factories: PartyPage gets 1 and FriendPage gets 2.
     */
    public static final int PARTY = 1;
    public static final int FIRENDS  = 2;

    private AppApi appApi;
    /**
     * Holds the create-room request subscriptions so onDestroy can cancel any that are still
     * pending.
     */
    private CompositeDisposable mDisposables;
    private FriendPage friendPage;
    private PartyPage partyPage;
    /**
     * Created on the first showCreateDialog call and reused after that.
     */
    private CreateRoomDialog dialog;

    @Override
    public void initData(@Nullable Bundle bundle) {

        // The disposable set and the API client are both made before initView and before the click
        // listeners can fire, since createRoom needs both.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        mBinding.ivCreate.setOnClickListener(this);
        mBinding.ivFind.setOnClickListener(this);
        initView();
    }

    /**
     * 初始化解面视图
     */
    private void initView() {

        List<Fragment> fragments = new ArrayList<>();

        friendPage = FriendPage.newInstance(FIRENDS);
        // Lets the friend page start the same create-room flow as the create button, including the
        // ownership check in showCreateDialog.
        friendPage.setCilckListener(new FriendPage.CreateRoomCallBack() {
            @Override
            public void showDialog() {
                showCreateDialog();
            }
        });
        partyPage = PartyPage.newInstance(PARTY);
        // Tab order is party, then friend; the titles below are matched by index, so the friend
        // page appears under 热门.
        fragments.add(partyPage);
        fragments.add(friendPage);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("派对");
        titles.add("热门");

          ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(),fragments, titles);
          mBinding.viewPager.setAdapter(adapter);
          mBinding.indicator.setSetLineWidth(true);
          mBinding.indicator.setViewPager(mBinding.viewPager);
          mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the party page and 1 is the friend page.
                Log.i(TAG,"选择"+position);
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }


    /**
     * autoRefresh, refreshHotValue and noDataRefresh each forward to both pages, skipping any page
     * still null because initView has not run.
     */
    public  void autoRefresh(){
         if (partyPage!=null){
             partyPage.autoRefresh();
         }
         if (friendPage!=null){
             friendPage.autoRefresh();
         }
     }




 public   void refreshHotValue(){
     if (partyPage!=null){
         partyPage.refreshHotValue();
     }
     if (friendPage!=null){
         friendPage.refreshHotValue();
     }
  }

  public void noDataRefresh(){
      if (partyPage!=null){
          partyPage.noDataRefresh();
      }
      if (friendPage!=null){
          friendPage.noDataRefresh();
      }
 }



    /**
     * 创建房间
     * @param name
     * @param categoryId
     */
    private void createRoom(String name,String categoryId) {


        // A TreeMap keeps its keys sorted, so Gson writes them in key order.
        // HeadParamsUtils.setmParams receives the same map before serialization, so anything it
        // puts there is sent in the body too. For name "abc" and category "3", the body has
        // "category_id":"3" before "name":"abc", with any added keys sorted among them.
        SortedMap<String, Object> publishRequest = new TreeMap<>();
        publishRequest.put("name", name);
        publishRequest.put("category_id", categoryId);
        HeadParamsUtils.setmParams(publishRequest);
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        String params = new Gson().toJson(publishRequest);
        RequestBody body = RequestBody.create(json,params);

        LogUtils.i(TAG, "createRoom,body :" + params);
        // The subscription is added to mDisposables so it is disposed together with the fragment.
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.postCreateRoom(body)
                , new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response obj) {
                        // A failed request only shows the response message as a toast; no room is
                        // opened.
                        LogUtils.i(TAG, "createRoom,onError :" + obj.msg);
                        ToastUtil.getInstance().show(obj.getMsg());

                    }

                    @Override
                    public void onNext(Response obj) {
                        LogUtils.i(TAG, "createRoom,onNext :" + obj.code + obj.msg + obj.data.toString());
                        // Only code 2000 counts as success. Here data is turned back into a
                        // string, parsed as CreateRoomBean, and its voice room id opens
                        // RoomActivity; any other code shows a failure toast with the server
                        // message.
                        if (obj.code == 2000) {
                           CreateRoomBean bean =  GsonTools.fromJson(obj.data.toString(), CreateRoomBean.class);
                            Log.i(TAG,"createRoom"+bean.getRoom_uid()+ "--"+bean.getVoice_room_id());
                            ToastUtil.getInstance().show("创建房间成功");
                            RoomActivity.startRoomActivity(getActivity(),bean.getVoice_room_id());
                        } else {
                            ToastUtil.getInstance().show("创建房间失败" + obj.msg);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case R.id.iv_create:
                   showCreateDialog();
                   break;
               case R.id.iv_find:
                   SeachActivity.startSeachActivity(getActivity());
                   break;
               default:
                   break;
           }
    }

    private void showCreateDialog(){
        // Shows the dialog when the floating room icon is hidden or the room it holds belongs to
        // another member; otherwise the current user already owns that room and is taken back to
        // it. The || short-circuits, so roomBean is only read when the icon is not hidden.
        if (FloatUtils.getInstance().isHide||FloatUtils.getInstance().roomBean.getOwner_info().getId()!=UserInfoUtils.getInstance().getMemberId())
        {
            if (dialog == null) {
                dialog = new CreateRoomDialog(getActivity());
            }
            // The listener is set again on every call, replacing the earlier one on the reused
            // dialog.
            dialog.setCilckListener(new CreateRoomDialog.CreateRoomCallBack() {
                @Override
                public void createSuccess(String name, String categoryId) {
                    // The dialog is dismissed first, then the request is sent with the entered
                    // name and category id.
                    dialog.dismiss();
                    createRoom(name, categoryId);
                }
            });
            dialog.show();
        }else {
            FloatUtils.getInstance().toRoom(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if initData never ran; disposing drops pending request callbacks so they cannot
        // reach the destroyed fragment.
        if (mDisposables!=null){
           mDisposables.dispose();
        }
    }
}
