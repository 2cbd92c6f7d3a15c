package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.interfaces.OnUpLoadFileListener;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.fragment.DyncListFragment;
import com.hs.shenglang.utils.HuaweiyunUploadFile;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Callable;


/**
 * What the dynamics job tests share: posts made as the signed-in member through the app's own
 * upload and publish calls, the main screen opened on its posts tab, and the rows of a list.
 */
abstract class MomentsCase extends AppTestCase {

    /** Runs posted work, letting time pass, until the condition holds. */
    static void waitFor(String what, Callable<Boolean> condition) {
        idleUntil(what, () -> {
            settle();
            return condition.call();
        });
    }

    /** A picture file as the gallery hands it over. */
    static File picture() {
        try {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads the pictures as the upload dialog does, then publishes the post; its id. */
    int publish(String content, File... pictures) {
        List<String> local = new ArrayList<>();
        for (File picture : pictures) {
            local.add(picture.getAbsolutePath());
        }
        String[] stored = {local.isEmpty() ? "" : null};
        if (!local.isEmpty()) {
            HuaweiyunUploadFile.getInstance().upLoadFile(HuaweiyunUploadFile.PATH_NAME_MOMENT, local, new OnUpLoadFileListener() {
                @Override
                public void onComplete(List<ImageBean> imageBeans, String filePath) {
                    stored[0] = filePath;
                }

                @Override
                public void onFilesEmpty() {
                }

                @Override
                public void onFailUploadFile(String filePath) {
                    stored[0] = "failed";
                }
            });
            idleUntil("upload", () -> stored[0] != null);
        }
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("content", content);
        params.put("pic_path", stored[0]);
        Response<JsonObject> reply = appApi.postMoments(json(params)).blockingFirst();
        assertEquals(reply.getMsg(), 2000, (int) reply.code);
        return reply.data.get("id").getAsInt();
    }

    /** The main screen on its posts tab, the recommend list loaded with the given number of rows. */
    MainActivity openFeed(int rows) {
        MainActivity main = start(MainActivity.class, null);
        settle();
        main.findViewById(R.id.tab_view_deal).performClick();
        settle();
        waitFor("recommend list", () -> page(main, 0).getView() != null && loaded(page(main, 0)) && rows(list(page(main, 0))) == rows);
        return main;
    }

    /** Whether the list's refresh has ended. */
    static boolean loaded(DyncListFragment page) {
        return !((PtrFrameLayout) page.getView().findViewById(R.id.dync_ptr_recycler_view_frame)).isRefresh();
    }

    /** Pulls the list down from its top and lets go, as a finger does to refresh it. */
    static void pull(DyncListFragment page) {
        View frame = page.getView().findViewById(R.id.dync_ptr_recycler_view_frame);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 900; y += 40) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        settle();
    }

    /** The posts tab's list fragment: 0 recommend, 1 follow. */
    static DyncListFragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.dync_viewPager);
        return (DyncListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static RecyclerView list(DyncListFragment page) {
        return page.getView().findViewById(R.id.dync_recyclerView);
    }

    /** The rows the list shows, without its header and footer. */
    static int rows(RecyclerView list) {
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) list.getAdapter();
        return adapter.getItemCount() - adapter.getHeadSize() - adapter.getFootSize();
    }

    /** The view of the row at the position (after the list's header), scrolled into sight. */
    static View row(RecyclerView list, int position) {
        int at = position + ((RecyclerAdapterWithHF) list.getAdapter()).getHeadSize();
        list.scrollToPosition(at);
        settle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }
}
