/*
 * Shows a short toast through the application context from AppContextHolder, so callers need no
 * Activity.
 */
package unnamed;

import android.widget.Toast;

/** The feedback module's toasts. */
public final class FeedbackToast {
    private FeedbackToast() {
    }

    public static void show(String message) {
        Toast.makeText(AppContextHolder.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
