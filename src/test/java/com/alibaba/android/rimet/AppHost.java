package com.alibaba.android.rimet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Starts the app under Robolectric, its host, and saves what the screen shows as a PNG: the
 * launcher, or the launcher entry named by -Dscreen (the start of its label), with the dialogs,
 * sheets and popups that show over it. Run by the README's start command; its name keeps it out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {

    @Test
    public void show() throws IOException {
        // the device's camera pictures, which the picture entries show (-Dpictures: a folder whose files are copied there)
        String pictures = System.getProperty("pictures", "");
        if (!pictures.isEmpty()) {
            File camera = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            for (File picture : new File(pictures).listFiles()) {
                java.nio.file.Files.copy(picture.toPath(), new File(camera, picture.getName()).toPath());
            }
        }
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            Robolectric.buildActivity(LauncherActivity.class).setup();
        } else {
            LauncherTest.open(screen);
        }
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = drawWindows();
        File out = new File(System.getProperty("out", "target/screen.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out);
    }

    /**
     * The screen: each shown window (the activities' windows, and the dialogs, sheets and popups
     * over them) drawn at its place, what lies behind a window that asks for a dim
     * (FLAG_DIM_BEHIND) darkened by its dim amount.
     */
    private static Bitmap drawWindows() {
        Point size = new Point();
        ShadowDisplay.getDefaultDisplay().getRealSize(size);
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(windows, "mParams");
        // the window manager's order: by window type (an activity's own window under its dialogs,
        // sub-windows such as popups over those), then in the order they were added
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < roots.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingInt(i -> params.get(i).type));
        Rect screen = new Rect(0, 0, size.x, size.y);
        Rect frame = new Rect();
        for (int i : order) {
            View root = roots.get(i);
            if (root.getVisibility() != View.VISIBLE || root.getWidth() <= 0 || root.getHeight() <= 0) {
                continue;
            }
            WindowManager.LayoutParams window = params.get(i);
            if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(window.dimAmount * 255), 0, 0, 0));
            }
            // where the window manager puts a window of this size: by its gravity and offsets
            Gravity.apply(window.gravity, root.getWidth(), root.getHeight(), screen, window.x, window.y,
                    frame, root.getLayoutDirection());
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
