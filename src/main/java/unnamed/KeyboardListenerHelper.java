/*
 * Registers and unregisters a global-layout listener on an activity window's decor view tree
 * observer. Removal matches the listener instance, so the caller must pass the same object to both
 * calls. A null activity or listener makes either call do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

/** Adds and removes a keyboard listener on an activity's window. */
public final class KeyboardListenerHelper {
    private KeyboardListenerHelper() {
    }

    public static void addKeyboardListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity != null && listener != null) {
            // The listener runs on every layout pass of the window, not only when the keyboard
            // opens or closes.
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    public static void removeKeyboardListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity != null && listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
