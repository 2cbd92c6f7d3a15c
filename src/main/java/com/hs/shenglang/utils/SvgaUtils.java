/*
 * Plays SVGA animations into an SVGAImageView and reports the outcome through SvgaPlayListener.
 * playSvga turns the message content into a file name. It plays the matching .svga file from the
 * app's external files directory when that file exists inside the directory, and otherwise decodes
 * from the message's dynamic URL. Its view callback stops and clears the view, then reports
 * playEnd when playback finishes. playSpeakerCircleSvga plays a bundled asset.
 */
package com.hs.shenglang.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.util.LogUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SvgaUtils {

    /**
     * msgExtBean and its data are read before the null check, so they must be non-null. When b is
     * true the animation plays once; otherwise the view's loop setting is left as it is.
     */
    public static void playSvga(Context context, CustomRoomMsgExtBean msgExtBean, SVGAImageView svga, boolean b, SvgaPlayListener callback) {
        String msgContent = msgExtBean.getData().getMsgContent();
        if (context == null || svga == null) {
            return;
        }
        if (b){
            svga.setLoops(1);
        }
        svga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                LogUtils.e("SvgaUtils", "svga播放结束,清空svga");
                svga.stopAnimation();
                svga.clear();
                callback.playEnd();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });

        // Strips square brackets and turns colons into underscores, so "[abc:1]" becomes abc_1 and
        // the file looked up is abc_1.svga.
        String svgaName  = msgContent.replace("[", "").replace("]", "").replace(":", "_");
        File baseDir = context.getExternalFilesDir(null);
        File file = new File(baseDir.getAbsolutePath() + "/" +svgaName + ".svga");
        // A name that resolves outside the directory, such as one containing ../, fails
        // isInsideDir and goes to the URL branch.
        if (isInsideDir(baseDir, file) && file.exists()) {
            //文件存在
            try {
//从相关路径中读取到文件的数据流
            FileInputStream fileInputStream = new FileInputStream(context.getExternalFilesDir(null).getAbsolutePath() + "/" +svgaName + ".svga");
            new SVGAParser(context).decodeFromInputStream(fileInputStream, svgaName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svga.setImageDrawable(drawable);
                    svga.setVisibility(View.VISIBLE);
                    // The local branch starts playback itself; the URL branch only steps to frame
                    // 0.
                    svga.startAnimation();
                    try {
                        // Closing comes before playSucces, so an IOException from close means
                        // playSucces is not reported.
                        fileInputStream.close();
                        callback.playSucces();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError() {
                    callback.playError();
                }
            }, true, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NotNull List<? extends File> list) {

                }
            } , svgaName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            //文件不存在
            try {
                new SVGAParser(context).decodeFromURL(new URL(msgExtBean.getData().getDynamic()), new SVGAParser.ParseCompletion() {
                    @RequiresApi(api = Build.VERSION_CODES.P)
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        svga.setVideoItem(videoItem);
                        // Shows frame 0 with the play flag set instead of calling startAnimation,
                        // and reports playSucces once the download decodes.
                        svga.stepToFrame(0, true);
                        svga.setVisibility(View.VISIBLE);
                        callback.playSucces();
                    }

                    // Decode errors on this branch are reported through playError.
                    @Override
                    public void onError() {
                        callback.playError();
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> list) {

                    }
                });

            } catch (MalformedURLException e) {
                // A malformed URL reports playError and returns before fileNotExists, so on this
                // path the caller gets only the error.
                e.printStackTrace();
                callback.playError();
                return;
            }
            // Runs as soon as decodeFromURL returns, so it can come before playSucces.
            callback.fileNotExists();
        }



            return;
    }

    /**
     * Compares canonical paths with a separator appended, so /x/files2/a.svga is not taken as
     * inside /x/files; an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static void playSpeakerCircleSvga(Context context, SVGAImageView svga, SvgaPlayListener callback) {
        if (context== null || svga == null) {
            return;
        }

        SVGAParser parser = new SVGAParser(context);
        // The view callback is attached only after decoding succeeds. A decode error also reports
        // playEnd, so callers see playEnd in both cases and never get playSucces from this method.
        parser.decodeFromAssets("speaker_circle.svga", new SVGAParser.ParseCompletion() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svga!= null) {
                    svga.setVideoItem(videoItem);
                    svga.stepToFrame(0, true);

                    svga.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            callback.playEnd();
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }
            }

            @Override
            public void onError() {
                callback.playEnd();
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NotNull List<? extends File> list) {

            }
        });

    }

    public interface SvgaPlayListener {
        void playError();
        void playEnd();
        void playSucces();
        void fileNotExists();
    }
}
