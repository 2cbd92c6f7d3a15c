/*
 * Keeps one Agora RtcEngine in static fields and exposes it through the ShengWangUtils binder for
 * joining and leaving a voice channel, switching between broadcaster and audience roles, and
 * controlling accompaniment music and volumes. init creates the engine once, sets the
 * live-broadcasting profile, and joins a channel only when the requested room id differs from the
 * stored one. leaveChannel and checkNeedExit clear that id and reset the mic and voice flags so a
 * later init rejoins. Engine callbacks post speaker volume data on the event bus and call the
 * registered NeedExitCallback on one connection-failure case. Most methods check the engine for
 * null first, so they do nothing until init has created it.
 */
package com.hs.shenglang.Server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.ui.room.MusicActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.tencent.mars.xlog.Log;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * 声网语音服务类
 */

public class SWService extends Service {
    private static String TAG = "SW服务类";
    private static RtcEngine mRtcEngine;
    public static ShengWangUtils utils;//服务单例对象
    private static IAudioEffectManager swAudioManager;

    /**
     * CurrentMic records the last role passed to setMicAction; it starts as DownMic (2), and
     * leaveChannel or checkNeedExit set it back to 1 without telling the engine.
     */
    public static int
            UpMic = 1, //主播麦位工作状态
            DownMic = 2, // 观众麦位工作状态
            CurrentMic = 2;// 默认是观众麦位工作状态

