package com.hs.shenglang.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Puts picked files into the app's file store: each file is sent by HTTP PUT to
 * "upload/&lt;folder&gt;/&lt;name&gt;" under the backend's URL (HostUtils), with the member's
 * token header. The stored path is that "upload/..." path, which the app sends back in its
 * requests; the url is the same path on the host, to show the file at once.
 * <p>
 * Files go one after another, in order. The listener hears on the main thread: onFilesEmpty
 * when there is nothing to send, onComplete with one ImageBean per file and the stored paths
 * joined by commas, or onFailUploadFile with the local path of the first file that failed, after
 * which nothing more is sent.
 */
public class HuaweiyunUploadFile {
    public static final String PATH_NAME_AVATAR = "avatar";
    public static final String PATH_NAME_COVER = "cover";
    public static final String PATH_NAME_MOMENT = "moment";
    public static final String PATH_NAME_COMPLAINT = "complaint";
    public static final String PATH_NAME_VOICE_ROOM_COVER = "voice_room_cover";

    private static final HuaweiyunUploadFile INSTANCE = new HuaweiyunUploadFile();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HuaweiyunUploadFile getInstance() {
        return INSTANCE;
    }

    /**
     * @param folder     one of the PATH_NAME_ folders
     * @param localPaths the picked files
     */
    public void upLoadFile(String folder, List<String> localPaths, OnUpLoadFileListener listener) {
        if (localPaths == null || localPaths.isEmpty()) {
            listener.onFilesEmpty();
            return;
        }
        List<String> paths = new ArrayList<>(localPaths);
        executor.execute(() -> {
            List<ImageBean> uploaded = new ArrayList<>();
            StringBuilder storedPaths = new StringBuilder();
            for (String localPath : paths) {
                String stored = put(folder, new File(localPath));
                if (stored == null) {
                    mainHandler.post(() -> listener.onFailUploadFile(localPath));
                    return;
                }
                ImageBean bean = new ImageBean();
                bean.setPath(stored);
                bean.setUrl(HostUtils.getInstance().getUrl() + stored);
                uploaded.add(bean);
                storedPaths.append(storedPaths.length() == 0 ? "" : ",").append(stored);
            }
            mainHandler.post(() -> listener.onComplete(uploaded, storedPaths.toString()));
        });
    }

    public void upLoadPhoto(String folder, File file, OnUpLoadFileListener listener) {
        List<String> paths = new ArrayList<>();
        if (file != null) {
            paths.add(file.getAbsolutePath());
        }
        upLoadFile(folder, paths, listener);
    }

    /**
     * Sends one file; the stored path, or null when it was not stored.
     */
    private String put(String folder, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        String stored = "upload/" + folder + "/"
                + MD5Utils.digest(file.getAbsolutePath() + System.nanoTime())
                + (extension.isEmpty() ? "" : "." + extension);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file);
        Request.Builder request = new Request.Builder().url(HostUtils.getInstance().getUrl() + stored).put(body);
        for (Map.Entry<String, String> header : HeadParamsUtils.getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return response.isSuccessful() ? stored : null;
        } catch (IOException e) {
            return null;
        }
    }
}
