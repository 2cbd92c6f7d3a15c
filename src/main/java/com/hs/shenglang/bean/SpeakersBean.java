package com.hs.shenglang.bean;

/**
 * Volume of one speaker, read from the voice engine's volume report. uid 0 is the local user.
 */
public class SpeakersBean {

    private int uid;
    private int volume;

    public int getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
