/*
 * Shows a full-screen dialog with two tabs for one voice room: its operation log and its ban list.
 * The room id is put into the arguments by newInstance and read back in onCreate. Once the view
 * exists, getLog starts a chain: when the log arrives it calls getBanList, and when the ban list
 * arrives it calls initAdapter. Only then is the ViewPager filled and bound to the tab strip. Both
 * requests go into a CompositeDisposable that is created in onViewCreated and disposed in
 * onDestroy.
 */
package com.hs.shenglang.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.BanListBean;
import com.hs.shenglang.bean.OperateLogBean;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.main.fragment.ActionLogPage;
import com.hs.shenglang.ui.main.fragment.BannedListPage;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class RoomActionLogDialogFragment extends DialogFragment {

    /**
     * Room id of this dialog, read from its arguments so it survives a restore.
     */
    private int roomId;
    /**
     * Header text, switched by the page listener to match the selected tab.
     */
    private TextView title;
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private ViewPager viewPager;
    private PagerSlidingTabStrip indicator;
    /**
     * Filled by getLog before getBanList runs, so it is set by the time initAdapter builds the
     * pages.
     */
    private List<OperateLogBean.ListBean> logBean;
    private String TAG = "操作日志";
    private List<BanListBean> banList;

    /**
     * The id goes into the arguments bundle of the new instance.
     */
    public static RoomActionLogDialogFragment newInstance(int id) {
        RoomActionLogDialogFragment fragmentDialog = new RoomActionLogDialogFragment();
        Bundle args = new Bundle();
        args.putInt("room_id", id);
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments roomId stays 0, and that 0 is what both requests send.
        if (getArguments() != null) {
            roomId = getArguments().getInt("room_id");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.dialog_room_action_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must exist before initView, because initView calls getLog, which adds its request to
        // this container at once.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        viewPager = view.findViewById(R.id.viewPager);
        title = view.findViewById(R.id.tv_title);

        indicator = view.findViewById(R.id.indicator);
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(@NonNull View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomActionLogDialogFragment.this.dismiss();

            }
        });
        // Starts the log → ban list → adapter chain; the pager has no adapter until both requests
        // succeed.
        getLog();

    }

    private void initAdapter() {
        List<Fragment> list = new ArrayList<>();
        // Page order is fixed: index 0 is the log and index 1 is the ban list, matching pagerTitle
        // and the title switch in onPageSelected.
        list.add(ActionLogPage.newInstance(logBean));
        list.add(BannedListPage.newInstance(banList));
        ArrayList<String> pagerTitle = new ArrayList<>();
        pagerTitle.add("操作日志");
        pagerTitle.add("封禁列表");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), list, pagerTitle);


        viewPager.setAdapter(adapter);
        // 指示器配置.
        //指示器宽度是否是自适应
        indicator.setShouldExpand(true);
        //指示器与文字的宽度是否一致，如果为true则按照文字的宽度来作为指示器的宽度
        indicator.setSetLineWidth(true);
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                // Index 0 shows the log title; any other index shows the ban-list title.
                title.setText(i == 0 ? "操作日志" : "封禁列表");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog背景透明
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager m = getActivity().getWindowManager();
                if (m != null) {
                    m.getDefaultDisplay().getMetrics(dm);
                    //获取对话框当前的参数值
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    // MATCH_PARENT in both directions stretches the dialog window over the whole
                    // screen on top of the transparent background.
                    p.width = WindowManager.LayoutParams.MATCH_PARENT;
                    p.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(p);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The container is created only in onViewCreated, so it is null if the view was never
        // built.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    public void getLog() {
        // TreeMap keeps the parameters ordered by key before HeadParamsUtils.setmParams receives
        // them.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("page", 1);
        // Page 1 with a page size of 999 asks for everything in one request, up to 999 entries;
        // nothing fetches later pages.
        params.put("page_size", 999);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.getOperateLog(params), new OnNextOnError<Response>() {


            @Override
            public void onError(Response response) {
                Log.i(TAG, "getLog,onError" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                Log.i(TAG, "getLog,next" + response.code + "\nmsg:" + response.data);
                // Only code 2000 counts as success; any other code is just logged, the chain stops
                // here, and the tabs are never built.
                if (response.code == 2000) {
                    // data is untyped, so it is written back to JSON and parsed again as an
                    // OperateLogBean.
                    OperateLogBean operateLogBean = GsonTools.fromJson(new Gson().toJson(response.data), OperateLogBean.class);
                    logBean = operateLogBean.getList();
                    Log.i(TAG, "操作日志,next" + logBean);
                    // The ban list is requested only after the log has been stored, which gives
                    // initAdapter both lists.
                    getBanList();

                }
            }
        }));
    }

    public void getBanList() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        params.put("page", 1);
        params.put("page_size", 999);
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(getActivity(), 2, appApi.getBanList(params), new OnNextOnError<Response>() {


            @Override
            public void onError(Response response) {
                Log.i(TAG, "getBanList,onError" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                Log.i(TAG, "getBanList,next" + response.code + "\nmsg:" + response.data);
                if (response.code == 2000) {
                   // The same JSON round trip, this time parsed as a list of BanListBean.
                   banList = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), BanListBean.class);
                    // This is the only call to initAdapter, so the pages appear only after both
                    // requests return code 2000.
                    initAdapter();
                }
            }
        }));
    }
}
