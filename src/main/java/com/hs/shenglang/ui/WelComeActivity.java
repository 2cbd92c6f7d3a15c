/*
 * Runs the app's launch flow. On a first run it fetches init info from the server and shows a
 * user-agreement dialog, and only agreement leads on to the permission check; later runs go
 * straight to that check. The check compares five runtime permissions and requests the missing
 * ones. If any are still missing, an explanation dialog lets the user continue anyway, which
 * persists an ignore flag, or open the settings page; isJumpToSetting then makes onResume run the
 * check again on return. Once permissions are settled or ignored, goLoginOrMain routes to login,
 * profile completion or IM auto-login, and IM login success opens MainActivity.
 */
package com.hs.shenglang.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.azhon.appupdate.utils.ApkUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.DialogUserTwoOperateBinding;
import com.hs.shenglang.interfaces.OnRoomMenuClickListener;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.base.NetworkConfig;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.server.OriServer;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.net.utils.OkHttp3Utils;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.login.PerfectInfoActivity;
import com.hs.shenglang.utils.HostUtils;
import com.hs.shenglang.utils.MD5Utils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.TimeUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.UserAgreeDialog;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.widget.GeneralDialog;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.braritec.permission.RequestPermissionExecutor;
import com.braritec.permission.SSPermission;
import com.braritec.permission.util.PermissionPageUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WelComeActivity extends AppCompatActivity {
    private static final String TAG = "WelComeActivity";
    private Activity context;

    /**
     * The permission explanation dialog. It is non-null once shown for the first time, which makes
     * checkPermissions re-show the dialog instead of asking the system again. It is dismissed and
     * cleared in onDestroy.
     */
    private GeneralDialog mPermissionDialog;
    private AppApi appApi;
    /**
     * Holds the init-info request subscription so onDestroy can dispose it and stop callbacks into
     * a destroyed activity.
     */
    private CompositeDisposable mDisposables;

    /**
     * Receives OpenInstall wake-up data for the launch intent (goLoginOrMain) and for later
     * intents (onNewIntent); it only logs the channel and bind data. Nulled in onDestroy.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString() + "---channelCode:" + channelCode+"---bindData:" + bindData);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the server configuration before the API object is built on the next line.
        setEnvironment();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // When the app is already running and the launcher re-delivers its intent with
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT, this extra instance finishes at once so the existing
        // task is shown and the launch flow does not run twice.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        }
        // Fire-and-forget: the token request's result is only logged, so the launch flow below
        // does not wait for it.
        getSign();
        //第一次安装 弹出App协议框
        boolean isFirstUserAgree = SPDeviceUtil.getInstance().getBool("is_first_user_agree", false);
        // The flag stays false until the user taps agree in the agreement dialog, so every launch
        // before that fetches init info and shows the dialog again.
        if (!isFirstUserAgree) {
            getInitInfo();
        } else {
            checkPermissions();
        }
    }

    /**
     * Builds the sign as an MD5 digest of the current time, formatted by
     * TimeUtils.getDayFormatTime3, followed by a fixed suffix, then GETs app_token.ys with it. The
     * sign changes whenever the formatted time string changes. Success and failure are only
     * logged.
     */
    private void getSign() {
        long loginTime = System.currentTimeMillis();
        String time = TimeUtils.getDayFormatTime3(loginTime);
        LogUtils.i(TAG,"APP_Token time :"+time);
        String sign = MD5Utils.digest(time + "APP_TOKEN_SALT_PLACEHOLDER");
        OkHttp3Utils.getInstance(this).doGet(HostUtils.getInstance().getUrl() + "app_token.ys?sign=" + sign, null, new OkHttp3Utils.NetCallback() {
            @Override
            public void onFailure(int errCode, String msg) {
                LogUtils.i(TAG,"APP_Token onFailure code:"+errCode+"--msg :"+msg);
            }

            @Override
            public void onSuccess(int code, String content) {
                LogUtils.i(TAG,"APP_Token onSuccess content:"+content);
            }
        });
    }

    private void setEnvironment() {
        NetworkConfig.getInstance().setServer(new OriServer());
    }

    /**
     * Whatever the outcome, the agreement dialog is shown. Only code 2000 yields a parsed bean;
     * onError and any other code pass null, so the user can still agree when the request fails.
     */
    private void getInitInfo() {
        mDisposables.add(RxUtils.rx(appApi.getInitInfo(), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG,"init,onError :"+response.msg);
                showUserAgreeDialog(null);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG,"init,onNext :"+response.data.toString());
                if(response.code==2000){
                    // Serialising the generic data back to JSON and parsing it turns it into the
                    // typed bean. The bean and the raw JSON are both saved before the dialog
                    // opens.
                    AppInitInfoBean bean = GsonTools.fromJson(new Gson().toJson(response.data), AppInitInfoBean.class);
                    LogUtils.i(TAG,"init,bean2 :"+bean);
                    SaveBeanUtils.getInstance().saveInitInfo(bean, new Gson().toJson(response.data));
                    showUserAgreeDialog(bean);
                }else{
                    showUserAgreeDialog(null);
                }

            }
        }));
    }

    /**
     * Tapping agree dismisses the dialog, starts the permission check and persists two flags:
     * is_first_user_agree, read in onCreate, and already_sign_the_agreement in the
     * sign_the_agreement preferences. Any other menu view opens the refusal prompt and leaves the
     * agreement dialog showing.
     */
    private void showUserAgreeDialog(AppInitInfoBean bean) {
        UserAgreeDialog userAgreeDialog = new UserAgreeDialog(this, bean);
        userAgreeDialog.setMenuClickListener(new OnRoomMenuClickListener() {
            @Override
            public void clickMenu(View view) {
                if (view.getId() == R.id.tv_agree) {
                    userAgreeDialog.dismiss();
                    checkPermissions();
                    SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
                    SharedPreferences sharedPreferences = getSharedPreferences("sign_the_agreement", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("already_sign_the_agreement", true).apply();
                } else {
                    showNoAgreeDialog(userAgreeDialog);
                }
            }
        });
        userAgreeDialog.show();
    }

    /**
     * A non-cancellable prompt. Exit dismisses the agreement dialog and then exits through
     * AppManager. The other button's callback is empty, so the agreement dialog stays underneath
     * and the user can choose again.
     */
    public void showNoAgreeDialog(UserAgreeDialog userAgreeDialog) {
        new ConfirmDialog.Builder()
                .setCancelable(false)
                .setTitle("提示")
                .setContentVisibility(View.VISIBLE)
                .setContent("为了您正常、安全的使用" + ApkUtil.getAppName(this) + "APP，您需要阅读并同意我们的隐私政策、用户协议，如果不同意，则无法正常使用" + ApkUtil.getAppName(this) + "APP")
                .setNegativeButton("退出App", new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        userAgreeDialog.dismiss();
                        AppManager.getAppManager().appExit();
                    }
                })
                .setPositiveButton("我知道了", new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {

                    }
                })
                .setPositiveButtonColor(getResources().getColor(R.color.statusBar))
                .getDefault(this)
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (context == null) {
            context = WelComeActivity.this;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * If the permission dialog is showing when the activity stops, for example because the user
     * left for the settings page, mark that the check must run again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isNeedCheck()) {
            isJumpToSetting = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check repeats only after onStop or the settings button set the flag.
        // checkPermissions clears it first, so one return triggers one check.
        if (isJumpToSetting) {
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismiss the dialog before the window goes away, dispose pending requests, then clear
        // queued handler messages and drop the wake-up adapter.
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
        if(mDisposables!=null){
            mDisposables.dispose();
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        wakeUpAdapter = null;
    }

    /**
     * 权限检查
     */
    private void checkPermissions() {
        // Cleared before anything else so that a later onResume does not repeat the check unless
        // the flag is set again.
        isJumpToSetting = false;
        if (!needRequestPermissions()) {
            //不需要权限 直接进入APP
            goLoginOrMain();
            return;
        }
        // Once the dialog exists, later checks rebuild and show it instead of prompting the system
        // again. Its text lists the permissions missing at that moment.
        if (mPermissionDialog != null) {
            showPermissionDialog();
        } else {
            // Only missing permissions are requested, in the order checked. For example, with both
            // storage permissions and phone state granted but location and audio missing, lacks
            // becomes [ACCESS_COARSE_LOCATION, RECORD_AUDIO].
            List<String> lacks = new ArrayList<>();
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                lacks.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                lacks.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                lacks.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                lacks.add(Manifest.permission.RECORD_AUDIO);
            }
            if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                lacks.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // needRequestPermissions returned true, which means isAllAllowedPermissions found a
            // permission missing, so normally at least one entry is requested here.
            requestLackPermissions(lacks.toArray(new String[0]));
        }
    }

    /**
     * 是否需要请求权限
     */
    private boolean needRequestPermissions() {
        // The continue-anyway button in the permission dialog sets this flag. Once it is true,
        // every later launch skips all permission checks.
        boolean ignoreLaunchPermissions = SPDeviceUtil.getInstance().getBool("ignore_launch_permissions", false);
        if (ignoreLaunchPermissions) {
            //关闭相关权限直接继续开启APP
            return false;
        }
        return !isAllAllowedPermissions();
    }

    /**
     * 所有权限开启了才允许进入APP
     */
    private boolean isAllAllowedPermissions() {
        //需要请求外部存储的读写权限
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // These five permissions must match the lists in checkPermissions and
            // showPermissionDialog; adding one means updating all three.
            return false;
        }
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return false;
        }
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            return false;
        }
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        return true;
    }

    /**
     * 请求权限
     */
    public void requestLackPermissions(String... permissions) {
        // Both callbacks return early while the activity is finishing. onGranted re-checks all
        // five permissions instead of trusting the granted list, because a partial grant still
        // leaves others missing. In that case, and on any denial, the explanation dialog is shown.
        SSPermission.requstPerminssion(this, new RequestPermissionExecutor() {
            @Override
            public void onGranted(List<String> granted) {
                if (isFinishing()) {
                    return;
                }
                if (isAllAllowedPermissions()) {
                    goLoginOrMain();
                } else {
                    showPermissionDialog();
                }
            }

            @Override
            public void onDenied(List<String> denied) {
                if (isFinishing()) {
                    return;
                }
                showPermissionDialog();
            }
        }, permissions);
    }

    /**
     * 判断是否有权限
     */
    private boolean hasPermission(String permission) {
        // True only when the permission is currently granted to this app.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限弹窗
     */
    private void showPermissionDialog() {
        // Returns early while the activity is finishing. Any previous dialog is dismissed before
        // being replaced, so only one is on screen. The text lists its sections in a different
        // order from the request order.
        if (isFinishing()) {
            return;
        }
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        StringBuffer buffer = new StringBuffer();
        // The content is HTML: <br> gives line breaks and <b> gives bold headings, rendered by
        // Html.fromHtml below. Each missing permission adds one heading plus one reason line.
        buffer.append("以下权限未启用，将导致示例应用无法正常提供服务。您可在设置应用-示例应用-权限中开启：");
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            buffer.append("<br><br><b>位置信息权限</b>");
            buffer.append("<br>用于根据您的位置为您推送订单，或自动填充发货地址等");
        }
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            buffer.append("<br><br><b>电话权限</b>");
            buffer.append("<br>用于读取设备信息、诊断问题、保障账号及交易安全等");
        }
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            buffer.append("<br><br><b>存储权限</b>");
            buffer.append("<br>用于本地记录APP运行所需的必要数据等");
        }
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            buffer.append("<br><br><b>音频</b>");
            buffer.append("<br>用于语音聊天的必要权限");
        }
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            buffer.append("<br><br><b>文件权限</b>");
            buffer.append("<br>用于本地读取音乐文件");
        }
        // A local reference to the activity, used by the click handler to call goLoginOrMain and
        // to open the permission page.
        WelComeActivity context = this;
        mPermissionDialog = new GeneralDialog.Builder<>()
                .layoutId(R.layout.dialog_user_two_operate)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .intercept((GeneralDialog.GeneralDialogEvent<DialogUserTwoOperateBinding>) viewBinding -> {
                    // Gives the dialog root a white background with rounded corners, and
                    // left-aligns the content text in normal weight so the multi-line HTML reads
                    // as a list.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    gradientDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.x23));
                    viewBinding.getRoot().setBackground(gradientDrawable);
                    viewBinding.tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    viewBinding.tvContent.setTypeface(null, Typeface.NORMAL);
                    viewBinding.tvContent.invalidate();
                    viewBinding.tvContent.setText(Html.fromHtml(buffer.toString()));
                    viewBinding.tvCancel.setText("仍然继续");
                    viewBinding.tvSure.setText("去开启");
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    // Continue anyway stores the ignore flag and proceeds with the launch. Go to
                    // enable sets isJumpToSetting so onResume checks again after the user returns
                    // from the permission page. Both paths dismiss the dialog.
                    if (view.getId() == R.id.tv_cancel) {
                        //关闭相关权限直接继续开启APP
                        SPDeviceUtil.getInstance().putBool("ignore_launch_permissions", true);
                        WalleChannelReader.getChannel(context);
                        context.goLoginOrMain();
                    } else if (view.getId() == R.id.tv_sure) {
                        isJumpToSetting = true;
                        new PermissionPageUtils(context).jumpPermissionPage();
                    }
                    dialog.dismiss();
                }).getDefault(this);
        mPermissionDialog.show();
    }

    /**
     * Set by onStop while the permission dialog shows, or by the settings button. Read by onResume
     * and cleared by checkPermissions.
     */
    private boolean isJumpToSetting = false;
    /**
     * Main-thread handler; onDestroy removes all of its pending callbacks and messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True only while the permission dialog exists and is on screen. onStop uses it to decide
     * whether to ask for a new check.
     */
    private boolean isNeedCheck() {
        return mPermissionDialog != null && mPermissionDialog.isShowing();
    }

    private void goLoginOrMain() {
        //获取唤醒参数
        OpenInstall.init(WelComeActivity.this);
        // Reads the wake-up data of the launch intent before routing, because the routes below
        // finish this activity.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfoBean();
        // No stored user or an empty token sends the user to login. Otherwise the member info
        // decides between profile completion and IM login.
        if (userInfoBean == null || TextUtils.isEmpty(UserInfoUtils.getInstance().getToken())) {
            LoginActivity.startLoginActivity(this);
            finish();
        } else {
            UserInfoBean.MemberBean memberBean = UserInfoUtils.getInstance().getMemberInfoBean();
            // A null member bean is not treated as unset gender, so it goes on to IM login.
            if (memberBean != null && memberBean.getGender()==0) {
                //性别未设置，跳转完善信息界面
                PerfectInfoActivity.startPerfectInfoActivity(this);
                finish();
            } else {
                imAutoLogin(userInfoBean);
            }
        }
    }

    /**
     * 网易im自动登录
     */
    public void imAutoLogin(UserInfoBean userInfoBean) {
        // The IM account and token come from the stored user's member data.
        String account = userInfoBean.getMember().getYunxin_account();
        String token = userInfoBean.getMember().getYunxin_token();
        Log.i(TAG, "account" + account);

        LoginInfo loginInfo = new LoginInfo(account, token);

        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        // MainActivity is started before finish so the task keeps an activity.
                        openMainActivity();
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.i(TAG, "登陆错误" + code);
                        // Code 302 only adds a log line; every failure, like any exception, goes
                        // to login and finishes.
                        if (code == 302) {
                            LogUtil.i(TAG, "账号密码错误");
                        }

                        LoginActivity.startLoginActivity(WelComeActivity.this);
                        finish();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtil.i(TAG, "登陆异常" + exception.getMessage());
                        LoginActivity.startLoginActivity(WelComeActivity.this);
                        finish();
                    }
                };
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }

    /**
     * Starts MainActivity without finishing this one; the caller calls finish afterwards.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // While this activity is alive, a new intent also gets its wake-up data read through the
        // same adapter.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }



}
