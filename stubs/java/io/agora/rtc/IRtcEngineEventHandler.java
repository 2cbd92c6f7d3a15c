package io.agora.rtc;

/**
 * Stand-in for the Agora voice SDK's event handler: the callbacks the stand-in RtcEngine delivers
 * on the main thread. Every callback does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    /** One speaker in a volume indication: uid 0 is the local user, volume runs 0-255. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;

        public AudioVolumeInfo(int uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
