/*
 * Hosts an HTML game page in a bottom dialog's WebView and bridges it to the native app. The page
 * calls the object registered as SLJS: data requests (token, game start, records) become network
 * calls, and each Response is serialized and handed back by loading window.sl.callback(cbName,
 * json). Menu clicks open native screens or look up a room, and share requests go to the host
 * listener before share parameters are fetched. All subscriptions are collected in one
 * CompositeDisposable, and the host must call setCallback before the page sends menu or share
 * events, since both handlers invoke the listener directly.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.bean.ShareParamsBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.databinding.DialogWebviewGameBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.my.FAFActivity;
import com.hs.shenglang.ui.my.KnapsackActivity;
import com.hs.shenglang.ui.my.ProveResultActivity;
import com.hs.shenglang.ui.my.RealProveActivity;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.my.wallet.MyWalletActivity;
import com.hs.shenglang.ui.my.wallet.RechargeActivity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.web.SlJavascriptInterface;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏弹窗
 */
public class WebGameDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getName();
    private DialogWebviewGameBinding mBinding;
    /**
     * Collects the subscription of every network call started by this dialog's helper methods.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    private Activity activity;
    /**
     * The constructor overwrites this with its url argument before calling loadUrl.
     */
    private String game_url = "https://www.baidu.com/";
    private static WebGameDialog thisDialog;
    /**
     * Host listener told about each menu click and share request; it is set through setCallback,
     * not the constructor.
     */
    private OnRoomMenuClickListener callback;
    /**
     * Filled from the online-service lookup; it keeps its previous value (initially null) when a
     * response carries no customer_id.
     */
    private String customer_id;

    /**
     * Inflates the layout, configures the WebView, registers the JavaScript bridge and starts
     * loading url, so the page can start calling the bridge before show() is called.
     */
    public WebGameDialog(Activity context, String url) {
        super(context);
        this.activity=context;
        this.game_url = url;
        setContentView(R.layout.dialog_webview_game);
        mBinding = (DialogWebviewGameBinding) viewDataBinding;

        mDisposables = new CompositeDisposable();

        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        // Color 0 is fully transparent, so the area the page leaves unpainted shows what is behind
        // the dialog.
        mBinding.gameWebview.setBackgroundColor(0);
        mBinding.gameWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mBinding.gameWebview.setVerticalScrollBarEnabled(false);
        mBinding.gameWebview.getSettings().setSupportZoom(false);
        mBinding.gameWebview.getSettings().setSaveFormData(false);
        mBinding.gameWebview.getSettings().setSavePassword(false);
        mBinding.gameWebview.getSettings().setDomStorageEnabled(true);
        // JavaScript must stay enabled, since both the SLJS bridge and the javascript: callback
        // URLs used below depend on it.
        mBinding.gameWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.gameWebview.getSettings().setBuiltInZoomControls(false);
        mBinding.gameWebview.getSettings().setSupportZoom(false);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        mBinding.gameWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this listener to page scripts as the global SLJS object; each overridden method
        // below is entered from the page.
        mBinding.gameWebview.addJavascriptInterface(new SlJavascriptInterface(new SlJavascriptInterface.WebListener() {


            @Override
            public void getData(int type, String jsonStr) {
                Log.i(TAG, "getToken,body"+type+"--"+jsonStr);

                String jsCbName="";
                try {
                    JSONObject jsonObject=new JSONObject(jsonStr);
                    jsCbName=jsonObject.getString("cbName");
                    if(type==SlJavascriptInterface.GetToken){
                        // get plus string concatenation accepts game_id as either a JSON number or
                        // a string, e.g. 12 becomes "12".
                        String game_id=""+jsonObject.get("game_id");
                        getToken(jsCbName,game_id);
                    }else if(type==SlJavascriptInterface.StartGame){
                        String game_id=""+jsonObject.get("game_id");
                        String game_scene=jsonObject.getString("game_scene");
                        String num=jsonObject.getString("num");
                        startGame(jsCbName,game_id,game_scene,num);

                    }else {
                        String game_id=""+jsonObject.get("game_id");
                        String type_str=jsonObject.getString("type");
                        String page=jsonObject.getString("page");
                        String page_size=jsonObject.getString("page_size");
                        gameRecord(jsCbName,game_id,type_str,page,page_size);
                    }
                }catch (JSONException jsonException){
                    jsonException.printStackTrace();


                    // Answers with a fixed error envelope (code 4304, a constant timestamp) whose
                    // msg ends with the raw request JSON; JSONObject.quote escapes both strings so
                    // they form valid JavaScript string literals.
                    mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(jsCbName)+","+ "{ \"data\": {}, \"code\": 4304, \"msg\": "+JSONObject.quote("客户度获取参数错误"+jsonStr)+", \"timestamp\": 1633709380 }"+")");

                }
            }

            @Override
            public void close() {
                Log.i(TAG, "关闭");
                // Lets the page close its own dialog.
                dismiss();
            }

            @Override
            public void menuDidClick(String jsonStr) {//菜单点击
                String memberId="";
                String  roomId="";
                String  id="";
                try {
                    JSONObject jsonObject=new JSONObject(jsonStr);
                    String type=jsonObject.getString("type");
                    if(jsonObject.has("member_id"))
                        memberId=jsonObject.getString("member_id");

                    if(jsonObject.has("room_id"))
                        roomId=jsonObject.getString("room_id");

                    if(jsonObject.has("id"))
                        id=jsonObject.getString("id");

                    LogUtils.i(TAG,"member_id :"+memberId+"--room_id :"+roomId+"--id :"+id);

                    // HOME, MESSAGE and MY select main tabs 0, 2 and 3 through setMainFragmentTab.
                    if(type.equals("HOME")){//首页
                        setMainFragmentTab(activity,0);
                    }else if(type.equals("PACKET")){//我的背包
                        KnapsackActivity.startKnapsackActivity(activity);
                    }else if(type.equals("RANKING")){//排行榜
                        RankingActivity.startRankingActivity(activity,0);
                    }else if(type.equals("LOGIN")){//登录
                        LoginActivity.startLoginActivity(activity);
                        // The hosting activity is finished right after login starts, so it is not
                        // left underneath the login screen.
                        activity.finish();
                    }else if(type.equals("DYNSMIC")){//用户动态
                        // member_id takes precedence over id; e.g. {"member_id":"7","id":"9"}
                        // opens user 7, and with neither a toast is shown.
                        if(!TextUtils.isEmpty(memberId)){
                            UserCenter3Activity.startUserCenterActivity(activity,Integer.valueOf(memberId));
                        }else if(!TextUtils.isEmpty(id)){
                            UserCenter3Activity.startUserCenterActivity(activity,Integer.valueOf(id));
                        }else{
                            ToastUtil.getInstance().showAsCenter("获取动态id为空");
                        }

                    }else if(type.equals("ROOM")){//房间
                        // room_id wins over id the same way; the room is fetched first so a
                        // password-protected room can prompt before entry.
                        if(!TextUtils.isEmpty(roomId)){
                            getRoomDetail(Integer.valueOf(roomId));
                        }else if(!TextUtils.isEmpty(id)){
                            getRoomDetail(Integer.valueOf(id));
                        }else{
                            ToastUtil.getInstance().showAsCenter("获取房间id为空");
                        }

                    }else if(type.equals("MESSAGE")){//消息
                        setMainFragmentTab(activity,2);
                    }else if(type.equals("MY")){//我的
                        setMainFragmentTab(activity,3);
                    }else if(type.equals("WALLET")){//我的钱包
                        MyWalletActivity.startMyWalletActivity(activity);
                    }else if(type.equals("ONLINE_SERVICE")) {//在线客服
                        getServiceId();
                    }else if(type.equals("TOPUP")) {//充值页面
                        RechargeActivity.startRechargeActivity(activity);
                    }else if(type.equals("GUILD")) {//厅管页面
                        // A nonzero guild_id opens that guild's management screen and 0 opens the
                        // join screen; with no cached member info nothing opens.
                        UserInfoBean.MemberBean memberInfoBean= UserInfoUtils.getInstance().getMemberInfoBean();
                        if(memberInfoBean!=null){
                            int guild_id=memberInfoBean.getGuild_id();
                            if(guild_id!=0){
                                MyPublichManageActivity.startMyPublichManageActivity(activity,guild_id,1);
                            }else{
                                JoinPublichActivity.startJoinPublichActivity(activity);
                            }
                        }

                    }else if(type.equals("FRIEND")) {//好友列表
                        if(UserInfoUtils.getInstance().getMemberInfoBean()!=null){
                            // FRIEND, FOLLOW and FAN open the same screen with modes 1, 2 and 3,
                            // each passing the matching count from the cached member info.
                            FAFActivity.startFAFActivity(activity, 1,UserInfoUtils.getInstance().getMemberInfoBean().getFriend_num());
                        }

                    }else if(type.equals("FOLLOW")) {//关注列表
                        if(UserInfoUtils.getInstance().getMemberInfoBean()!=null){
                            FAFActivity.startFAFActivity(activity,2,UserInfoUtils.getInstance().getMemberInfoBean().getFollow_num());
                        }

                    }else if(type.equals("FAN")) {//粉丝列表
                        if(UserInfoUtils.getInstance().getMemberInfoBean()!=null){
                            FAFActivity.startFAFActivity(activity, 3,UserInfoUtils.getInstance().getMemberInfoBean().getFans_num());
                        }

                    }else if(type.equals("CERTIFICATION")) {//实名认证
                        if(UserInfoUtils.getInstance().getMemberInfoBean()!=null){
                            // realname_status 1 shows the verification result; any other status
                            // opens the verification form.
                            if(UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status()==1){
                                ProveResultActivity.startProveResultActivity(activity);
                            }else{
                                RealProveActivity.startRealProveActivity(activity);
                            }

                        }
                    }
                    // Runs after every type, handled or not, passing empty strings for absent ids,
                    // so the host can react as well.
                    callback.toView(type,memberId,roomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void share(String jsonStr) {

                try {
                    JSONObject jsonObject=new JSONObject(jsonStr);
                    String title=jsonObject.getString("title");
                    String shareString=jsonObject.getString("desc");
                    String imageUrl=jsonObject.getString("image");
                    String targetUrl=jsonObject.getString("link");
                    callback.toShare(title,shareString,imageUrl,targetUrl);

                    getShareData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }



        }),"SLJS");
        mBinding.gameWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.gameWebview.requestFocus(View.FOCUS_DOWN);
        mBinding.gameWebview.loadUrl(game_url);

    }

    /**
     * Switches the tab on the MainActivity found by AppManager; when the calling activity is a
     * different one, activities above MainActivity are popped so the tab is visible. If no
     * MainActivity is found, nothing changes.
     */
    private void setMainFragmentTab(Activity activity,int index){
        Activity mainActivity=AppManager.getAppManager().findActivity(MainActivity.class);
        if(mainActivity instanceof MainActivity){
            ((MainActivity) mainActivity).setCheckedFragment(index);
            LogUtils.i(TAG,"activity :"+activity);
            if(activity instanceof MainActivity){
                LogUtils.i(TAG,"activity instanceof MainActivity :");
            }else{
                LogUtils.i(TAG,"activity not instanceof MainActivity :");
                AppManager.getAppManager().popUntilActivity(MainActivity.class);
            }

        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void onWebBack(){
        // Moves the WebView back one history entry; the dialog itself is left open.
        mBinding.gameWebview.goBack();
    }

    /**
     * Fetches room detail by id. On code 2000 the data is parsed into RoomDetailBean: has_pass 1
     * prompts for a password and defers entry to checkRoomPassword, any other value opens the room
     * at once. Other codes and errors show the server message.
     */
    private void getRoomDetail(int roomId){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomId);
        // HeadParamsUtils adds its common parameters into the same sorted map before the request
        // is built.
        HeadParamsUtils.setmParams(mParams);

        Observable<Response> roomDefaultPage=appApi.getRoomDetail(roomId,mParams);
        mDisposables.add(RxUtils.rx(roomDefaultPage, new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG,"获取房间信息,onError :"+response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG,"获取房间信息,onNext :"+response.code+response.msg+response.data.toString());
                if(response.code==2000){
                    // response.data is an untyped object, so it is turned back into JSON and
                    // parsed again as RoomDetailBean.
                    final RoomDetailBean roomInfobean= GsonTools.fromJson(new Gson().toJson(response.data),RoomDetailBean.class);
                    if(roomInfobean!=null){
                        if(roomInfobean.getHas_pass()==1){
                            RoomPasswordDialog passwordDialog=new RoomPasswordDialog(activity);
                            passwordDialog.setDialogTitle("输入房间密码");
                            passwordDialog.setOnConfirmistener(new RoomPasswordDialog.OnConfirmistener() {
                                @Override
                                public void onSucess(String value) {
                                    // The prompt is dismissed before verification, so a wrong
                                    // password leaves only a toast and the user must open the room
                                    // again.
                                    passwordDialog.dismiss();
                                    checkRoomPassword(roomInfobean,value);

                                }
                            });
                            passwordDialog.show();
                        }else{
                            RoomActivity.startRoomActivity(getContext(),roomInfobean);
                        }
                    }

                }else{
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }
    /**
     * Sends the room id and entered password; code 2000 enters the room with the detail fetched
     * earlier, and any other code or an error shows the server message.
     */
    public void checkRoomPassword(final RoomDetailBean roomInfobean, String value){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", roomInfobean.getId());
        mParams.put("password", value);
        HeadParamsUtils.setmParams(mParams);

        Observable<Response> checkRoomPassword=appApi.checkRoomPassword(mParams);
        mDisposables.add(RxUtils.rx(checkRoomPassword, new OnNextOnError<Response>() {

            @Override
            public void onError(Response t) {
                ToastUtil.getInstance().showAsCenter(t.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if(response.code==2000){
                    RoomActivity.startRoomActivity(getContext(),roomInfobean);

                }else{
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }

    /**
     * 获取客服Id
     */
    private void getServiceId(){
        // Looks up the support account and opens a peer chat with it. The chat opens for every
        // onNext: with an empty hint on code 2000, otherwise with the server message as the hint.
        mDisposables.add(RxUtils.rx(activity, 2, RetrofitHelper.getInstance()
                .create(AppApi.class).getOnlineServiceId(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                com.tencent.mars.xlog.Log.i(TAG, "getOnlineServiceId,onError"+response.code+"msg:"+response.msg);
            }

            @Override
            public void onNext(Response response) {
                com.tencent.mars.xlog.Log.i(TAG, "getOnlineServiceId,next"+response.code+"---:"+response.data+"---"+response.msg.toString());

                try {
                    // data is re-serialized so org.json can test for customer_id without a bean
                    // class.
                    JSONObject jsonObject=new JSONObject(new Gson().toJson(response.data));
                    if(jsonObject.has("customer_id"))
                        customer_id=jsonObject.getString("customer_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                com.tencent.mars.xlog.Log.i(TAG, "客服"+customer_id+"提示语"+(response.code==2000?"":response.msg.toString()));
                CustomP2PMessageActivity.start(activity,"在线客服", customer_id, (response.code==2000?"":response.msg.toString()), null, new DefaultP2PSessionCustomization(), null);

            }
        }));
    }


    /**
     * Posts game_id plus the common parameters as a JSON body and forwards the whole Response,
     * success or error, to the page callback named cbName; the page reads code itself, since
     * nothing here checks it.
     */
    private void getToken(String cbName,String game_id){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("game_id", game_id);
        HeadParamsUtils.setmParams(mParams);
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String json = new Gson().toJson(mParams);
        RequestBody body = RequestBody.create(JSON, json);
        LogUtils.i(TAG,"getToken,body :"+json);
        Observable<Response> getWebGameUserInfo=appApi.getWebGameUserInfo(body);
        mDisposables.add(RxUtils.rx(getWebGameUserInfo, new OnNextOnError<Response>() {

                    @Override
                    public void onError(Response t) {
                        LogUtils.i(TAG,"getToken,onError :"+t.msg);
                        // cbName is quoted into a string argument, while the serialized Response
                        // is inserted unquoted as a JavaScript object literal.
                        mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(t)+")");
                    }

                    @Override
                    public void onNext(Response response) {
                        LogUtils.i(TAG,cbName+"getToken,onNext :"+GsonTools.toJson(response));
                        mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(response)+")");
                    }
                }));
    }

    /**
     * Same round trip as getToken, with game_id, game_scene and num in the JSON body; num stays
     * the string read from the page.
     */
    private void startGame(String cbName,String game_id,String game_scene,String num){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("game_id", game_id);
        mParams.put("game_scene", game_scene);
        mParams.put("num", num);
        HeadParamsUtils.setmParams(mParams);
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String json = new Gson().toJson(mParams);
        RequestBody body = RequestBody.create(JSON, json);
        LogUtils.i(TAG,"startGame,body :"+json);
        Observable<Response> startGame=appApi.getWebStartGame(body);
        mDisposables.add(RxUtils.rx(startGame, new OnNextOnError<Response>() {

            @Override
            public void onError(Response t) {
                LogUtils.i(TAG,"startGame,onError :"+t.msg);
                mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(t)+")");
            }

            @Override
            public void onNext(Response response) {

                LogUtils.i(TAG,cbName+"startGame,onNext.tostring :"+GsonTools.toJson(response));
                mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(response)+")");
            }
        }));
    }

    /**
     * Unlike getToken and startGame, hands the parameter map straight to the API method instead of
     * a JSON body; the reply reaches cbName the same way.
     */
    private void gameRecord(String cbName,String game_id,String type,String page,String page_size){
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("game_id", game_id);
        mParams.put("type", type);
        mParams.put("page", page);
        mParams.put("page_size", page_size);
        HeadParamsUtils.setmParams(mParams);
        Observable<Response> startGame=appApi.getWebGameProduct(mParams);
        mDisposables.add(RxUtils.rx(startGame, new OnNextOnError<Response>() {

            @Override
            public void onError(Response t) {
                LogUtils.i(TAG,"gameRecord,onError :"+t.msg);
                mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(t)+")");
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG,cbName+"gameRecord,onNext.tostring :"+GsonTools.toJson(response));
                mBinding.gameWebview.loadUrl("javascript:window.sl.callback("+JSONObject.quote(cbName)+","+GsonTools.toJson(response)+")");
            }
        }));
    }

    /**
     * 获取分享参数
     */
    private void getShareData() {
        // Fetches share parameters; on code 2000 with non-empty data it opens RoomShareDialog
        // labelled with the member's UID, and other codes show the server message.
        mDisposables.add(RxUtils.rx(activity, 2, RetrofitHelper.getInstance()
                .create(AppApi.class).getShareParams(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // Data whose string form is empty skips the dialog without any message.
                    if (!TextUtils.isEmpty(response.data.toString())) {
                        String json = new Gson().toJson(response.data);

                        LogUtils.i(TAG, "onNext tojson:" + json);

                        ShareParamsBean bean = GsonTools.fromJson(json, ShareParamsBean.class);
                        RoomShareDialog roomShareDialog = new RoomShareDialog(activity,bean);
                        roomShareDialog.setIdContent("ID :"+UserInfoUtils.getInstance().getMemberUId());
                        roomShareDialog.show();
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));

    }

    /**
     * Must be called before the page sends menu or share events.
     */
    public void setCallback(OnRoomMenuClickListener callback) {
        this.callback = callback;
    }

    /**
     * toShare receives the page's four share fields; toView receives every menu type with member
     * and room ids, empty when absent.
     */
    public interface OnRoomMenuClickListener {
        void toShare(String title,String desc,String image, String link);
        void toView(String Type,String member_id, String room_id);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
