/*
 * Shows the detail screen of one guild: its cover, owner, notice, member count, a first page of
 * rooms and members, and a join or leave button. initData reads the guild id and a join/leave mode
 * from the launching intent, then starts three requests one after another: guild detail, room list
 * and member list. Each request fills its own part of the layout. The detail reply also stores
 * publichDetailBean and isOwnerMember, which the click handler and the leave dialog read later.
 * Join and leave both go through postGuildApplies, and every subscription is collected in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.hs.shenglang.ui.my.publicmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.MemberAdapter;
import com.hs.shenglang.bean.MemberBean;
import com.hs.shenglang.bean.PublichDetailBean;
import com.hs.shenglang.bean.RoomListBean;
import com.hs.shenglang.databinding.ActivityMyPublichManageBinding;
import com.hs.shenglang.databinding.DialogJionPublichBinding;
import com.hs.shenglang.databinding.DialogNeedOutMyPublichBinding;
import com.hs.shenglang.databinding.DialogNoMoneyBinding;
import com.hs.shenglang.databinding.DialogOutMyPublichBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.ImageFormatUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.SpaceItemDecoration;
import com.hs.shenglang.view.XCRoundRectImageView;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.basic.widget.GeneralDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements View.OnClickListener itself, so the leave/join button, the manage link and the "look
 * all" link all share the switch in onClick. The base class inflates the layout id returned by
 * initView, adds the title bar because needSuperTitle returns true, and supplies mBinding,
 * titleBinding and TAG.
 */
public class MyPublichManageActivity extends BaseActivity<ActivityMyPublichManageBinding, IPresenter> implements View.OnClickListener {

    /**
     * Id of the guild being shown. It is read from the "guild_id" extra and defaults to 0 when the
     * extra is missing. Every request on this screen sends it.
     */
    private int guildId;
    /**
     * Button mode from the "type" extra: 0 makes the action button a join button, and any other
     * value makes it a leave button. It is separate from the type parameter of postGuildApplies.
     */
    private int type;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    /**
     * Null until the detail request succeeds. onClick checks it for null, but showOutPublicDialog
     * reads its join time directly.
     */
    private PublichDetailBean publichDetailBean;
    private MemberAdapter mMemberAdapter;
    /**
     * True only when the guild owner's id matches the logged-in member's id. It is passed on to
     * the member list screen and stays false until setData runs.
     */
    private boolean isOwnerMember;

