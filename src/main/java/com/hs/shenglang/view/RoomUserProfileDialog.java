/*
 * Shows a bottom-sheet profile card for one room member. From it the viewer can open the member's
 * page, report, follow or unfollow, start a private chat, or ask the host to show the gift panel.
 * The constructor wires the clicks and then calls getUserInfo, whose success handler parses the
 * reply into memberBean and fills the views through setUserData. memberBean stays null until that
 * reply arrives, so every click path that needs it checks for null first. Follow and unfollow
 * requests re-run getUserInfo on success, which reloads memberBean and relabels the follow button
 * from the fresh is_follow value.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomUserProfileAdapter;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.DialogUserProfileBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.dync.ReportActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.ResourceUtils;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoomUserProfileDialog extends BaseBottomDialog implements View.OnClickListener {
    private String TAG = "RoomUserProfileDialog";

    private DialogUserProfileBinding mBinding;
    private Activity mContext;
    private RoomUserProfileAdapter mAdapter;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * Taken from the seat bean in the constructor and used to key the profile request and both
     * follow requests; navigation and chat use the id held in memberBean instead.
     */
    private final int memberId;
    /**
     * Last profile parsed from the server; it is null until the first getUserInfo reply succeeds
     * and is replaced on every reload.
     */
    private UserInfoBean.MemberBean memberBean;
    /**
     * Optional callback for the gift button; when it is unset, that button only closes the dialog.
     */
    private RoomUserProfileDialog.onShowGiftListener onShowGiftListener;

    public RoomUserProfileDialog(Activity context, MicSeatsBean bean) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.dialog_user_profile);
        mBinding = (DialogUserProfileBinding) viewDataBinding;
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        this.mDisposables = new CompositeDisposable();
        initListener();
        // memberId is final and getUserInfo reads it, so this assignment has to come before the
        // request on the next line.
        this.memberId = bean.getMember_id();
        getUserInfo();
    }

    public RoomUserProfileDialog.onShowGiftListener getOnShowGiftListener() {
        return onShowGiftListener;
    }

    public void setOnShowGiftListener(RoomUserProfileDialog.onShowGiftListener onShowGiftListener) {
        this.onShowGiftListener = onShowGiftListener;
    }

    private void initListener() {
        mBinding.tvReport.setOnClickListener(this);
        mBinding.tvTag1.setOnClickListener(this);
        mBinding.tvTag2.setOnClickListener(this);
        mBinding.tvTag3.setOnClickListener(this);
        mBinding.llyGiftWall.setOnClickListener(this);
        mBinding.ivUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The profile picture and the gift wall both lead to the user center; each branch that
        // needs memberBean does nothing while the profile is still loading.
        switch (v.getId()) {
            case R.id.iv_user:
            case R.id.lly_gift_wall:
                if (memberBean != null) {
                    UserCenter3Activity.startUserCenterActivity(mContext, memberBean.getId());
                }
                break;
            case R.id.tv_report:
                // The report screen is opened with the fixed argument 1 and without this member's
                // id.
                ReportActivity.startReportActivity(mContext, 1);
                break;
            case R.id.tv_tag1:
                //关注
                doFollows();
                break;
            case R.id.tv_tag2:
                //聊天
                doChat();
                break;
            case R.id.tv_tag3:
                //送礼物
                if (onShowGiftListener != null) {
                    onShowGiftListener.onClickShowGift();
                }
                // Closes the dialog whether or not a listener is set, after any listener has been
                // told.
                dismiss();
                break;
        }
    }

    /**
     * Opens a private chat keyed by the member id as a string, passing whether is_follow equals 1
     * and a ChatMemberBean built from the id and avatar.
     */
    private void doChat() {
        if (memberBean != null) {
            CustomP2PMessageActivity.start(mContext, memberBean.getNickname(), memberBean.getId() + "", memberBean.getIs_follow() == 1, new ChatMemberBean(memberBean.getId(), memberBean.getAvatar_url()), new DefaultP2PSessionCustomization(), null);
        }
    }

    /**
     * Toggles by the cached is_follow: a value of 1 sends an unfollow and any other value sends a
     * follow. The button label changes only after the request succeeds and the profile reloads.
     */
    private void doFollows() {
        if (memberBean != null) {
            if (memberBean.getIs_follow() == 1) {
                //取消关注
                deleteFollows();
            } else {
                //关注
                postFollows();
            }
        }
    }

    private void getUserInfo() {
        // A TreeMap keeps its keys sorted, so the map handed to HeadParamsUtils.setmParams and
        // then to the request iterates in key order.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("member_id", memberId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(mContext, 2, appApi.getUserInfo(memberId, mParams), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onNext(Response<JsonObject> response) {
                // Only code 2000 is parsed; any other code toasts the server message and leaves
                // the old memberBean and views as they were.
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getUserInfo onNext :" + response.data.toString());
                    if (response != null && !TextUtils.isEmpty(response.data.toString())) {
                        memberBean = GsonTools.fromJson(response.data.toString(), UserInfoBean.MemberBean.class);
                        setUserData(memberBean);
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    private void setUserData(UserInfoBean.MemberBean mMemberBean) {
        mBinding.tvUserName.setText(mMemberBean.getNickname());
        mBinding.tvUserId.setText("id: " + mMemberBean.getMember_uid());
        ImageLoader.getInstance().load(mContext, ImageFormatUtils.getImageFormatSizeStr(mMemberBean.getAvatar_url()), mBinding.ivUser, R.mipmap.icon_default_user_big);
        mBinding.tvAge.setText("" + mMemberBean.getAge());
        // Gender 1 and gender 2 each get their own age badge background; any other value keeps
        // whatever background the layout set.
        if (mMemberBean.getGender() == 1) {
            mBinding.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
        } else if (mMemberBean.getGender() == 2) {
            mBinding.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
        }
        // The icon is chosen by testing gender 1 against everything else, so both 2 and unknown
        // values show the girl icon.
        Drawable drawable = ResourceUtils.getResources().getDrawable(mMemberBean.getGender() == 1 ? R.mipmap.sex_icon_boy : R.mipmap.sex_icon_girl);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        mBinding.tvAge.setCompoundDrawables(drawable, null, null, null);

        int dianLevel = mMemberBean.getReward_level();
        int raisedOneLevel = mMemberBean.getCharm_level();
        //贡献奖章等级
        mBinding.rewardView.setContributionValue(dianLevel);
        //魅力等级
        mBinding.charmView.setCharmvalue(raisedOneLevel);

        List<UserInfoBean.MemberBean.MemberGifWallBean> mMemberGifWallBeans = mMemberBean.getMember_gift_wall();
        // A non-empty gift wall is shown in a new horizontal list with its item count, so three
        // entries display "3". A null or empty wall is hidden with INVISIBLE, which keeps its
        // layout space.
        if (mMemberGifWallBeans != null && mMemberGifWallBeans.size() > 0) {
            mBinding.llyGiftWall.setVisibility(View.VISIBLE);
            mBinding.tvGiftCount.setText(String.valueOf(mMemberGifWallBeans.size()));
            mAdapter = new RoomUserProfileAdapter(mContext, mMemberGifWallBeans);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mBinding.recyclerView.setAdapter(mAdapter);
        } else {
            mBinding.llyGiftWall.setVisibility(View.INVISIBLE);
        }

        // The button text follows the same is_follow == 1 test that doFollows uses to choose
        // between unfollow and follow.
        if (mMemberBean.getIs_follow() == 1) {
            mBinding.tvTag1.setText("取消关注");
        } else {
            mBinding.tvTag1.setText("关注");
        }
    }

    private void postFollows() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id", memberId);
        HeadParamsUtils.setmParams(mParams);
        // The follow request sends the parameter map as a JSON body, whereas deleteFollows passes
        // the map to the API directly.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postFollows(body), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("关注成功");
                    // Reloads the profile so that memberBean's is_follow and the button label
                    // reflect the new follow.
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    public void deleteFollows() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("follow_member_id", memberId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.deleteFollows(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Unfollow shows no toast on success; the reload alone updates the button.
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    public interface onShowGiftListener {
        void onClickShowGift();
    }
}
