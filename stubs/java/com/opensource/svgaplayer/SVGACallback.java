package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's playback callback, which the stand-in SVGAImageView drives:
 * onStep for each frame shown, onRepeat between loops, onFinished after the last loop.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
