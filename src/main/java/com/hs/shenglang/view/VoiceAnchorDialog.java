/*
 * Offers actions on one member of a voice room: put them on a mic seat, make them a room manager
 * or remove them from the room, plus a cancel button. The constructor copies the room id, the
 * member id taken from the GuessLikeBean and the mic index, then binds each button to one request
 * method. Each request builds a sorted parameter map with the room and member ids and passes it to
 * HeadParamsUtils.setmParams. It then sends the map through AppApi and, on code 2000, closes the
 * dialog with a message.
 */
package com.hs.shenglang.view;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.GuessLikeBean;
import com.hs.shenglang.databinding.DialogVoiceAnchorBinding;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.RxUtils;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoiceAnchorDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogVoiceAnchorBinding mBinding;
    private String TAG = "VoiceAnchorDialog";
    private Activity mActivity;
    private CompositeDisposable mDisposables;
    private int mRoomId;
    private AppApi appApi;
    private int mMemberId;
    /**
     * Seat index as given by the caller; putUpMic sends it plus one.
     */
    private int mMicNum;

    public VoiceAnchorDialog(Activity context, int mRoomId, GuessLikeBean mGuessLikeBean, int mMicNum) {
        super(context);
        setContentView(R.layout.dialog_voice_anchor);
        mBinding = (DialogVoiceAnchorBinding) viewDataBinding;
        this.mRoomId = mRoomId;
        this.mMemberId = mGuessLikeBean.getMember_id();
        this.mMicNum = mMicNum;
        this.mActivity = context;
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);

        // The title embeds the member's nickname taken from the suggestion bean.
        mBinding.tvTitle.setText("你要对" + mGuessLikeBean.getMember_nickname() + "做什么");

        mBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvVoiceAnahor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上麦
                putUpMic();
            }
        });
        // This button always sends member type 2, while setRoomManager itself accepts any type.
        mBinding.tvSetManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设为管理员
                setRoomManager(mMemberId, 2);
            }
        });
        // Removal goes through postBan with the operate type BAN.
        mBinding.tvOutRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //踢人
                postBan(mMemberId, "BAN");
            }
        });
    }

    private void setRoomManager(int memberId, int memberType) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", mRoomId);
        mParams.put("member_id", memberId);
        mParams.put("member_type", memberType);
        HeadParamsUtils.setmParams(mParams);
        // Serialised as JSON with its keys in sorted order because the map is a TreeMap.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.changeRoomInfo(body), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "任命操作,onNext :" + response.code + response.data.toString());
                // A non-2000 code shows its message and leaves the dialog open.
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    dismiss();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "任命操作,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }
        }));
    }

    private void postBan(int memberId, String type) {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", mRoomId);
        mParams.put("member_id", memberId);
        mParams.put("operate_type", type);
        HeadParamsUtils.setmParams(mParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postBan(body), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "禁麦踢人,onNext :" + response.code + response.data.toString());
                // On code 2000 the server message is toasted centred and the dialog closes.
                if (response.code == 2000) {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    dismiss();
                }
            }

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "禁麦踢人,onError :" + response.msg);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }
        }));
    }

    //上麦
    private void putUpMic() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("voice_room_id", mRoomId);
        mParams.put("member_id", mMemberId);
        // mic_num is one more than the stored index, so a passed 0 goes out as 1.
        mParams.put("mic_num", mMicNum + 1);
        HeadParamsUtils.setmParams(mParams);
        // Unlike the other two requests, the parameter map is passed straight to the API rather
        // than as a JSON body.
        mDisposables.add(RxUtils.rx(appApi.putUpMic(mParams), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "上麦,onNext :" + response.code + response.msg + response.data.toString());
                if (response.code == 2000) {
                    // Once the server accepts, RoomYunxinUtils sends a room message of type
                    // UPMICDOWNMIC carrying the member id and true. The dialog then closes and the
                    // hosting activity finishes.
                    CustomRoomMsgExtBean bean = new CustomRoomMsgExtBean(RoomYunxinUtils.UPMICDOWNMIC, mMemberId, true);
                    RoomYunxinUtils.getInstance().sendMessage(bean);
                    dismiss();
                    ToastUtil.getInstance().show("上麦成功");
                    mActivity.finish();
                } else {
                    // On failure it toasts a fixed prefix followed by the server message and keeps
                    // the dialog open.
                    ToastUtil.getInstance().show("上麦失败" + response.msg);
                }
            }

            @Override
            public void onError(Response response) {
            }
        }));
    }
}
