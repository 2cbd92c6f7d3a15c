package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the Agora voice engine (io.agora.rtc.RtcEngine), whose real build loads native code.
 * It carries no audio. It keeps the channel, role, signal volumes and audio-mixing state, shares
 * each channel with the other engines of this process, and calls the handler back on the main
 * thread: connection state and join success after joinChannel, user offline to the others when one
 * leaves, and a volume indication at the enabled interval listing the broadcasters heard (uid 0 for
 * the local user). No microphone is captured: an unmuted broadcaster's voice counts as full scale
 * (255) times its recording signal volume, and a playing audio mix counts at its publish volume.
 */
public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random UIDS = new Random();

    private final Handler handler;
    private final IRtcEngineEventHandler eventHandler;
    private final IAudioEffectManager audioEffectManager = new IAudioEffectManager() {
    };
    private final Runnable indication = this::indicateVolumes;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private int recordingVolume = 100, playbackVolume = 100;
    private int indicationInterval;

    private volatile String mixingPath; // null when no mix is loaded
    private volatile int mixingDuration; // ms, 0 until the file has been read
    private boolean mixingLoopback, mixingReplace;
    private int mixingCycles; // plays left including the current one, -1 for endless
    private int mixingPosition; // ms, as of mixingSince
    private long mixingSince = -1; // elapsedRealtime of the last settle while playing, -1 while paused
    private int mixingPublishVolume = 100, mixingPlayoutVolume = 100;

    private RtcEngine(Context context, IRtcEngineEventHandler eventHandler) {
        this.handler = new Handler(context.getMainLooper());
        this.eventHandler = eventHandler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtcEngine(context, handler);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    /** Joins as optionalUid, or as a random uid when it is 0; any token is accepted. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        long start = SystemClock.elapsedRealtime();
        String joined = channelName;
        channel = joined;
        uid = optionalUid != 0 ? optionalUid : 1 + UIDS.nextInt(Integer.MAX_VALUE - 1);
        int joinedUid = uid;
        synchronized (CHANNELS) {
            CHANNELS.computeIfAbsent(joined, k -> new ArrayList<>()).add(this);
        }
        handler.post(() -> {
            if (channel != joined) {
                return; // left before the join was reported
            }
            eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            eventHandler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - start));
            eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
        });
        scheduleIndication();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            others = new ArrayList<>(members);
        }
        int leftUid = uid;
        for (RtcEngine other : others) {
            other.handler.post(() -> other.eventHandler.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
        }
        channel = null;
        handler.removeCallbacks(indication);
        handler.post(() -> eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    /** interval in ms; 0 or less turns the indications off. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        indicationInterval = Math.max(interval, 0);
        scheduleIndication();
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        playbackVolume = volume;
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    /*============ audio mixing: a clock over the file's duration, read in the background ============*/

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        if (TextUtils.isEmpty(filePath) || cycle == 0 || cycle < -1 || startPos < 0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mixingPath = filePath;
        mixingDuration = 0;
        mixingLoopback = loopback;
        mixingReplace = replace;
        mixingCycles = cycle;
        mixingPosition = startPos;
        mixingSince = SystemClock.elapsedRealtime();
        new Thread(() -> {
            int duration = readDuration(filePath);
            if (filePath == mixingPath) {
                mixingDuration = duration;
            }
        }, "audio-mixing").start();
        return 0;
    }

    public int stopAudioMixing() {
        mixingPath = null;
        return 0;
    }

    public int pauseAudioMixing() {
        settleMixing();
        mixingSince = -1;
        return 0;
    }

    public int resumeAudioMixing() {
        settleMixing();
        if (mixingPath != null && mixingSince < 0) {
            mixingSince = SystemClock.elapsedRealtime();
        }
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        settleMixing();
        if (mixingPath == null || pos < 0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mixingPosition = pos;
        return 0;
    }

    /** ms; 0 while nothing is mixing or the file's length is not known (yet). */
    public int getAudioMixingDuration() {
        settleMixing();
        return mixingPath == null ? 0 : mixingDuration;
    }

    public int getAudioMixingCurrentPosition() {
        settleMixing();
        return mixingPath == null ? 0 : mixingPosition;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingPublishVolume = volume;
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        mixingPublishVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int getAudioMixingPublishVolume() {
        return mixingPublishVolume;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingPlayoutVolume;
    }

    /** Folds the time played since the last change into the position; ends the mix after its last cycle. */
    private void settleMixing() {
        if (mixingPath == null) {
            return;
        }
        if (mixingSince >= 0) {
            long now = SystemClock.elapsedRealtime();
            mixingPosition += (int) (now - mixingSince);
            mixingSince = now;
        }
        int duration = mixingDuration;
        if (duration > 0 && mixingPosition >= duration) {
            if (mixingCycles != -1) {
                mixingCycles -= mixingPosition / duration;
                if (mixingCycles <= 0) {
                    mixingPath = null;
                    return;
                }
            }
            mixingPosition %= duration;
        }
    }

    private static int readDuration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException | IOException e) {
            return 0;
        }
    }

    /*============ volume indication ============*/

    private void scheduleIndication() {
        handler.removeCallbacks(indication);
        if (channel != null && indicationInterval > 0) {
            handler.postDelayed(indication, indicationInterval);
        }
    }

    /** What this engine sends into the channel, 0-255. */
    private int signalLevel() {
        if (channelProfile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING && clientRole != Constants.CLIENT_ROLE_BROADCASTER) {
            return 0;
        }
        settleMixing();
        boolean mixing = mixingPath != null && mixingSince >= 0;
        int voice = mixing && mixingReplace ? 0 : 255 * recordingVolume / 100;
        int music = mixing && !mixingLoopback ? 255 * mixingPublishVolume / 100 : 0;
        return Math.min(255, Math.max(voice, music));
    }

    private void indicateVolumes() {
        if (channel == null) {
            return;
        }
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        int total = signalLevel();
        if (total > 0) {
            speakers.add(new IRtcEngineEventHandler.AudioVolumeInfo(0, total));
        }
        List<RtcEngine> members;
        synchronized (CHANNELS) {
            members = new ArrayList<>(CHANNELS.get(channel));
        }
        for (RtcEngine other : members) {
            int heard = other == this ? 0 : Math.min(255, other.signalLevel() * playbackVolume / 100);
            if (heard > 0) {
                speakers.add(new IRtcEngineEventHandler.AudioVolumeInfo(other.uid, heard));
                total += heard;
            }
        }
        eventHandler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), Math.min(255, total));
        handler.postDelayed(indication, indicationInterval);
    }
}
