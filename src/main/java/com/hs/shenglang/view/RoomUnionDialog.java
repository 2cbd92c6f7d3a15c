/*
 * A bottom dialog opened from a room screen that shows the details of one guild and lets the
 * current member join it or open it. The constructor starts the detail request right away, and
 * setData fills in the card when the reply arrives. setData and the button click both compare the
 * current member's guild_id with mGuildid: a match means "my guild", and any other value means the
 * member can apply to join. Every request goes into mDisposables, which is cleared when the dialog
 * stops.
 */
package com.hs.shenglang.view;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.PublichDetailBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.DialogUnionBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoomUnionDialog extends BaseBottomDialog implements View.OnClickListener {
    private String TAG = RoomUnionDialog.this.getClass().getSimpleName();
    private RoomActivity roomActivity;
    private DialogUnionBinding mBinding;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * The guild this dialog shows. It is sent in the detail request and compared with the member's
     * guild_id to choose the button text and the click action.
     */
    private long mGuildid;


    public RoomUnionDialog(RoomActivity roomActivity, long mGuildid) {
        super(roomActivity);
        setContentView(R.layout.dialog_union);
        this.roomActivity = roomActivity;
        this.mGuildid = mGuildid;
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Read after setContentView. The cast expects the base dialog's binding to belong to the
        // union layout.
        mBinding = (DialogUnionBinding) viewDataBinding;
        mBinding.tvMoreUnion.setOnClickListener(this);
        mBinding.tvJoinUnion.setOnClickListener(this);
        // A clickable view consumes its own touches, so a tap inside the card goes no further to
        // the views behind it.
        mBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费内容区域的点击事件
            }
        });
        // The request starts in the constructor, so the card shows the layout's placeholder values
        // until setData runs.
        getPublicData();
    }

    @Override
    protected void onStop() {
        // clear() cancels pending requests but leaves the container usable, so a join request made
        // after the dialog is shown again can still be added.
        mDisposables.clear();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_union:
                //加入公会
                JoinPublichActivity.startJoinPublichActivity(getContext());
                break;
            case R.id.tv_join_union:
                // If no member info is stored, the tap does nothing. The int guild_id is widened
                // to long for the comparison. For example, 15 == 15L opens the management screen
                // with guild 15 and flag 1.
                UserInfoBean.MemberBean memberInfoBean = UserInfoUtils.getInstance().getMemberInfoBean();
                if (memberInfoBean != null) {
                    int guild_id = memberInfoBean.getGuild_id();
                    if (guild_id == mGuildid) {
                        //跳转我的公会
                        MyPublichManageActivity.startMyPublichManageActivity(getContext(), guild_id, 1);
                    } else {
                        //加入公会
                        postGuildApplies(mGuildid, 1);
                    }
                }
                break;
        }
    }

    /**
     * 公会详情
     */
    private void getPublicData() {
        // The sorted map holds the query parameters and goes through HeadParamsUtils.setmParams
        // before the request is built.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("guild_id", mGuildid);
        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(roomActivity, 2, appApi.getGuildDetail(mGuildid, map), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // 2000 is the only code treated as success. Any other code shows the server
                // message and leaves the card unfilled.
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getPublicData onNext :" + new Gson().toJson(response.data));
                    // An empty string or an empty JSON object "{}" means there are no details to
                    // show, so setData is skipped.
                    if (response != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        // The untyped data is written back to JSON and parsed again so that it
                        // maps onto PublichDetailBean.
                        PublichDetailBean publichDetailBean = GsonTools.fromJson(new Gson().toJson(response.data), PublichDetailBean.class);
                        if (publichDetailBean != null) {
                            setData(publichDetailBean);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    private void setData(PublichDetailBean publicBean) {
        ImageLoader.getInstance().load(roomActivity, publicBean.getCover_url(), mBinding.ivUnionImage, R.color.lineColor);
        mBinding.tvUnionName.setText(publicBean.getGuild_name());
        mBinding.tvUnionId.setText("ID:" + publicBean.getGuild_uid());
        // Shows current and maximum members, for example "成员:12/50".
        mBinding.tvUnionNember.setText("成员:" + publicBean.getMember_now_num() + "/" + publicBean.getMember_max_num());
        mBinding.tvContent.setText(publicBean.getNotice());
        // Adding "" turns the value into text. An int passed straight to setText would be read as
        // a string resource id.
        mBinding.tvUnionHot.setText(publicBean.getHot() + "");

        // The avatar URL goes through ImageFormatUtils before loading, unlike the cover URL above.
        ImageLoader.getInstance().load(roomActivity, ImageFormatUtils.getImageFormatSizeStr(publicBean.getOwner_member_avatar_url()), mBinding.ivAvatar, R.color.lineColor);
        mBinding.tvUserName.setText(publicBean.getOwner_member_nickname());
        mBinding.tvUserId.setText("ID:" + publicBean.getOwner_member_uid());

        // With no member info, the button keeps the layout's text and the "more" entry keeps its
        // layout visibility.
        UserInfoBean.MemberBean memberInfoBean = UserInfoUtils.getInstance().getMemberInfoBean();
        if (memberInfoBean != null) {
            if (memberInfoBean.getGuild_id() == mGuildid) {
                //我是在这个公会的
                mBinding.tvJoinUnion.setText("我的公会");
                // Members of this guild do not see the entry for browsing other guilds.
                mBinding.tvMoreUnion.setVisibility(View.GONE);
            } else {
                mBinding.tvJoinUnion.setText("加入公会");
                mBinding.tvMoreUnion.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 加入/申请公会
     *
     * @param guildId
     */
    public void postGuildApplies(long guildId, int type) {
        // Sends a JSON body that holds type, guild_id and the parameters added by HeadParamsUtils.
        // The user only gets feedback from a toast of the server message.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("guild_id", guildId);
        HeadParamsUtils.setmParams(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        mDisposables.add(RxUtils.rx(roomActivity, 2, appApi.postGuildApplies(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // The message is shown whatever the code is. The button text is not updated after
                // an application.
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));

    }

}
