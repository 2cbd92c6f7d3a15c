package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the SVGA player's view: an ImageView that steps its SVGADrawable through the
 * movie's frames at the movie's frame rate on the main thread, calling the callback's onStep for
 * each frame, onRepeat between loops and onFinished after the set number of loops (0, the default,
 * loops until stopped). Leaving the window stops it.
 */
public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private int loops;
    private int playedLoops;
    private int frame;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        play(0);
    }

    /** Shows the given frame, and plays on from it when andPlay is true. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation();
        if (movie() == null) {
            return;
        }
        if (andPlay) {
            play(frame);
        } else {
            show(frame);
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(tick);
    }

    /** Stops and lets go of the movie. */
    public void clear() {
        stopAnimation();
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private SVGADrawable movie() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    private void play(int from) {
        SVGADrawable movie = movie();
        if (movie == null) {
            return;
        }
        handler.removeCallbacks(tick);
        playedLoops = 0;
        handler.postDelayed(tick, 1000 / movie.getVideoItem().fps);
        show(Math.min(Math.max(from, 0), movie.getVideoItem().frames - 1));
    }

    private void nextFrame() {
        SVGADrawable movie = movie();
        if (movie == null) {
            return;
        }
        SVGAVideoEntity item = movie.getVideoItem();
        boolean lastFrame = frame + 1 >= item.frames;
        if (lastFrame && loops > 0 && ++playedLoops >= loops) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        // Scheduled before the callbacks, so a callback that stops or clears the view wins.
        handler.postDelayed(tick, 1000 / item.fps);
        if (lastFrame && callback != null) {
            callback.onRepeat();
        }
        show(lastFrame ? 0 : frame + 1);
    }

    private void show(int frame) {
        SVGADrawable movie = movie();
        if (movie == null) {
            return;
        }
        this.frame = frame;
        movie.setCurrentFrame(frame);
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) movie.getVideoItem().frames);
        }
    }
}
