package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's parsed movie: the stand-in SVGAParser reads only the movie's
 * view box, frame rate and frame count, which drive the stand-in SVGAImageView's timing.
 */
public class SVGAVideoEntity {
    final float width;
    final float height;
    final int fps;
    final int frames;

    SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity{" + width + "x" + height + ", fps=" + fps + ", frames=" + frames + "}";
    }
}
