/*
 * Keeps a single hide Runnable posted on MainHandler2 while resumed. resume() and each touch-down
 * re-post it DELAY_MS later, and pause() removes it, so the toggle runs with true only after that
 * long without a touch.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfSession;

import kotlin.jvm.functions.Function1;

/**
 * Hides the running meeting's controls (full screen) after 5 s untouched, while resumed; a touch
 * of the page starts the wait again.
 */
public class AutoHideControlsTask {
    public static final long DELAY_MS = 5000;
    private final View root;
    private final IConfSession session;
    private final Function1<Boolean, Void> toggle;
    private final Runnable hide;
    private boolean resumed;

    @SuppressLint("ClickableViewAccessibility")
    public AutoHideControlsTask(View root, IConfSession session, Function1<Boolean, Void> toggle) {
        this.root = root;
        this.session = session;
        this.toggle = toggle;
        // One Runnable instance is kept so that removeCallbacks can find and drop the pending
        // post.
        this.hide = () -> toggle.invoke(Boolean.TRUE);
        if (root != null) {
            root.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN && resumed) {
                    schedule();
                }
                // Returning false leaves the touch unconsumed, so the page still handles it as
                // usual.
                return false;
            });
        }
    }

    private void schedule() {
        // Removing first keeps at most one pending hide, so each touch pushes the deadline back
        // instead of adding another.
        MainHandler2.get().removeCallbacks(hide);
        MainHandler2.get().postDelayed(hide, DELAY_MS);
    }

    public void resume() {
        resumed = true;
        schedule();
    }

    public void pause() {
        resumed = false;
        MainHandler2.get().removeCallbacks(hide);
    }
}
