package com.hs.shenglang.Server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hs.shenglang.utils.EmojiUtils;
import com.tencent.mars.xlog.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提前下载表情图片和动画
 */

public class DownLoadImageService extends Service {
    private static String TAG="download";

    @Override
    public void onCreate() {
        super.onCreate();
        // Downloads start only when the service instance is created. Later starts of an already
        // running service do not run onCreate again, so they do not repeat the downloads.
        getUrl();
    }


    private void getUrl(){
        // getString throws JSONException when a key is missing. The catch sits outside both loops,
        // so a missing key ends the whole pass, including the fun list.
        try {
            JSONArray jsonArray1 = EmojiUtils.getInstance().getMeme();
            if (jsonArray1!=null&&jsonArray1.length()>0) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    if (jsonArray1.get(i)!=null) {
                        JSONObject jsonObject = new JSONObject(jsonArray1.get(i).toString());
                        // The code becomes the base file name: brackets are removed and colons
                        // become underscores. For example, "[a:b]" becomes "a_b".
                        String saveName = jsonObject.getString("code").replace("[", "").replace("]", "").replace(":", "_");
                        // Each entry yields two files with the same base name, such as "a_b.png"
                        // and "a_b.svga".
                        downloadUrl(DownLoadImageService.this, jsonObject.getString("pic_url"), saveName + ".png");
                        downloadUrl(DownLoadImageService.this, jsonObject.getString("dynamic_url"), saveName + ".svga");
                    }
                }
            }
            // Both lists save into one directory. A code that appears in both maps to the same
            // file names, and copyFile skips the second copy.
            JSONArray jsonArray2 = EmojiUtils.getInstance().getFun();
            if (jsonArray2!=null&&jsonArray2.length()>0) {
                for (int i = 0; i < jsonArray2.length(); i++) {
                    if (jsonArray2.get(i)!=null) {
                        JSONObject jsonObject = new JSONObject(jsonArray2.get(i).toString());
                        String saveName = jsonObject.getString("code").replace("[", "").replace("]", "").replace(":", "_");
                        downloadUrl(DownLoadImageService.this, jsonObject.getString("pic_url"), saveName + ".png");
                        downloadUrl(DownLoadImageService.this, jsonObject.getString("dynamic_url"), saveName + ".svga");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void downloadUrl (Context context ,String url , String saveName){
        final Context mContext = context;
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                        Log.i(TAG,"下载失败,exception:"+e+",Object:"+o+",Target"+target+",isFirstResource"+b);

                        // Returning false lets Glide carry on with its usual failure handling;
                        // nothing is retried here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                        Log.i(TAG,"下载成功,resource:"+file.getAbsolutePath()+",\n复制到"+saveName);
                        // The file handed over is Glide's own cached download. It is copied out
                        // rather than moved, so the cache entry stays in place.
                        saveToAlbum(mContext,file,saveName);
                        return false;
                    }
                })
                .preload();
    }


    /**
     * 保存到本地
     *
     * @param context 上下文
     * @param source  源文件
     */
    private void saveToAlbum(Context context, File source, String fileName) {
        // Files are stored flat in the app-specific external files directory, under the given
        // name.
        File dest = new File(context.getExternalFilesDir(null).getAbsolutePath()+"/" + fileName);
        // The media scan is requested only when a new copy was actually written.
        if (copyFile(source, dest)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dest.getAbsolutePath())));
        }
    }


    /**
     * Copy the file.
     *
     * @param srcFile  The source file.
     * @param destFile The destination file.
     * @return {@code true}: success<br>{@code false}: fail
     */
    private static boolean copyFile(final File srcFile, final File destFile) {
        if (srcFile == null || destFile == null) return false;
        if (srcFile.exists() && srcFile.isFile()) {
            // An existing destination is never overwritten and counts as failure. A file keeps the
            // content of its first successful save.
            if (destFile.exists()) {
                return false;
            } else {
                // need to check destFile's dir
                final File destParentFile = destFile.getParentFile();
                if (!createOrExistsDir(destParentFile)) return false;
            }
        } else {
            return false;
        }
        try {
            // writeFileFromIS takes over this FileInputStream and closes it.
            boolean written = writeFileFromIS(destFile, new FileInputStream(srcFile), false);
            if (!written) destFile.delete();
            return written;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Return whether the directory exists.
     * <p>If the directory does not exist and is to be created successfully, return true.</p>
     * <p>If the directory does not exist and is to be created unsuccessfully, return false.</p>
     * <p>If the directory exists and is a directory, return true.</p>
     * <p>If the directory exists and is a file, return false.</p>
     *
     * @param file The file.
     * @return {@code true}: exists or creates successfully<br>{@code false}: otherwise
     */
    public static boolean createOrExistsDir(final File file) {
        // A path that exists as a plain file counts as failure. mkdirs also creates any missing
        // parent directories.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }


    /**
     * Write the file from input stream.
     *
     * @param filePath The path of file.
     * @param is       The input stream.
     * @param append   True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final String filePath,
                                          final InputStream is,
                                          final boolean append) {
        return writeFileFromIS(getFileByPath(filePath), is, append);
    }


    /**
     * Write the file from input stream.
     *
     * @param file   The file.
     * @param is     The input stream.
     * @param append True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final File file,
                                          final InputStream is,
                                          final boolean append) {
        // This returns before anything is opened, so the given stream stays open on this path.
        if (file == null || is == null) return false;

        BufferedOutputStream os = null;

        try {
            // Because append is false, an existing file is truncated before writing.
            os = new BufferedOutputStream(new FileOutputStream(file, append));
            byte[] data = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1. The last chunk may be shorter, so
            // only len bytes are written.
            for (int len; (len = is.read(data, 0, 1024)) != -1; ) {
                os.write(data, 0, len);
            }
            os.flush();
            Log.i(TAG, "写入成功");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i(TAG, "写入异常");
            return false;
        } finally {
            // Runs on both success and failure, closing the caller's input stream as well. The
            // caller must not use it afterwards.
            closeIO(is, os);
            Log.i(TAG, "写入关闭");
        }
    }

    /**
     * Close the io.
     *
     * @param closeables The closeable.
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Return the file by path.
     *
     * @param filePath The path of file.
     * @return the file
     */
    public static File getFileByPath(final String filePath) {
        // An empty path gives null, which the File overload turns into false.
        return filePath.isEmpty() ? null : new File(filePath);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