    /**
     * Entry point for other screens. Both extras must use the same keys that initData reads back.
     */
    public static void startMyPublichManageActivity(Context context, int guildId, int type) {
        Intent intent = new Intent(context, MyPublichManageActivity.class);
        intent.putExtra("guild_id", guildId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_publich_manage;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }


    /**
     * Listeners are attached before any data arrives, so taps can happen while publichDetailBean
     * is still null and isOwnerMember is still false.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("公会详情");

        mBinding.tvOutPublichManage.setOnClickListener(this);
        mBinding.tvCheckManage.setOnClickListener(this);
        mBinding.tvLookAll.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        guildId = getIntent().getIntExtra("guild_id", 0);
        type = getIntent().getIntExtra("type", 0);
        LogUtils.i(TAG, "guildid :" + guildId);
        // The three loaders do not depend on one another. A failure in the detail request closes
        // the screen, but a failed room or member request only hides its own section.
        getPublicData();
        getGuildRoomData();
        getMemberGuild();
    }

    /**
     * Loads the guild detail. Code 2000 fills the screen through setData. Any other code, or a
     * transport error, shows the server message and finishes the activity.
     */
    private void getPublicData() {
        // A TreeMap keeps the keys in alphabetical order. The map then receives the shared header
        // parameters before it is sent along with the path id.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("guild_id", guildId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getGuildDetail(guildId, mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getPublicData onNext :" + new Gson().toJson(response.data));
                    if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        return;
                    }

                    // response.data is serialized back to JSON and then parsed into the bean,
                    // because the generic Response holds untyped data.
                    publichDetailBean = GsonTools.fromJson(new Gson().toJson(response.data), PublichDetailBean.class);
                    if (publichDetailBean != null) {
                        setData(publichDetailBean);
                    }

                } else {
                    // A guild that cannot be loaded is treated as fatal for this screen, unlike
                    // the room and member sections.
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                finish();
            }
        }));
    }

    /**
     * Copies the detail bean into the views and decides ownership and the action button label. It
     * runs only from the detail request's success path.
     */
    private void setData(PublichDetailBean publichDetailBean) {
        ImageLoader.getInstance().load(this, publichDetailBean.getCover_url(), mBinding.xcrImage, new int[]{R.color.lineColor});
        mBinding.tvName.setText(publichDetailBean.getGuild_name());
        mBinding.tvId.setText("ID:" + publichDetailBean.getGuild_uid());

        ImageLoader.getInstance().load(this, ImageFormatUtils.getImageFormatSizeStr(publichDetailBean.getOwner_member_avatar_url()), mBinding.ivAvatar, new int[]{R.color.lineColor});
        mBinding.tvNameSencond.setText(publichDetailBean.getOwner_member_nickname());
        mBinding.tvAge.setText(publichDetailBean.getOwner_member_age() + "");

        // Gender 1 gets the blue age background and 2 gets the pink one. Any other value keeps the
        // layout's background but still gets the girl icon, because the ternary below only tests
        // for 1.
        int gender = publichDetailBean.getOwner_member_gender();
        if (gender == 1) {
            mBinding.tvAge.setBackgroundResource(R.drawable.corners_20_solid_00a8e1);
        } else if (gender == 2) {
            mBinding.tvAge.setBackgroundResource(R.drawable.corners_15_solid_fd72ca);
        }

        Drawable sex = getResources().getDrawable(gender == 1 ? R.mipmap.sex_icon_boy : R.mipmap.sex_icon_girl);
        sex.setBounds(0, 0, sex.getMinimumWidth(), sex.getMinimumWidth());
        mBinding.tvAge.setCompoundDrawables(sex, null, null, null);

        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter3Activity.startUserCenterActivity(MyPublichManageActivity.this, publichDetailBean.getOwner_member_id());
            }
        });

        // Shows the current and maximum member count, for example "成员:8/50" when 8 of 50 places
        // are taken.
        mBinding.tvMember.setText("成员:" + publichDetailBean.getMember_now_num() + "/" + publichDetailBean.getMember_max_num());
        mBinding.tvContent.setText(publichDetailBean.getNotice());
        mBinding.tvValue.setText(publichDetailBean.getHotvalue());
        mBinding.tvMemberNum.setText("成员(" + publichDetailBean.getMember_now_num() + ")");


        // If no member info is cached, both the manage link and the action button label keep their
        // layout defaults, and isOwnerMember stays false.
        int ownerAccId = publichDetailBean.getOwner_member_id();
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            if (ownerAccId == UserInfoUtils.getInstance().getMemberInfoBean().getId()) {
                isOwnerMember = true;
                mBinding.tvCheckManage.setVisibility(View.VISIBLE);
            } else {
                isOwnerMember = false;
                mBinding.tvCheckManage.setVisibility(View.INVISIBLE);
            }
            // A pending application (is_apply 1) wins over the mode. onClick uses the same flag to
            // ignore taps on this button.
            if (publichDetailBean.getIs_apply() == 1) {
                mBinding.tvOutPublichManage.setText("已申请");
            } else {
                // Mode 0 labels the button for joining. Any other mode labels it for leaving, and
                // onClick picks the matching dialog.
                if (type == 0) {
                    mBinding.tvOutPublichManage.setText("加入公会");
                } else {
                    mBinding.tvOutPublichManage.setText("退出公会");
                }
            }
        }

    }

    /**
     * Fetches only page 1 with up to 10 members for the preview grid. The full list is on the
     * screen opened by "look all".
     */
    public void getMemberGuild() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", 1);
        mParams.put("page_size", 10);
        mParams.put("guild_id", guildId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getMemberGuide(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // An empty body or "{}" hides the member section instead of showing an empty
                    // grid.
                    if (response == null || TextUtils.isEmpty(response.data.toString()) || response.data.toString().equals("{}")) {
                        mBinding.rlyMemberView.setVisibility(View.GONE);
                        return;
                    }

                    // Parses the data as a JSON array of MemberBean. Non-2000 codes fall through
                    // without changing visibility.
                    List<MemberBean> list = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), MemberBean.class);
                    mBinding.rlyMemberView.setVisibility(View.VISIBLE);
                    addMemberList(list);

                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                mBinding.rlyMemberView.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Builds a fresh 4-column grid and adapter from the list. It is called once per successful
     * member response.
     */
    private void addMemberList(List<MemberBean> list) {
        mBinding.gview.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.gview.addItemDecoration(new SpaceItemDecoration(30));
        mMemberAdapter = new MemberAdapter(this, list);
        mBinding.gview.setAdapter(mMemberAdapter);
    }

    /**
     * Fetches the first 10 rooms of the guild. The section is hidden on error and on a successful
     * reply that has no rooms.
     */
    private void getGuildRoomData() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("page", 1);
        mParams.put("page_size", 10);
        mParams.put("guild_id", guildId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(appApi.getRoomList(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    RoomListBean bean = GsonTools.fromJson(new Gson().toJson(response.data), RoomListBean.class);
                    // Covers three empty cases at once: unparsable data, a missing list and an
                    // empty list.
                    if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
                        mBinding.rlyRoomView.setVisibility(View.GONE);
                        return;
                    }
                    mBinding.rlyRoomView.setVisibility(View.VISIBLE);
                    addRoomList(bean.getList());
                }
            }

            @Override
            public void onError(Response response) {
                mBinding.rlyRoomView.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Appends one inflated row per room to llyRoomView rather than using a RecyclerView. Existing
     * children are not removed first.
     */
    private void addRoomList(List<RoomListBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent means the root layout params of item_room_list are not
            // applied until addView gives the row its container's defaults.
            View view = getLayoutInflater().inflate(R.layout.item_room_list, null);
            XCRoundRectImageView xcrImage = view.findViewById(R.id.xcr_image);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            TextView tvId = view.findViewById(R.id.tv_id);
            ImageLoader.getInstance().load(this, list.get(i).getPic_url(), xcrImage, new int[]{R.color.grey_777777});
            tvName.setText(list.get(i).getName());
            tvTag.setText(list.get(i).getCategory_name());
            tvId.setText("ID:" + list.get(i).getRoom_uid());
            mBinding.llyRoomView.addView(view);
        }
    }


    /**
     * Disposing the shared container stops callbacks from every pending request after the screen
     * is gone. The null check covers a destroy that happens before initData ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    /**
     * Routes the three clickable views registered in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_manage:
                PublicManageActivity.startPublicManageActivity(this);
                break;
            case R.id.tv_out_publich_manage:
                // Returns when an application is already pending, so a second join or leave cannot
                // be sent. Before the detail has loaded the check passes and the dialog opens.
                if (publichDetailBean != null && publichDetailBean.getIs_apply() == 1) {
                    return;
                }
                // Same mode rule as the label set in setData: 0 opens the join dialog, and
                // anything else opens the leave dialog.
                if (type == 0) {
                    showJoinPublicDialog(guildId);
                } else {
                    showOutPublicDialog(guildId);
                }
                break;
            case R.id.tv_look_all:
                PublicMemberActivity.startPublicMemberActivity(this, guildId, isOwnerMember);
                break;
        }
    }

    /**
     * Chooses between two leave dialogs based on TimeUtils.checkMoreThanMon applied to the
     * member's join time. Both send postGuildApplies with type 2 when confirmed.
     */
    private void showOutPublicDialog(int guildId) {
        LogUtils.i(TAG, "加入时间" + publichDetailBean.getJoin_time() + "--" + TimeUtils.checkMoreThanMon(publichDetailBean.getJoin_time()));
        //判断加入时间是否超过一个月
        if (TimeUtils.checkMoreThanMon(publichDetailBean.getJoin_time())) {
            // When the check returns true, the dialog only asks for a plain confirmation. Outside
            // taps and the cancel button close it without any request.
            new GeneralDialog.Builder<DialogOutMyPublichBinding>()
                    .layoutId(R.layout.dialog_out_my_publich)
                    .setCanceledOnTouchOutside(true)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .intercept(new GeneralDialog.GeneralDialogEvent<DialogOutMyPublichBinding>() {
                        @Override
                        public void getView(DialogOutMyPublichBinding binding) {
                            binding.tvContent.setText("是否确定退会？");
                        }
                    })
                    .addClickViews(R.id.tv_cancel,
                            R.id.tv_confirm)
                    .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogOutMyPublichBinding>() {
                        @Override
                        public void onClick(GeneralDialog dialog, DialogOutMyPublichBinding binding, View clickView) {
                            if (clickView.getId() == R.id.tv_confirm) {
                                // Type 2 asks the server to end the membership. postGuildApplies
                                // closes the screen once the server answers.
                                postGuildApplies(guildId, 2);
                            }
                            dialog.dismiss();
                        }
                    })
                    .Build(this)
                    .show();
        } else {
            // When the check returns false, the text says the owner must approve leaving within 30
            // days, but confirming still sends the same type 2 request.
            new GeneralDialog.Builder<DialogOutMyPublichBinding>()
                    .layoutId(R.layout.dialog_out_my_publich)
                    .setCanceledOnTouchOutside(true)
                    .width(ViewGroup.LayoutParams.MATCH_PARENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .intercept(new GeneralDialog.GeneralDialogEvent<DialogOutMyPublichBinding>() {
                        @Override
                        public void getView(DialogOutMyPublichBinding binding) {
                            binding.tvContent.setText("30天内离开公会需获得会长同意。");
                        }
                    })
                    .addClickViews(R.id.tv_cancel,
                            R.id.tv_confirm)
                    .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogOutMyPublichBinding>() {
                        @Override
                        public void onClick(GeneralDialog dialog, DialogOutMyPublichBinding binding, View clickView) {
                            switch (clickView.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_confirm:
                                    postGuildApplies(guildId, 2);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    })
                    .Build(this)
                    .show();

        }
    }


    /**
     * The join dialog warns about the 30-day leave rule. Confirming sends a type 1 application.
     */
    private void showJoinPublicDialog(int guildId) {
        new GeneralDialog.Builder<DialogJionPublichBinding>()
                .layoutId(R.layout.dialog_jion_publich)
                .setCanceledOnTouchOutside(true)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogJionPublichBinding>() {
                    @Override
                    public void getView(DialogJionPublichBinding binding) {
                        binding.tvContent.setText("入会成功后，30日内退会需得到会长同意。");
                    }
                })
                .addClickViews(R.id.tv_cancel,
                        R.id.tv_confirm)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogJionPublichBinding>() {
                    @Override
                    public void onClick(GeneralDialog dialog, DialogJionPublichBinding binding, View clickView) {
                        switch (clickView.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // On success the screen finishes with the server message. The
                                // caller sees the new state when it reloads.
                                postGuildApplies(guildId, 1);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .Build(this)
                .show();
    }


    private void showNeedOutPublicDialog() {
        new GeneralDialog.Builder<DialogNeedOutMyPublichBinding>()
                .layoutId(R.layout.dialog_need_out_my_publich)
                .setCanceledOnTouchOutside(true)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogNeedOutMyPublichBinding>() {
                    @Override
                    public void getView(DialogNeedOutMyPublichBinding binding) {
                        binding.tvContent.setText("强制退会需要缴纳" + getForceExitDeductDiamond() + "钻石作为处罚，并且15天内无法再次加入工会");

                    }
                })
                .addClickViews(R.id.tv_cancel,
                        R.id.tv_confirm)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogNeedOutMyPublichBinding>() {
                    @Override
                    public void onClick(GeneralDialog dialog, DialogNeedOutMyPublichBinding binding, View clickView) {
                        switch (clickView.getId()) {
                            case R.id.tv_cancel:
                                deleteGuildMembers();
                                break;
                            case R.id.tv_confirm:
                                break;
                        }

                        dialog.dismiss();
                    }
                })
                .Build(this)
                .show();
    }

    /**
     * Calls the forced-leave endpoint for this guild. Code 4413 opens the recharge prompt and
     * keeps the screen open. Any other code shows the message and finishes. Transport errors only
     * show the message.
     */
    public void deleteGuildMembers() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("guild_id", guildId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteGuildMembersForceLeave(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                // 4413 is the one code this screen treats as a request to recharge, so it leads to
                // showNoMoneyDialog instead of closing.
                if (response.code == 4413) {
                    showNoMoneyDialog();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Response response) {

                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }
        }));
    }

    /**
     * Offers a recharge. Confirm opens RechargeActivity, cancel does nothing, and both dismiss the
     * dialog. The layout supplies all of the text, so getView is empty.
     */
    private void showNoMoneyDialog() {
        new GeneralDialog.Builder<DialogNoMoneyBinding>()
                .layoutId(R.layout.dialog_no_money)
                .setCanceledOnTouchOutside(true)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .intercept(new GeneralDialog.GeneralDialogEvent<DialogNoMoneyBinding>() {
                    @Override
                    public void getView(DialogNoMoneyBinding binding) {
                    }
                })
                .addClickViews(R.id.tv_cancel,
                        R.id.tv_confirm)
                .bindingCallbackClickOn(new GeneralDialog.OnBindingClickCallback<DialogNoMoneyBinding>() {
                    @Override
                    public void onClick(GeneralDialog dialog, DialogNoMoneyBinding binding, View clickView) {
                        switch (clickView.getId()) {
                            case R.id.tv_confirm:
                                // This activity stays on the back stack, so returning from
                                // recharge comes back to this guild screen.
                                RechargeActivity.startRechargeActivity(MyPublichManageActivity.this);
                                break;
                            case R.id.tv_cancel:
                                break;
                        }

                        dialog.dismiss();
                    }
                })
                .Build(this)
                .show();
    }


    /*****
     * type = 1 申请 type=2 解除
     *
     * @param guild_id
     * @param type
     */

    public void postGuildApplies(int guild_id, int type) {
        // Unlike the other requests, the parameters here travel as a JSON body. The sorted map,
        // including the header parameters, is serialized by Gson with the keys in alphabetical
        // order.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("type", type);
        mParams.put("guild_id", guild_id);
        HeadParamsUtils.setmParams(mParams);
        // Uses the two-argument create with the media type first. The charset in the media type
        // tells the server the JSON is UTF-8.
        RequestBody biddingRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postGuildApplies(biddingRequestBody), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                // Any reply, whatever its code, shows the message and closes the screen. Only
                // transport errors keep it open.
                ToastUtil.getInstance().show(response.getMsg());
                finish();
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    /**
     * Reads the forced-leave diamond penalty from the cached app init configuration. A missing
     * bean, a missing configure block or a zero value all return 0.
     */
    public int getForceExitDeductDiamond() {//强制退出罚款
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null) {
            if (SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null) {
                // The zero check matters only for readability: returning the stored value or 0
                // gives the same result when the value is 0.
                if (SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getForce_exit_deduct_diamond() != 0) {
                    return SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getForce_exit_deduct_diamond();
                }
            }
        }
        return 0;
    }

    /**
     * Follows the same lookup as getForceExitDeductDiamond for the joined_guild_exit_be_allow
     * setting. It falls back to 0 when anything along the chain is missing.
     */
    public int getJoinedGuildExitBeAllow() {
        if (SaveBeanUtils.getInstance().getAppInitInfoBean() != null) {
            if (SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure() != null) {
                if (SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getJoined_guild_exit_be_allow() != 0) {
                    return SaveBeanUtils.getInstance().getAppInitInfoBean().getConfigure().getJoined_guild_exit_be_allow();
                }
            }
        }
        return 0;
    }
}
