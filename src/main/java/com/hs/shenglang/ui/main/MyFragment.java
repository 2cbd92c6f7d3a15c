/*
 * Shows the signed-in member's profile header from the member bean cached in UserInfoUtils and
 * turns taps on its rows into screen launches or network requests. initData registers this
 * fragment as the click listener, creates the shared CompositeDisposable and fills the header.
 * onClick then dispatches on the tapped view's id. Two actions go through RxUtils requests: the
 * share parameters open a RoomShareDialog, and the online service id opens a P2P chat. Every
 * request subscription joins the one disposable that onDestroy disposes.
 */
package com.hs.shenglang.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ServiceChatHistrotyBean;
import com.hs.shenglang.bean.ShareParamsBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.FragmentMyBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.FAFActivity;
import com.hs.shenglang.ui.my.KnapsackActivity;
import com.hs.shenglang.ui.my.SettingActivity;
import com.hs.shenglang.ui.my.UserHelpActivity;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.my.wallet.MyWalletActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.RoomShareDialog;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OnClickListener serves every clickable view in the layout, and onClick tells them apart by
 * view id, so a new row needs both a registration in initData and a case in onClick.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, IPresenter> implements View.OnClickListener {

    /**
     * Holds the subscriptions of all requests started here. It is created in initData or
     * getChatHistroty and disposed in onDestroy. getShareData and getServiceId add to it without a
     * null check, so they rely on initData having run first.
     */
    private CompositeDisposable mDisposables;
    /**
     * Set by the latest online-service response and read when the chat is opened. A response
     * without the key leaves the earlier value in place.
     */
    private String customer_id;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers this fragment on thirteen views. Each must also have a matching case in
        // onClick.
        mBinding.ivSetting.setOnClickListener(this);
        mBinding.tvCopy.setOnClickListener(this);
        mBinding.llyUserProfile.setOnClickListener(this);
        mBinding.tvPublichManage.setOnClickListener(this);
        mBinding.tvKnapsack.setOnClickListener(this);
        mBinding.tvWallet.setOnClickListener(this);
        mBinding.tvOnlineService.setOnClickListener(this);
        mBinding.tvInvitationFriends.setOnClickListener(this);
        mBinding.tvUserHelp.setOnClickListener(this);
        mBinding.llyFrieds.setOnClickListener(this);
        mBinding.llyAttention.setOnClickListener(this);
        mBinding.llyFans.setOnClickListener(this);
        mBinding.llyCopy.setOnClickListener(this);

        // The null check keeps a single disposable if initData runs more than once, so earlier
        // subscriptions stay tracked.
        if (mDisposables == null)
            mDisposables = new CompositeDisposable();
        setHeadData();
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns a layout resource id for the base class rather than an inflated view.
        return R.layout.fragment_my;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Public so callers can refresh the header after the cached member changes. When no member is
     * cached, every view keeps its current content.
     */
    public void setHeadData() {
        LogUtils.i(TAG, "setHeadData");
        UserInfoBean.MemberBean bean = UserInfoUtils.getInstance().getMemberInfoBean();
        if (bean != null) {
            ImageLoader.getInstance().load(getActivity(),
                    ImageFormatUtils.getImageFormatSizeStr(bean.getAvatar_url()),
                    mBinding.ivAvatar, R.mipmap.icon_default_user_big);
            mBinding.tvName.setText(bean.getNickname());
            // Numbers get "" appended so they become strings. setText(int) would read the int as a
            // string resource id.
            mBinding.tvId.setText(bean.getMember_uid() + "");
            mBinding.tvFriendsNum.setText(bean.getFriend_num() + "");
            mBinding.tvFollowNum.setText(bean.getFollow_num() + "");
            mBinding.tvFansNum.setText(bean.getFans_num() + "");

            mBinding.tvAge.setText(bean.getAge() + "");
            // Gender 1 gets the blue background and 2 the pink one. Any other value keeps the
            // current background.
            switch (bean.getGender()) {
                case 1:
                    mBinding.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
                    break;
                case 2:
                    mBinding.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
                    break;
            }
            // Anything other than gender 1 gets the girl icon. For example, gender 0 shows the
            // girl icon while the background stays unchanged.
            Drawable drawable = bean.getGender() == 1 ?
                    getResources().getDrawable(R.mipmap.sex_icon_boy) : getResources().getDrawable(R.mipmap.sex_icon_girl);
            // setCompoundDrawables draws nothing useful without bounds. Here the minimum width is
            // used for both sides, so the icon is drawn square at that width.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
            mBinding.tvAge.setCompoundDrawables(drawable, null, null, null);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting: //设置
                SettingActivity.startSettingActivity(getActivity());
                break;
            // Both copy views fall through to the same code. It copies the numeric uid as plain
            // text and shows the toast only when a member is cached.
            case R.id.tv_copy://复制
            case R.id.lly_copy:
                UserInfoBean.MemberBean member = UserInfoUtils.getInstance().getMemberInfoBean();
                if (member != null) {
                    clipTextToBoard(String.valueOf(member.getMember_uid()));
                    ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
                }
                break;
            case R.id.lly_user_profile: //资料
                UserCenter3Activity.startUserCenterActivity(getActivity(), UserInfoUtils.getInstance().getMemberId());
                break;
            // A non-zero guild id opens the management screen with that id and 1. A zero id opens
            // the join screen. No cached member means nothing opens.
            case R.id.tv_publich_manage: //公会管理
                UserInfoBean.MemberBean memberBean = UserInfoUtils.getInstance().getMemberInfoBean();
                if (memberBean != null) {
                    int guildId = memberBean.getGuild_id();
                    if (guildId != 0) {
                        MyPublichManageActivity.startMyPublichManageActivity(getActivity(), guildId, 1);
                    } else {
                        JoinPublichActivity.startJoinPublichActivity(getActivity());
                    }
                }
                break;
            case R.id.tv_knapsack: //背包
                KnapsackActivity.startKnapsackActivity(getActivity());
                break;
            case R.id.tv_wallet:  //钱包
                MyWalletActivity.startMyWalletActivity(getActivity());
                break;
            case R.id.tv_online_service: //在线客服
                //客服对话id从服务器获取
                getServiceId();
                break;
            case R.id.tv_invitation_friends: //邀请好友
                getShareData();
                break;
            case R.id.tv_user_help: //用户帮助
                UserHelpActivity.startSettingActivity(getActivity());
                break;
            // Each of the three rows passes 1, 2 or 3 along with the matching count. The unbraced
            // if guards only the launch statement that follows it.
            case R.id.lly_frieds://好友
                if (UserInfoUtils.getInstance().getMemberInfoBean() != null)
                FAFActivity.startFAFActivity(getActivity(),
                        1,
                        UserInfoUtils.getInstance().getMemberInfoBean().getFriend_num());
                break;
            case R.id.lly_attention: //关注
                if (UserInfoUtils.getInstance().getMemberInfoBean() != null)
                FAFActivity.startFAFActivity(getActivity(),
                        2,
                        UserInfoUtils.getInstance().getMemberInfoBean().getFollow_num());
                break;
            case R.id.lly_fans://粉丝
                if (UserInfoUtils.getInstance().getMemberInfoBean() != null)
                FAFActivity.startFAFActivity(getActivity(),
                        3,
                        UserInfoUtils.getInstance().getMemberInfoBean().getFans_num());
                break;

        }
    }

    /**
     * Runs the share-parameter request through RxUtils with the activity and 2. On success it
     * shows the share dialog stamped with the member's uid.
     */
    private void getShareData() {
        mDisposables.add(RxUtils.rx(getActivity(), 2, RetrofitHelper.getInstance().create(AppApi.class).getShareParams(), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // 2000 is the success code. Any other code shows the server message with show, not
                // the centered toast used by onError.
                if (response.code == 2000) {
                    // An empty string form of the data means no dialog opens and nothing is
                    // reported.
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        // data arrives as a generic object, so it is turned back into JSON and
                        // parsed into ShareParamsBean.
                        String ss = new Gson().toJson(response.data);
                        LogUtils.i(TAG, "onNext tojson:" + ss);

                        ShareParamsBean bean = GsonTools.fromJson(ss, ShareParamsBean.class);

                        RoomShareDialog dialog = new RoomShareDialog(getActivity(), bean);
                        dialog.setIdContent("ID :" + UserInfoUtils.getInstance().getMemberUId());
                        dialog.show();
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }

            }
        }));
    }


    /**
     * Fetches the customer-service chat id, then opens the P2P chat titled with the service label.
     * onError only logs, so a failed request opens no chat.
     */
    private void getServiceId() {

        mDisposables.add(RxUtils.rx(getActivity(), 2, RetrofitHelper.getInstance().create(AppApi.class).getOnlineServiceId(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                Log.i(TAG, "getOnlineServiceId,onError" + response.code + "msg:" + response.msg);
            }

            @Override
            public void onNext(Response response) {
                Log.i(TAG, "getOnlineServiceId,next" + response.code + "---:" + response.data + "---" + response.msg.toString());

                try {
                    // The Gson-to-org.json round trip lets the key be checked with has before it
                    // is read.
                    JSONObject jObject = new JSONObject(new Gson().toJson(response.data));
                    if (jObject.has("customer_id")) {
                        customer_id = jObject.getString("customer_id");
                    }

                }catch (JSONException e){
                    // A parse failure is only printed. The chat still opens below, using whatever
                    // customer_id already holds.
                    e.printStackTrace();
                }

                Log.i(TAG, "客服" + customer_id + "提示语" + (response.code == 2000 ? "" : response.msg.toString()));
                // The chat opens whatever the response code is. With 2000 the hint argument is
                // empty; otherwise the server message is passed as the hint.
                CustomP2PMessageActivity.start(mContext, "在线客服", customer_id, response.code == 2000 ? "" : response.msg.toString(), null,
                        new DefaultP2PSessionCustomization(), null);
            }
        }));
    }

    /**
     * Requests page 1 of the chat history with 50 entries per page, creating the disposable itself
     * if initData has not.
     */
    private void getChatHistroty() {

        if (mDisposables == null)
            mDisposables = new CompositeDisposable();
        // TreeMap keeps the parameter keys in alphabetical order. The whole map goes to
        // HeadParamsUtils.setmParams before the request is built.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", 1);
        mParams.put("page_size", 50);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(getActivity(),
                2,
                RetrofitHelper.getInstance().create(AppApi.class).getChatHistroty(mParams),
                new OnNextOnError<Response>() {
                    @Override
                    public void onError(Response response) {
                        Log.i(TAG, "getChatHistroty,onError" + response.code + "msg:" + response.msg);
                    }

                    @Override
                    public void onNext(Response response) {
                        Log.i(TAG, "getChatHistroty,next" + response.code + ",customer_id:" + customer_id + "\nmsg:" + response.data);

                        if (response.code == 2000) {

                            // On success the data is re-serialized and parsed as an array of
                            // ServiceChatHistrotyBean. Any other code shows a retry toast.
                            GsonTools.getBeanInArrayData(new Gson().toJson(response.data), ServiceChatHistrotyBean.class);
                        } else {

                            ToastUtil.getInstance().show("请求失败，请重试");

                        }
                    }
                }));
    }

    /**
     * 复制到剪贴板
     */
    public void clipTextToBoard(String text) {
        // Uses the application context, so the copy does not depend on the fragment still being
        // attached to an activity.
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip gets a null label, and only the text is stored. If the clipboard service is
            // null, nothing is copied.
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clipData);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels every tracked request, so no callback reaches the views after the
        // fragment is destroyed.
        if (null != mDisposables) {
            mDisposables.dispose();
        }
    }

}
