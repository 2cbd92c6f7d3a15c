/*
 * Runs the teenager-mode screen, which shows whether the mode is on and offers a single button to
 * switch it, with the current mode read once from the launching intent. The button opens a
 * password dialog. The password is then sent to one of two endpoints. When setting the password
 * succeeds, the page switches in place to its locked "mode on" state. When deleting the password
 * succeeds, the member profile is fetched again and saved before the page closes. All requests are
 * collected in one CompositeDisposable, which is disposed when the activity is destroyed.
 */
package com.hs.shenglang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityYoungModeBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.InputPassDialog;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YoungModeActivity extends BaseActivity<ActivityYoungModeBinding, IPresenter> implements View.OnClickListener {
    /**
     * 0 means the mode is off and 1 means it is on; no other value is checked.
     */
    private int teenagerMode;
    /**
     * When false, the title back arrow is hidden and the system back key is ignored, so the user
     * cannot leave while the mode is on.
     */
    private boolean isCanBack = true;
    /**
     * Created in initData, so every request method below depends on initData having run first.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;

    /**
     * The mode is passed as an int extra; if the caller omits it, initData reads it as 0, which is
     * treated as off.
     */
    public static void startYoungModeActivity(Context mContext, int teenagerMode) {
        Intent intent = new Intent(mContext, YoungModeActivity.class);
        intent.putExtra("teenagerMode", teenagerMode);
        mContext.startActivity(intent);
    }


    /**
     * Builds the API client and the disposable container before reading the mode, because the
     * click handler and the request methods both rely on them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("青少年模式");
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        ((ActivityYoungModeBinding) mBinding).tvBtnMode.setOnClickListener(this);
        teenagerMode = getIntent().getIntExtra("teenagerMode", 0);
        // Only an incoming 1 locks the page; for 0 the default layout, which shows the "off"
        // state, stays as it is.
        if (teenagerMode == 1) {
            isCanBack = false;
            setNoBack();
            setOpenPageStatus();
        }
    }

    /**
     * Switches the layout to the "mode on" look by changing the status image, swapping the texts
     * and hiding the second content block; nothing ever switches it back, because this page only
     * leaves that state by finishing.
     */
    private void setOpenPageStatus() {
        ((ActivityYoungModeBinding) mBinding).ivStatus.setImageResource(R.mipmap.young_img_close);
        ((ActivityYoungModeBinding) mBinding).tvContent1.setText("在青少年模式中，您将无法使用本平台核心功");
        ((ActivityYoungModeBinding) mBinding).llyContent2.setVisibility(View.GONE);
        ((ActivityYoungModeBinding) mBinding).tvBtnMode.setText("关闭青少年模式");
        ((ActivityYoungModeBinding) mBinding).tvModeTitle.setText("青少年模式已开启");
    }

    /**
     * Disposing cancels any pending request, so its callbacks cannot update views or call finish
     * on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn_mode) {
            // Both branches build the same dialog and pass it the current mode, so the mode is the
            // only input that differs between them.
            if (teenagerMode == 0) {
                InputPassDialog inputPassDialog = new InputPassDialog(this, teenagerMode);
                inputPassDialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View view) {
                        // Only the "forget" entry is handled here; it opens the reset-password
                        // screen and leaves this page on the back stack.
                        if (view.getId() == R.id.lly_forget) {
                            ResetYoungModePassActivity.startResetYoungModePassActivity(YoungModeActivity.this);
                        }
                    }
                });
                inputPassDialog.show();
            } else {
                InputPassDialog inputPassDialog = new InputPassDialog(this, teenagerMode);
                inputPassDialog.setMenuClickListener(new OnRoomMenuClickListener() {
                    @Override
                    public void clickMenu(View view) {
                        if (view.getId() == R.id.lly_forget) {
                            ResetYoungModePassActivity.startResetYoungModePassActivity(YoungModeActivity.this);
                        }
                    }
                });
                inputPassDialog.show();
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the arrow keeps its space and the title does not shift.
     */
    public void setNoBack() {
        if (!isCanBack) {
            titleBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * While the page is locked, the back press is dropped rather than passed to the superclass.
     */
    @Override
    public void onBackPressed() {
        if (isCanBack) {
            super.onBackPressed();
        }
    }

    /**
     * Sends the password as a JSON body. On code 2000 it updates the mode field, the back lock and
     * the layout together, so the page ends in the same state as one opened with mode 1.
     */
    public void postGuildApplies(String password) {
        // A TreeMap keeps its keys in sorted order, and Gson writes map entries in iteration
        // order, so the JSON fields always appear in that order.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("password", password);
        HeadParamsUtils.setmParams(mParams);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postTeenagerPassword(body), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    teenagerMode = 1;
                    isCanBack = false;
                    setNoBack();
                    setOpenPageStatus();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Unlike postGuildApplies, this sends the map directly to the API method instead of as a JSON
     * body. On code 2000 it refreshes the profile rather than updating the page.
     */
    public void deleteTeenagerPassword(String password) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("password", password);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.deleteTeenagerPassword(mParams), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    getUserInfo();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Fetches the member by the stored member id and saves the returned JSON. Every path,
     * including errors and non-2000 codes, ends in finish, so turning the mode off always closes
     * the page.
     */
    private void getUserInfo() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        int userId = UserInfoUtils.getInstance().getMemberId();
        mParams.put("member_id", userId);
        HeadParamsUtils.setmParams(mParams);
        mDisposables.add(RxUtils.rx(this, 2, appApi.getUserInfo(userId,mParams), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                finish();
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                if (response.code == 2000) {
                    LogUtils.i(TAG, "getUserInfo onNext :" + response.data.toString());
                    if (response != null && !TextUtils.isEmpty(response.data.toString())) {
                        // The member data is saved before the success toast and before finish, so
                        // the next screen reads the updated profile.
                        UserInfoUtils.getInstance().saveMemberData(response.data.toString());
                        ToastUtil.getInstance().showAsCenter("关闭青少年模式成功");
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_young_mode;
    }

    /**
     * Returns true so the base class provides the title bar that initData and setNoBack use
     * through titleBinding.
     */
    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