    //获取服务单例对象
    public static ShengWangUtils getInstance() {
        // Created lazily on the first call; every later call returns the same object.
        if (utils == null) {
            utils = new ShengWangUtils();
        }
        return utils;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a new binder rather than the getInstance object, but every ShengWangUtils field
        // is static, so both see the same room id, flags and callback.
        return new ShengWangUtils();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 定义通道内需要在声网语音服务退出时执行的业务 接口
     */
    public interface NeedExitCallback {
        void exitRoom();
    }


    public static class ShengWangUtils extends Binder {

        /**
         * Zero means no channel is joined; any nonzero value is the room currently joined.
         */
        private static int roomId;// 房间号
        public static boolean isOpenMic = true;// 是否开启麦啊
        public static boolean isOpenVoice = true;// 是否开声音

        public static NeedExitCallback needExitCallback;

        public static final void setNeedExitCallback(NeedExitCallback needExitCallback) {
            ShengWangUtils.needExitCallback = needExitCallback;
        }

        public ShengWangUtils() {
        }

        /*==================声网 频道相关操作方法 =======================*/

        /**
         * 使用声网语音时的初始化操作，以及 静音 & 解除静音功能
         *
         * @param context
         * @param rId     房间号 ,可以理解为通道，声网语音服务获取当前通道的信息
         * @param token   声网令牌
         * @param name    频道名
         * @param id      当前用户ID
         */

        public static void init(Context context, int rId, String token, String name, int id) {
            try {
                // The engine is created only once per process, with the app id read from a string
                // resource; if creation throws, the exception is printed, the engine stays null,
                // and the guarded steps below do nothing.
                if (mRtcEngine == null) {
                    mRtcEngine = RtcEngine.create(context, context.getResources().getString(R.string.ori_agora_app_id),
                            new IRtcEngineEventHandler() {

                                //当本地用户成功加入频道时

                                @Override
                                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                                    Log.i(TAG, "本地用户成功加入频道时,Join channel success, uid: " + uid + "--" + channel + "---" + elapsed);
                                    // Starts volume reports every 1000 ms with a smoothing factor
                                    // of 3, which feed onAudioVolumeIndication below.
                                    mRtcEngine.enableAudioVolumeIndication(1000, 3, true);
                                }

                                //##2.**监听远端用户或主播**

                                @Override
                                public void onUserOffline(int uid, int reason) {
                                    Log.i(TAG, "远端主播离开频道或掉线,User offline, uid: " + uid + "--" + reason);
                                }

                                /**
                                 * ##4.**监听网络状态变迁**
                                 *连接状态 = 1断开 2连接中 3已连接 4重连中 5失败。
                                 */
                                @Override
                                public void onConnectionStateChanged(int connectionState, int reason) {
                                    super.onConnectionStateChanged(connectionState, reason);
                                    Log.i(TAG, "网络状态" + connectionState + ",原因" + reason);
                                    // Only this state and reason pair makes the room exit through
                                    // the callback; other failures are only logged.
                                    if (connectionState == 5 && reason == 3) { //连接失败 -- 房间退出
                                        needExitCallback.exitRoom();
                                    }

                                }

                                /**
                                 * 监听存在发言音频的音量
                                 */
                                @Override
                                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int volume) {
                                    // Sends the raw speakers array to event-bus subscribers under
                                    // the "action_speakers_data" key before calling the default
                                    // handler.
                                    EventBusManager.getInstance().post(new MessageEvent("action_speakers_data", speakers));
                                    super.onAudioVolumeIndication(speakers, volume);
                                }


                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            /**
             * ##3.**将频道设置为直播模式**
             */
            if (mRtcEngine != null) {
                // The profile is set on every init call, even when the room is unchanged and no
                // join follows.
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            }

            // roomId is static, so reading it through utils resolves to the class field and works
            // even before getInstance has created an object.
            Log.i(TAG, "储存的房间id" + utils.roomId + ",当前id" + rId);
            // Example: stored id 0 and rId 1234 leads to a join and stores 1234; a second call
            // with 1234 skips the join, so repeated init calls for one room join only once.
            if (mRtcEngine != null && utils.roomId != rId) { // 初次登陆  需要切换身份 --》切换房间
                // Each newly joined room starts in the audience role.
                setMicAction(DownMic);
                // 通道名 ，在声网声音 的服务器上  获取通道的状态，对 整个app 来说通道就是房间
                joinChannel(token, name, id);
                utils.roomId = rId;
            }
        }

        /**
         * 麦位切换 idnetiy 1 表示主播  2表示观众
         * 1分为 upMic = 1主播，downMic = 2 观众
         */
        public static void setMicAction(int idnetiy) {
            if (mRtcEngine != null) {
                CurrentMic = idnetiy;
                // Any value other than UpMic, such as 0 or 3, maps to the audience role.
                mRtcEngine.setClientRole(idnetiy == UpMic ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
                Log.i(TAG, "身份切换:" + (idnetiy == UpMic ? "主播" : "观众"));
            }
        }


        /**
         * 加入频道
         */
        public static void joinChannel(String token, String name, int id) {
            if (mRtcEngine != null) {
                Log.i(TAG, token + ",joinchannel:" + name + ",sl_user_id:" + id);
                // The user id is passed as the engine uid, with a fixed optional-info string.
                mRtcEngine.joinChannel(token, name, "Extra Optional Data", id);
            }
        }

        public void leaveChannel() {
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            // Clearing the id lets the next init with any nonzero room id join again.
            utils.roomId = 0;

            isOpenMic = true;
            isOpenVoice = true;
            // Leaving also restores the mic and voice flags to on, so the next room starts
            // unmuted.
            CurrentMic = 1; // 默认回来是主播
        }

        /**
         * 通道内检测是否需要退出当前通道
         *
         */
        public boolean checkNeedExit(int rId) {
            // Same room returns false and keeps the channel; a different id leaves and resets
            // state like leaveChannel and returns true, e.g. stored 0 with rId 5 returns true even
            // though no channel was joined.
            if (utils.roomId == rId) // 房间相同不需要退出该房间
                return false;
            else { // 房间不同 切换房间  需要退出当前房间
                if (mRtcEngine != null) {
                    mRtcEngine.leaveChannel();
                }
                utils.roomId = 0;

                isOpenMic = true;
                isOpenVoice = true;
                CurrentMic = 1; // 默认回来是主播
                return true;
            }
        }

        /*===================================初始化音乐=====================================*/
        public void initMusic() {
            // Reads the effect manager from the engine, so it must run after init has created it.
            swAudioManager = mRtcEngine.getAudioEffectManager();
        }

        /*=================================音乐操作相关操作===================================*/

        /**
         * 播放伴音
         *
         * @param path 音频文件路径
         */
        public void playMusic(String path) {
            if (mRtcEngine != null) {
                // Plays the file once from the start, mixed with the microphone instead of
                // replacing it, and sent to remote users as well as played locally.
                mRtcEngine.startAudioMixing(path, false, false, 1, 0);
            }

        }

        // 停止播放伴音
        public void stopMusic() {
            if (null != mRtcEngine) {
                mRtcEngine.stopAudioMixing();
            }
        }

        /**
         * 暂停播放伴音
         * 调用 pauseAudioMixing, 暂停播放伴奏。
         * 调用 resumeAudioMixing 继续播放伴奏。
         */
        public void pauseMusic() {
            if (null != mRtcEngine) {
                mRtcEngine.pauseAudioMixing();
            }
        }

        /**
         * 重新播放伴音
         */
        public void resumeMusic() {
            if (null != mRtcEngine) {
                mRtcEngine.resumeAudioMixing();
            }
        }

        /**
         * 录音音量
         * 0: 静音
         * 100: 原始音量
         */
        public void changeRecordingVolume(boolean isOpen) {
            // The flag is stored before adjustAudioMixingVolume runs, because that method reads it
            // to choose the published music volume.
            isOpenMic = isOpen;
            int volume = isOpen ? 100 : 0;
            if (mRtcEngine != null) {
                mRtcEngine.adjustRecordingSignalVolume(volume);
            }
            adjustAudioMixingVolume(volume);
            // Muting the mic also stops the accompaniment and closes MusicActivity, so no music
            // keeps playing while the mic is off.
            if (!isOpen) {
                stopMusic();
                AppManager.getAppManager().killActivity(MusicActivity.class);
            }
        }

        /**
         * 调整播放音量
         */
        public void changeAudioMixingVolume() {

            adjustAudioMixingVolume(100);
        }

        /**
         * 调整播放音量为一半
         */
        public void changeAudioMixingHalfVolume() {

            adjustAudioMixingVolume(50);
        }

        /**
         * 关闭声音
         */
        public void changePlaybackVolume(boolean isOpen) {
            isOpenVoice = isOpen;
            // 100 keeps the original playback level; 0 silences every remote voice.
            int volume = isOpen ? 100 : 0;
            if (mRtcEngine != null) {
                mRtcEngine.adjustPlaybackSignalVolume(volume);
            }
        }

        /**
         * 获取当前音频文件播放总长度(ms)
         */
        public int getMusicTime() {

            // Returns 0 when no engine exists, the same value as an empty track.
            return mRtcEngine != null ? mRtcEngine.getAudioMixingDuration() : 0;
        }

        /**
         * 获取当前音频文件播放进度(ms)
         *
         * @return
         */
        public int getCustomTime() {

            return mRtcEngine != null ? mRtcEngine.getAudioMixingCurrentPosition() : 0;
        }

        /**
         * 调整伴音音量
         */
        public void adjustAudioMixingVolume(int volume) {

            if (mRtcEngine != null) {
                // While the mic is closed the published music volume is forced to 0 so remote
                // users hear none, while local playout keeps the requested level; e.g. isOpenMic
                // false and volume 50 gives publish 0, playout 50.
                mRtcEngine.adjustAudioMixingPublishVolume(isOpenMic ? volume : 0);// 音乐 0-100 数字
                mRtcEngine.adjustAudioMixingPlayoutVolume(volume);//播放音量
            }
        }

        /**
         * 改变音乐播放进度
         */
        public void setAudioMixingPosition(int time) {

            if (mRtcEngine != null) {
                // time is a position in milliseconds, matching getMusicTime and getCustomTime.
                mRtcEngine.setAudioMixingPosition(time);
            }

        }

        /**
         * 获取音乐音量
         */
        public int getAudioPlayoutVolume() {
            int volume = 0;
            if (mRtcEngine != null) {
                volume = mRtcEngine.getAudioMixingPlayoutVolume();
                LogUtils.i(TAG,"getAudioMixingPlayoutVolume volume :"+volume);
                // When the playout volume reads 0, the published volume is returned instead.
                if (volume==0){
                  volume =   mRtcEngine.getAudioMixingPublishVolume();
                  LogUtils.i(TAG,"getAudioMixingPublishVolume volume :"+volume);
                }
            }
            return volume;
        }


    }
}
