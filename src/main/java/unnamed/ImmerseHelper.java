/*
 * Watches the activity's content view between register and unregister, and calls the container's
 * doSizeChange only when the width or height changes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.lightapp.runtime.immerse.IImmerseContainer;

/** Tells an immersive container when the activity's content changes size, so that its bar lays out again. */
public class ImmerseHelper implements View.OnLayoutChangeListener {
    private final Activity activity;
    private final IImmerseContainer container;

    public ImmerseHelper(Activity activity, IImmerseContainer container) {
        this.activity = activity;
        this.container = container;
    }

    public void register() {
        if (activity != null) {
            activity.findViewById(android.R.id.content).addOnLayoutChangeListener(this);
        }
    }

    /**
     * Needs the same instance that register added, because the listener is removed by identity; a
     * null activity makes both calls do nothing.
     */
    public void unregister() {
        if (activity != null) {
            activity.findViewById(android.R.id.content).removeOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A move that keeps the size, such as 0..100 shifting to 10..110, is ignored.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            container.doSizeChange();
        }
    }
}
