/*
 * Shows a bottom-docked dialog for sending gifts in a room. It has two tabs (shop gifts and
 * backpack), a horizontal list of mic-seat recipients, a quantity picker and the viewer's diamond
 * balance. onViewCreated builds the tabs, recipient list and quantity list, then requests the
 * balance; either outcome of that request makes the gift tab load its products. Switching tabs
 * records the tab in current and adds or removes a "give all" quantity that only the backpack tab
 * offers. The send button reads the chosen gift, quantity and recipients, posts them as JSON to
 * one of two endpoints picked by current, and closes the dialog when the server replies.
 */
package com.hs.shenglang.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomGiveCountdapter;
import com.hs.shenglang.adapter.RoomGiveUserAdapter;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.GiftCountBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.databinding.DialogRoomGiveGiftBinding;
import com.hs.shenglang.interfaces.OnRecyclerItemClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.ui.main.fragment.GiftBackPackPage;
import com.hs.shenglang.ui.main.fragment.GiftPage;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内礼物展示界面
 */
public class RoomGiveGiftDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every view access below goes through it, so nothing that touches views
     * may run before the view exists.
     */
    private DialogRoomGiveGiftBinding binding;
    private GiftPage gift_page;
    private GiftBackPackPage backpack_page;
    private RoomGiveUserAdapter giveUserAdapter;
    /**
     * Shared instance handed out by newInstance; setUser reads the seat list from it, so it must
     * be set through newInstance before the view is created for recipients to appear.
     */
    private static RoomGiveGiftDialogFragment roomGiveGiftDialogFragment;
    private String TAG = getClass().getName();
    private RoomGiveCountdapter countdapter;
    private List<MicSeatsBean> micSeatsList;
    /**
     * Quantity choices in the picker, largest first; while the backpack tab is selected a 9999
     * "give all" entry sits at index 0.
     */
    private List<GiftCountBean> count_list = new ArrayList<>();
    private boolean isAllCheck = false;
    /**
     * Selected tab: 0 for shop gifts, 1 for backpack, matching the order pages are added in
     * onViewCreated; giveGift uses it to pick the product source, quantity rule and endpoint.
     */
    private int current = 0;
    /**
     * Created in onViewCreated and disposed in onDestroy; it holds the balance and send requests.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private int roomId = 0;
    /**
     * Recipient id passed to RoomGiveUserAdapter as its initial selection.
     */
    private int mSlectMemberId;
    private String mic_no = "";


    /**
     * Creates the shared instance on first use, then on every call resets the seat list to empty
     * and overwrites room and recipient; e.g. newInstance(12, 34) twice returns the same object
     * with roomId 12, and setMicInfo is what fills the seats afterwards.
     */
    public static RoomGiveGiftDialogFragment newInstance(int roomId, int mSelectUserId) {
        if (roomGiveGiftDialogFragment == null) {
            roomGiveGiftDialogFragment = new RoomGiveGiftDialogFragment();
        }
        roomGiveGiftDialogFragment.micSeatsList = new ArrayList<>();
        roomGiveGiftDialogFragment.roomId = roomId;
        roomGiveGiftDialogFragment.mSlectMemberId = mSelectUserId;
        return roomGiveGiftDialogFragment;
    }

    /**
     * Runs on the main thread because it changes view visibility; it receives events only between
     * register in onViewCreated and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventName().equals("action_num_rv_gone")) {
            setNumberRvGone();
        }
    }

    /**
     * Only drops the static reference so the next newInstance builds a new fragment; a dialog
     * already showing is left open.
     */
    public static void removeRoomGiveGiftDialogFragment() {
        if (roomGiveGiftDialogFragment != null) {
            roomGiveGiftDialogFragment = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_give_gift, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The container and the API must exist before getUserInfo below adds its request.
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        EventBus.getDefault().register(this);
        // INVISIBLE keeps the picker's layout space, unlike GONE, so showing and hiding it does
        // not shift the rest of the dialog.
        binding.numberRecyclerView.setVisibility(View.INVISIBLE);
        List<Fragment> list = new ArrayList<>();
        gift_page = GiftPage.newInstance();
        backpack_page = GiftBackPackPage.newInstance();
        // Page order fixes the tab indexes: 0 is gift_page, 1 is backpack_page.
        list.add(gift_page);
        list.add(backpack_page);
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("礼物");
        mTitles.add("背包");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), list, mTitles);
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setShouldExpand(true);
        binding.indicator.setSetLineWidth(true);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "分页" + position);
                current = position;
                binding.viewPager.setCurrentItem(position);
                setNumberRvGone();
                // Backpack tab: reload bag contents and insert the 9999 sentinel unless index 0
                // already holds it, so repeated tab switches never add it twice. count_list.get(0)
                // needs a non-empty list, which onViewCreated fills before any swipe can happen.
                if (position == 1) {
                    backpack_page.getMemberBags();
                    if (!count_list.get(0).getCountDescribe().equals("给你所有")) {
                        count_list.add(0, new GiftCountBean(9999, "给你所有"));
                        countdapter.updateInfo(count_list);
                    }
                } else {
                    // Shop tab: remove the sentinel if present; if the label reads "全部" it is
                    // reset to "X1", because that choice no longer exists on this tab.
                    if (count_list.get(0).getCountDescribe().equals("给你所有")) {
                        if (binding.roomGiftCount.getText().equals("全部")) {
                            binding.roomGiftCount.setText("X1");
                        }
                        count_list.remove(0);
                        countdapter.updateInfo(count_list);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Needs binding and the static instance's seat list, both available at this point.
        setUser();
        getUserInfo();
        count_list.add(new GiftCountBean(1314, "一生一世"));//礼物数量
        count_list.add(new GiftCountBean(999, "天长地久"));
        count_list.add(new GiftCountBean(520, "我爱你"));
        count_list.add(new GiftCountBean(365, "想你"));
        count_list.add(new GiftCountBean(188, "要抱抱"));
        count_list.add(new GiftCountBean(77, "亲亲"));
        count_list.add(new GiftCountBean(66, "一切顺利"));
        count_list.add(new GiftCountBean(10, "十全十美"));
        count_list.add(new GiftCountBean(1, "一心一意"));
        countdapter = new RoomGiveCountdapter(getActivity(), count_list);
        countdapter.setRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The 9999 sentinel shows as "全部"; any other count shows as "X" plus the count,
                // e.g. 520 becomes "X520". Choosing an item also hides the picker.
                binding.roomGiftCount.setText((count_list.get(position).getCountNum()) == 9999 ? "全部" : "X" + count_list.get(position).getCountNum());
                binding.numberRecyclerView.setVisibility(View.INVISIBLE);
            }
        });
        binding.numberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.numberRecyclerView.setAdapter(countdapter);
        binding.tvPay.setOnClickListener(this);
        binding.roomGiftCount.setOnClickListener(this);
        binding.tvJoinUnion.setOnClickListener(this);
        binding.tvGiveBtn.setOnClickListener(this);
        binding.llyRoot.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The adapter is built only when the static instance and its seat list exist; the seat list is
     * read from the static instance, which is this fragment when it was obtained from newInstance.
     */
    private void setUser() {
        if (roomGiveGiftDialogFragment != null && roomGiveGiftDialogFragment.micSeatsList != null) {
            giveUserAdapter = new RoomGiveUserAdapter(getActivity(), roomGiveGiftDialogFragment.micSeatsList, mSlectMemberId);
            binding.userRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.userRecyclerView.setAdapter(giveUserAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart. The window gets a transparent background, is docked to the
        // bottom edge, spans the full width and wraps its content in height.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();

                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    defaultDisplay.getMetrics(dm);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    //网络请求，获取钱包余额
    private void getUserInfo() {
        // Request parameters are kept in a key-sorted map and passed to HeadParamsUtils.setmParams
        // before the call.
        SortedMap<String, Object> map = new TreeMap<>();
        int member_id = UserInfoUtils.getInstance().getMemberId();
        map.put("member_id", member_id);
        HeadParamsUtils.setmParams(map);
        // Both onError and onNext call gift_page.getProductsList, so the shop list loads once the
        // balance request ends, whether or not it succeeded.
        mDisposables.add(RxUtils.rx(appApi.getUserInfo(member_id, map), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
                if (gift_page != null) {
                    gift_page.getProductsList();
                }
            }

            @Override
            public void onNext(Response<JsonObject> userInfoBeanResponse) {
                if (gift_page != null) {
                    gift_page.getProductsList();
                }
                // Only code 2000 counts as success; the raw data is saved first, and the diamond
                // balance shown is read back from the stored member info.
                if (userInfoBeanResponse.code == 2000) {
                    LogUtils.i(TAG, "getUserInfo onNext :" + userInfoBeanResponse.data.toString());
                    if (userInfoBeanResponse == null || TextUtils.isEmpty(userInfoBeanResponse.data.toString()))
                        return;
                    UserInfoUtils.getInstance().saveMemberData(userInfoBeanResponse.data.toString());
                    if (UserInfoUtils.getInstance().getMemberInfoBean() != null && UserInfoUtils.getInstance().getMemberInfoBean().getBalance() != null) {
                        String diamond = UserInfoUtils.getInstance().getMemberInfoBean().getBalance().getDiamond();
                        binding.tvPrice.setText(diamond);
                    }
                }
            }
        }));
    }

    /**
     * 给指定用户，送礼物
     */
    public void giveGift() {
        // Nothing is sent unless the user adapter reports a selected recipient id; an empty id
        // only shows a centered toast.
        if (TextUtils.isEmpty(giveUserAdapter.getCheckUserId())) {
            ToastUtil.getInstance().showAsCenter("请选择赠送的用户");
            return;
        }
        Log.i("礼物", current + "礼物" + gift_page.getProductsId() + ",背包" + backpack_page.getProductsId());
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("product_id", current == 0 ? gift_page.getProductsId() : backpack_page.getProductsId());
        // Quantity rule: the 9999 sentinel sends 1 on the shop tab and
        // backpack_page.getProductsNum() on the backpack tab; any other choice sends its count,
        // e.g. "X66" sends 66.
        if (countdapter.getNum() == 9999 && current == 0) {
            map.put("num", 1);
        } else if (countdapter.getNum() == 9999 && current == 1) {
            map.put("num", backpack_page.getProductsNum());
        } else {
            map.put("num", countdapter.getNum());
        }
        map.put("to_member_id", giveUserAdapter.getCheckUserId());
        map.put("room_id", roomId);
        map.put("mic_no", giveUserAdapter.getCheckNo());
        // is_all is 1 only when there is more than one seat and the adapter reports all checked; a
        // single seat always sends 0.
        map.put("is_all", micSeatsList.size() > 1 && giveUserAdapter.isAllCheck() ? 1 : 0);
        HeadParamsUtils.setmParams(map);
        // The sorted map is serialized with Gson into a UTF-8 JSON request body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gs = new Gson();
        String gson = gs.toJson(map);
        RequestBody body = RequestBody.create(JSON, gson);
        LogUtils.i(TAG, "postGiveGift,body :" + gson);
        // current chooses the endpoint: postGiveGift for shop gifts, postGiveGiftInBackPack for
        // backpack items.
        mDisposables.add(RxUtils.rx(getActivity(), 2, current == 0 ? appApi.postGiveGift(body) : appApi.postGiveGiftInBackPack(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "postGiveGift,onError :" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "postGiveGift,onNext :" + response.code + response.data.toString());
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("送礼成功");
                } else {
                    ToastUtil.getInstance().show("送礼：" + response.msg);
                }
                // Closes the dialog after any onNext reply, success or not; onError only logs and
                // leaves the dialog open.
                dismiss();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay: //充值
                // Opens recharge and closes this dialog.
                RechargeActivity.startRechargeActivity(getActivity());
                dismiss();
                break;
            case R.id.room_gift_count: //数量选择弹窗
                // Toggles the quantity picker between visible and invisible.
                if (binding.numberRecyclerView.getVisibility() == View.VISIBLE) {
                    binding.numberRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    binding.numberRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_join_union: //全选按钮
                // Flips all-select, swaps the button's label, background and text color, and tells
                // the user adapter to check or clear every seat.
                isAllCheck = !isAllCheck;
                binding.tvJoinUnion.setText(isAllCheck ? "取消" : "全选");
                binding.tvJoinUnion.setBackgroundResource(isAllCheck ? R.drawable.corners_12_solid_black : R.drawable.corners_12_solid_yellow);
                binding.tvJoinUnion.setTextColor(getResources().getColor(isAllCheck ? R.color.white : R.color.text_color));
                giveUserAdapter.allCheck(isAllCheck);
                break;
            case R.id.tv_give_btn: //送礼物
                giveGift();
                break;
            case R.id.lly_root:
                // A tap on the root area hides the quantity picker.
                setNumberRvGone();
        }
    }

    private void setNumberRvGone() {
        // Changes visibility only when the picker is showing; an invisible picker is left as is.
        if (binding.numberRecyclerView.getVisibility() == View.VISIBLE) {
            binding.numberRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            // Disposing the composite cancels any requests still running.
            mDisposables.dispose();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Replaces the seat list giveGift counts for is_all; if the adapter exists it gets the new
     * list, otherwise setUser hands the list to a new adapter when the view is created.
     */
    public void setMicInfo(List<MicSeatsBean> micSeatsList) {
        this.micSeatsList = micSeatsList;
        if (giveUserAdapter != null) {
            giveUserAdapter.setListState(micSeatsList);
        }
    }
}
