package com.hs.shenglang.jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hs.shenglang.utils.HostUtils;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app started as a phone starts it (mvn -B test -Dtest=AppStart): the backend stand-in on
 * loopback (the IM stand-in runs in the process), the host setting pointed at it, the manifest's
 * launcher activity started by the launcher's intent, and the screen it reaches, with any dialog
 * on it, saved as target/start.png. On a fresh install that is the user agreement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String url = BackendServer.start();
        try {
            HostUtils.getInstance().setUrl(url);
            System.out.println("start: backend stand-in at " + url);
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
            Intent next = null;
            long end = System.currentTimeMillis() + 10_000;
            while (dialog() == null && (next = shadowOf(screen).getNextStartedActivity()) == null
                    && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            File png = new File("target/start.png");
            save(screen, dialog(), png);
            System.out.println("start: " + screen.getClass().getSimpleName()
                    + (dialog() == null ? "" : " with " + dialog().getClass().getSimpleName()) + " saved to " + png.getAbsolutePath());
        } finally {
            BackendServer.stop();
        }
    }

    private static Dialog dialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Draws the activity's window, then the dialog's window over a dimmed screen, placed by its gravity. */
    private static void save(Activity activity, Dialog dialog, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(decor, spec(WindowManager.LayoutParams.MATCH_PARENT, width), spec(WindowManager.LayoutParams.MATCH_PARENT, height));
        decor.draw(canvas);
        if (dialog != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            canvas.drawColor(Math.round(params.dimAmount * 255) << 24);
            View window = dialog.getWindow().getDecorView();
            layout(window, spec(params.width, width), spec(params.height, height));
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getMeasuredWidth(), window.getMeasuredHeight(),
                    new Rect(0, 0, width, height), place);
            canvas.translate(place.left, place.top);
            window.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The measure spec a window of that layout size gets on a screen of that size. */
    private static int spec(int size, int screen) {
        return size == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY)
                : size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    private static void layout(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
