/*
 * Three-tab screen that lists the user's friends, followed accounts and fans, with a search box
 * that only the friends tab uses. The type in the launch intent picks the starting tab. A page
 * listener puts the matching count from cached member info into the title and shows or hides the
 * search bar. getRoomDetail and checkRoomPassword form a two-step room entry: fetch the room, ask
 * for a password if the room has one, verify it, then open RoomActivity with the fetched room.
 */
package com.hs.shenglang.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.databinding.ActivityFAFBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.fragment.FAFFragment;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class FAFActivity extends BaseActivity<ActivityFAFBinding, IPresenter> implements View.OnClickListener{

    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * Tabs are in the fixed order friends, attention, fans; the search code depends on index 0
     * being the friends fragment.
     */
    private List<Fragment> fragments;
    private int type;
    /**
     * Type codes 1 to 3 map to tab indexes 0 to 2 in initFAFrView and are also passed to each
     * FAFFragment.
     */
    public static final int FRIENDS = 1;
    public static final int ATTENTION = 2;
    public static final int FANS = 3;

    /**
     * type selects the starting tab; num is also put into the intent.
     */
    public static void startFAFActivity(Context context,int type,int num) {
        Intent intent = new Intent(context, FAFActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("num",num);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        mBinding.tvCommitSearch.setOnClickListener(this);
        // A missing type defaults to 1, so the friends tab opens.
        type = getIntent().getIntExtra("type",1);
        getIntent().getIntExtra("num",0);
        initFAFrView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit_search:
                doFridesSeach();
                break;
        }
    }

    private void doFridesSeach() {
        String text = mBinding.etSearch.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and shows a
        // prompt instead of running a search.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.getInstance().show("请输入搜索内容");
            return;
        }
        // The search always goes to the first fragment, the friends list, which is the only tab
        // that shows the search bar.
        FAFFragment fafFragment = (FAFFragment) fragments.get(0);
        fafFragment.doSeach(text);
    }

    private void initFAFrView() {
        fragments = new ArrayList<>();
        ArrayList<String> strList = new ArrayList<>();
        fragments.add(FAFFragment.newInstance(FRIENDS));
        fragments.add(FAFFragment.newInstance(ATTENTION));
        fragments.add(FAFFragment.newInstance(FANS));
        strList.add("好友");
        strList.add("关注");
        strList.add("粉丝");
        // Titles are in the same order as fragments, so the adapter pairs each title with its
        // fragment by index.
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),
                fragments, strList);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        mBinding.indicator.setSetLineWidth(true);
        mBinding.indicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Title and search bar are set here rather than in the empty onPageSelected. i is
                // the leftmost visible page while scrolling, so both follow that page during a
                // swipe, and nothing changes when no member info is cached.
                if (UserInfoUtils.getInstance().getMemberInfoBean()!=null) {
                    if (i == 0) {
                        mBinding.llySearch.setVisibility(View.VISIBLE);
                        titleBinding.tvTitle.setText("好友(" + UserInfoUtils.getInstance().
                                getMemberInfoBean().getFriend_num() + ")");
                    } else if (i == 1) {
                        mBinding.llySearch.setVisibility(View.GONE);
                        titleBinding.tvTitle.setText("关注(" + UserInfoUtils.getInstance().
                                getMemberInfoBean().getFollow_num() + ")");
                    } else if (i == 2) {
                        mBinding.llySearch.setVisibility(View.GONE);
                        titleBinding.tvTitle.setText("粉丝(" + UserInfoUtils.getInstance().
                                getMemberInfoBean().getFans_num() + ")");
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Type 1, 2 or 3 selects index 0, 1 or 2; any other value leaves the pager on its first
        // page and the search bar at its layout visibility.
        if (type==1) {
            mBinding.viewPager.setCurrentItem(0);
            mBinding.llySearch.setVisibility(View.VISIBLE);
        } else if(type == 2){
            mBinding.viewPager.setCurrentItem(1);
            mBinding.llySearch.setVisibility(View.GONE);
        }else if(type == 3){
            mBinding.viewPager.setCurrentItem(2);
            mBinding.llySearch.setVisibility(View.GONE);
        }
    }

    public void getRoomDetail(int roomId) {
        // The TreeMap keeps the parameters sorted by key when HeadParamsUtils.setmParams receives
        // them; the room id is also passed separately to getRoomDetail.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getRoomDetail(roomId,mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "获取房间信息,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "获取房间信息,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    RoomDetailBean roomInfobean = GsonTools.fromJson(new Gson().
                            toJson(response.data), RoomDetailBean.class);
                    // A null parse result does nothing; has_pass 1 asks for a password first, and
                    // any other value enters the room directly.
                    if (roomInfobean!=null) {
                        if (roomInfobean.getHas_pass() == 1) {
                            RoomPasswordDialog passwordDialog = new RoomPasswordDialog(FAFActivity.this);
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String password) {
                                    // The dialog is dismissed before the check runs, so after a
                                    // wrong password the user must call getRoomDetail again to
                                    // retry.
                                    passwordDialog.dismiss();
                                    checkRoomPassword(roomInfobean, password);
                                }
                            });
                            passwordDialog.show();
                        } else {
                            RoomActivity.startRoomActivity(FAFActivity.this, roomInfobean);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    public void checkRoomPassword(RoomDetailBean roomInfoBean, String password) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        // Sends the fetched bean's room id with the typed password. On code 2000 the same bean
        // opens the room; otherwise the server's message is shown.
        mParams.put("voice_room_id", roomInfoBean.getId());
        mParams.put("password",password);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.checkRoomPassword(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomActivity.startRoomActivity(FAFActivity.this, roomInfoBean);
                }else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_f_a_f;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
