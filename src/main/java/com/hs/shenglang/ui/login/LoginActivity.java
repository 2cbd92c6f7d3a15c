/*
 * Runs a phone-number and SMS-code login screen. Text watchers on the phone and code fields turn
 * the get-code and login buttons on or off, with setLogingBtn deciding the login button. The
 * get-code button checks for an 11-digit phone number and posts an SMS request; on code 2000 it
 * starts a 60-second countdown. The login button posts mobile, sms_code and an invite id when one
 * is known; on success it saves the returned user data, logs into the NIM messaging service and
 * opens either the profile-completion screen or the main screen. An EventBus event named
 * action_host_url downloads a list of candidate host URLs and probes them one by one until one
 * answers "1"; the isDownLoad flag keeps this to one search at a time.
 */
package com.hs.shenglang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.App;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.ActivityLoginBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.net.utils.OkHttp3Utils;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.AppUtils;
import com.hs.shenglang.utils.CodeInputUtils;
import com.hs.shenglang.utils.DownloadUtil;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HostUtils;
import com.hs.shenglang.utils.LifeCycleCountDown;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.StringUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the click listener for its own back, get-code, login and clear views, all
 * routed through onClick.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, IPresenter> implements View.OnClickListener {

    /**
     * Built in initData from the shared Retrofit instance; it stays null until then.
     */
    private AppApi appApi;
    /**
     * Collects the login and SMS request subscriptions so onDestroy can dispose all of them at
     * once; created in initData.
     */
    private CompositeDisposable mDisposables;
    /**
     * Created on the first successful SMS request and reused after that, so only one timer ever
     * drives the get-code label.
     */
    private LifeCycleCountDown mCountDown;


    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * Delivered on the main thread. Only the event name "action_host_url" triggers work; any other
     * event is just logged. getEventName must not be null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "event name :" + event.getEventName());
        if (event.getEventName().equals("action_host_url")) {
            doDownloadHostUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops in-flight request callbacks from touching the binding or finishing
        // an activity that is already gone.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (mCountDown != null) {
            // Cancelling stops further ticks from updating views; nulling the field makes a later
            // startCountDown build a fresh timer.
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every clickable view uses this activity as its listener, so each view id needs a case in
        // onClick.
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        //登陆、获取验证码
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        //设置协议隐私
        setAgreeView();
        //输入框监听
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty phone text turns the get-code button on. Clearing the field also
                // hides the phone error and restores the normal background.
                String phoneText = s.toString();
                if (!TextUtils.isEmpty(phoneText)) {
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.black_444444));
                } else {
                    mBinding.llyPhoneError.setVisibility(View.GONE);
                    mBinding.llyPhone.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.grey));
                }
                // When the text is exactly 11 characters, any error that getCodeSuccess showed is
                // cleared, so typing the 11th digit removes a "length" error. A shorter, non-empty
                // input leaves an existing error in place.
                if (!TextUtils.isEmpty(phoneText) && phoneText.length() == 11) {
                    mBinding.llyPhoneError.setVisibility(View.GONE);
                    mBinding.llyPhone.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.black_444444));
                }
                // Both watchers call setLogingBtn, so the login button always reflects both fields
                // after any edit.
                setLogingBtn();
                // The clear icon appears only while the phone field has text; it is INVISIBLE
                // rather than GONE, so the layout does not shift.
                if (!TextUtils.isEmpty(phoneText)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the code clears the wrong-code error that doLogin shows, so the
                // error lasts only until the user types again.
                setLogingBtn();
                mBinding.llyCodeError.setVisibility(View.GONE);
                mBinding.llyCode.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
            }
        });

        mBinding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon only empties the phone field, so it is hidden while the code
                // field has focus; the next phone edit shows it again.
                if (hasFocus) {
                    mBinding.ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Enables the login button only when both fields are non-empty after trimming; for example, a
     * code of "  " counts as empty. doLogin itself checks the untrimmed text.
     */
    public void setLogingBtn() {
        String account = mBinding.etPhone.getText().toString().trim();
        String pwd = mBinding.etCode.getText().toString().trim();
        //判断电话号与验证码
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            mBinding.tvLogin.setBackgroundResource(R.drawable.corners_80_solid_main_color);
            mBinding.tvLogin.setTextColor(getResources().getColor(R.color.black_444444));
            mBinding.tvLogin.setEnabled(true);
        } else {
            mBinding.tvLogin.setBackgroundResource(R.drawable.corners_80_solid_grey_e7e8ed);
            mBinding.tvLogin.setTextColor(getResources().getColor(R.color.grey_8994a7));
            mBinding.tvLogin.setEnabled(false);
        }
    }

    /**
     * 设置隐私视图
     */
    private void setAgreeView() {
        // Holds two click rules, one for each bracketed keyword in the consent sentence.
        List<TextClickParam> list = new ArrayList<>(2);
        list.add(new TextClickParam.Builder()
                .keyword("《用户协议》")
                .color(Color.parseColor("#2C3546"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用户协议
                        AppInitInfoBean infoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        // Opens the page only when the saved init info has a non-empty base URL
                        // and a non-zero article id. The URL is the base string followed directly
                        // by the id, so a base of "…?id=" and an id of 12 give "…?id=12". In any
                        // other case the tap does nothing.
                        if (infoBean != null && infoBean.getConfigure() != null &&
                                !TextUtils.isEmpty(infoBean.getConfigure().getArticle_full_text_h5_url())
                                && infoBean.getArticle() != null
                                && infoBean.getArticle().getUser_agreement() != 0) {
                            String _url = infoBean.getConfigure().getArticle_full_text_h5_url() + infoBean.getArticle().getUser_agreement();
                            WebActivity.startWebActivity(LoginActivity.this, _url, "用户协议");
                        }
                    }
                })
                .build());
        list.add(new TextClickParam.Builder()
                .keyword("《隐私政策》")
                .color(Color.parseColor("#2C3546"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐私政策
                        AppInitInfoBean infoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        // Same checks and URL building as the user-agreement link, but using the
                        // privacy-policy article id.
                        if (infoBean != null && infoBean.getConfigure() != null &&
                                !TextUtils.isEmpty(infoBean.getConfigure().getArticle_full_text_h5_url())
                                && infoBean.getArticle() != null
                                && infoBean.getArticle().getPrivacy_policy() != 0) {
                            String _url = infoBean.getConfigure().getArticle_full_text_h5_url() + infoBean.getArticle().getPrivacy_policy();
                            WebActivity.startWebActivity(LoginActivity.this, _url, "隐私政策");
                        }
                    }
                })
                .build());
        // The keywords must appear in this sentence exactly as written, or the highlight and click
        // rules have nothing to match.
        StringUtil.textHighlight(mBinding.tvAgreement, "登录注册即同意《用户协议》《隐私政策》", list);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Despite its name, getCodeSuccess checks the number and sends the SMS request.
                getCodeSuccess();
                break;
            case R.id.tv_login://登陆
                doLogin();
                break;
            case R.id.iv_clear:
                // Emptying the field fires the phone watcher, which hides the clear icon, clears
                // the phone error and turns off both buttons.
                mBinding.etPhone.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * * 提交登录
     */
    private void doLogin() {
        String phone = mBinding.etPhone.getText().toString();
        String code = mBinding.etCode.getText().toString();
        // Each empty field stops the request with a toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance().show("请输入验证码");
            return;
        }
        // A TreeMap keeps the keys in sorted order; this is the map type that
        // HeadParamsUtils.setmParams takes.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("mobile", phone);
        params.put("sms_code", code);
        // 首次安装获取邀请码信息
        if (App.inviteMemberId.equals("")) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    // 获取渠道数据
                    appData.getChannel();
                    // 获取自定义数据
                    String bindData = appData.getData();
                    // The custom install data is expected to be a JSON object. channel_uid and
                    // invite_member_id are copied into App's static fields so later logins take
                    // the else branch. Malformed JSON is only printed and then ignored.
                    if (!TextUtils.isEmpty(bindData)) {
                        try {
                            JSONObject json = new JSONObject(bindData);
                            if (json.has("channel_uid")) {
                                App.channelUid = json.getString("channel_uid");
                            }
                            if (json.has("invite_member_id")) {
                                App.inviteMemberId = json.getString("invite_member_id");
                            }
                            // If the JSON has no invite_member_id key, the value put here is
                            // whatever App.inviteMemberId already held.
                            params.put("invite_member_id", App.inviteMemberId);
                            Log.d("OpenInstall", "login,getInstall : App.channelUid = " + App.channelUid + "，App.inviteMemberId" + App.inviteMemberId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } else {
            params.put("invite_member_id", App.inviteMemberId);
        }

        // The map is handed to HeadParamsUtils.setmParams before it is turned into the request
        // body.
        HeadParamsUtils.setmParams(params);
        // Gson writes the sorted map as a JSON object, sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // Adding the subscription to mDisposables lets onDestroy dispose it if the screen closes
        // mid-request.
        mDisposables.add(
                RxUtils.rx(LoginActivity.this, 2, appApi.postLogin(body),
                        new OnNextOnError<Response<JsonObject>>() {
                            @Override
                            public void onError(Response response) {
                                LogUtils.i(TAG, "onError :" + response.msg);
                                ToastUtil.getInstance().show(response.getMsg());
                            }

                            @Override
                            public void onNext(Response<JsonObject> response) {
                                // onNext receives server replies of any code; only 2000 counts as
                                // success, and every other code is handled in the else branch.
                                if (response.code == 2000) {
                                    LogUtils.i(TAG, "onNext :" + String.valueOf(response.data));
                                    // The raw data JSON is saved first and then read back as a
                                    // parsed UserInfoBean, so what follows uses the stored copy.
                                    if (response != null && !TextUtils.isEmpty(response.data.toString())) {
                                        //保存用户信息
                                        UserInfoUtils.getInstance().saveUserInfoData(response.data.toString());
                                    }
                                    UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfoBean();
                                    //登录成功，自动再登录IM
                                    imAutoLogin(userInfoBean);

                                    // A member gender of 0 is treated as an unfinished profile: an
                                    // OpenInstall registration is reported and the
                                    // profile-completion screen opens. Any other gender, or a
                                    // missing bean or member, goes to MainActivity.
                                    if (userInfoBean != null && userInfoBean.getMember() != null && userInfoBean.getMember().getGender() == 0) {
                                        //新用户注册
                                        OpenInstall.reportRegister();
                                        //没有填写信息
                                        PerfectInfoActivity.startPerfectInfoActivity(LoginActivity.this);

                                    } else {
                                        //已经填写好信息
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    }
                                    // Closing this screen on either path keeps back navigation
                                    // from returning to login.
                                    finish();
                                } else {
                                    // Only this exact server message turns on the inline code
                                    // error with a red border; any other failure message is shown
                                    // as a toast.
                                    if (response.getMsg().equals("验证码不正确")) {//显示报错的内容
                                        mBinding.llyCodeError.setVisibility(View.VISIBLE);
                                        mBinding.llyCode.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
                                    } else {
                                        ToastUtil.getInstance().show(response.getMsg());
                                    }
                                }
                            }
                        }));
    }

    /**
     * 登录成功自动登陆IM
     */
    public void imAutoLogin(UserInfoBean params) {
        // Reads the NIM account and token from the member section of the saved bean; params and
        // its member must not be null here.
        String account = params.getMember().getYunxin_account();
        String token = params.getMember().getYunxin_token();
        Log.i(TAG, "account" + account);
        //网易云信登录
        final LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.i(TAG, "登陆错误" + code);
                        // Code 302 is logged as a bad account or password. Every outcome is only
                        // logged and nothing is retried.
                        if (code == 302) {
                            LogUtil.i(TAG, "账号密码错误");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i(TAG, "登陆异常" + exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


    /**
     * 获取验证码
     */
    public void getCodeSuccess() {
        String phone = mBinding.etPhone.getText().toString();
        // An empty number returns silently; the button is already turned off in that state by the
        // phone watcher.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The length is checked before the format, so a 10-digit entry shows the length message
        // rather than the format one.
        if (phone.length() != 11) {
            mBinding.llyPhoneError.setVisibility(View.VISIBLE);
            mBinding.llyPhone.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
            mBinding.llyPhoneError.setText("手机号码长度不对");
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            mBinding.llyPhoneError.setVisibility(View.VISIBLE);
            mBinding.llyPhone.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9_stroke_red);
            mBinding.llyPhoneError.setText("手机号码有误");
            return;
        }
        mBinding.llyPhoneError.setVisibility(View.GONE);
        mBinding.llyPhone.setBackgroundResource(R.drawable.corners_80_solid_f6f7f9);
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", phone);
        // scene LOGIN goes to the SMS endpoint together with the number.
        map.put("scene", "LOGIN");
        HeadParamsUtils.setmParams(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mDisposables.add(
                RxUtils.rx(LoginActivity.this, 2, appApi.postSms(body),
                        new OnNextOnError<Response<JsonObject>>() {
                            @Override
                            public void onError(Response response) {
                                LogUtils.i(TAG, "onError :" + response.msg);
                                ToastUtil.getInstance().show(response.getMsg());
                            }

                            @Override
                            public void onNext(Response<JsonObject> response) {
                                LogUtils.i(TAG, "onNext :" + String.valueOf(response.data));
                                // The server message is shown as a toast for every reply; the
                                // countdown starts only on code 2000.
                                ToastUtil.getInstance().show(response.getMsg());
                                if (response.code == 2000) {
                                    startCountDown();
                                }
                            }
                        }));
    }


    /**
     * 验证码计时开始
     */
    private void startCountDown() {
        if (null == mCountDown) {
            // The timer runs for 60000 ms and ticks every 1000 ms.
            mCountDown = new LifeCycleCountDown(60 * 1000, 1000, new LifeCycleCountDown.OnCountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the partial second; for example, 59500 ms gives 59,
                    // shown as "59s". The %2d pads single digits, so 5 shows as " 5s".
                    int timeRemaining = (int) (millisUntilFinished / 1000);
                    mBinding.tvGetCode.setText(String.format(Locale.CHINA, "%2ds", timeRemaining));
                    // The button is turned off again on each tick, so it stays off even if a phone
                    // edit turned it back on during the countdown.
                    mBinding.tvGetCode.setEnabled(false);
                    // Passes the remaining seconds to CodeInputUtils, which has a finish call of
                    // its own below.
                    CodeInputUtils.getInstance().setCodeTickTime(timeRemaining);
                }

                @Override
                public void onFinishCountDown() {
                    // Resets the shared tick state first, then puts back the label and turns the
                    // button on for another request.
                    CodeInputUtils.getInstance().setCodeTickTimeFinish();
                    mBinding.tvGetCode.setText("发送验证码");
                    mBinding.tvGetCode.setEnabled(true);
                }
            });
        } else {
            // A reused timer is reset to the full 60 seconds before start, so a new request
            // restarts the count at 60.
            mCountDown.setMillisInFuture(60 * 1000);
        }
        mCountDown.start();
    }

    /**
     * True means no host search is running. doDownloadHostUrl sets it to false, and every end
     * point sets it back to true: download failure, empty file, empty list, a working host found,
     * or the list used up.
     */
    private boolean isDownLoad = true;

    private void doDownloadHostUrl() {
        // Repeat events during a running search are ignored because of this flag.
        if (isDownLoad) {
            isDownLoad = false;
            DownloadUtil.get().download(new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LogUtils.i(TAG, "下载成功");
                    // The downloaded file is read as text and parsed as a JSON array of URL
                    // strings.
                    String content = DownloadUtil.readTxtFile();
                    LogUtils.i(TAG, "content :" + content);
                    if (!TextUtils.isEmpty(content)) {
                        List<String> urls = GsonTools.getJsonList(content, String.class)
                        ;
                        // A null or empty list ends the search at once and sets the flag back to
                        // true.
                        if (urls != null && urls.size() > 0) {
                            getUsefulHostUrl(urls);
                        } else {
                            isDownLoad = true;
                        }
                    } else {
                        isDownLoad = true;
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    LogUtils.i(TAG, progress + "%");
                }

                @Override
                public void onDownloadFailed() {
                    LogUtils.i(TAG, "下载失败");
                    isDownLoad = true;
                }
            });
        }
    }


    /**
     * 再请求域名创建好的链接
     * 测试当前域名是否可用
     *
     * @param urls 测试url地址
     */
    public void getUsefulHostUrl(List<String> urls) {
        // Probes the first URL by adding a fixed path to it and sending a GET request. If the
        // request fails, the body is empty, or the body is anything other than "1", that URL is
        // removed from the given list and the method calls itself on the rest. For example, with
        // ["a","b"], a failure on "a" leaves ["b"]; if "b" then returns "1", the host becomes
        // "b/". The caller's list is used up in place.
        if (urls != null && urls.size() > 0) {
            String urlFirst = urls.get(0) + "/e235f72cf68eb333.txt";
            LogUtils.i(TAG, "urlFirst :" + urlFirst);
            OkHttp3Utils.getInstance(LoginActivity.this).doGet(urlFirst, null, new OkHttp3Utils.NetCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.i(TAG, "onFailure code:" + code + "--msg :" + msg);
                    urls.remove(0);
                    getUsefulHostUrl(urls);
                }

                @Override
                public void onSuccess(int code, String content) {
                    LogUtils.i(TAG, "onSuccess content:" + content);
                    if (!TextUtils.isEmpty(content)) {
                        if (content.equals("1")) {
                            // The trailing slash is added here, so HostUtils receives the base
                            // with a closing slash.
                            String usefulHostUrl = urls.get(0) + "/";
                            LogUtils.i(TAG, "usefulHostUrl:" + usefulHostUrl);
                            HostUtils.getInstance().setUrl(usefulHostUrl);
                            isDownLoad = true;
                        } else {
                            urls.remove(0);
                            getUsefulHostUrl(urls);
                        }
                    } else {
                        urls.remove(0);
                        getUsefulHostUrl(urls);
                    }
                }
            });
        } else {
            // Reached when every candidate has failed or the list was empty; the flag is set back
            // to true so the next event can search again.
            isDownLoad = true;
        }
    }
}
