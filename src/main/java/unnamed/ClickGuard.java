package unnamed;

import android.os.SystemClock;

/** Drops a tap that comes too soon after the last one. */
public final class ClickGuard {
    public static final long MIN_INTERVAL_MS = 500;

    private static long lastClick;
    private static boolean clicked;

    public ClickGuard() {
    }

    /** True for a tap within MIN_INTERVAL_MS of the last counted one; a counted tap starts the interval again. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        clicked = true;
        lastClick = now;
        return false;
    }

    private boolean locked;
    private long lockedAt;

    /** Whether this guard's lock is held: from lock() until unlock(), or until MIN_INTERVAL_MS have passed. */
    public synchronized boolean isLocked() {
        return locked && SystemClock.elapsedRealtime() - lockedAt < MIN_INTERVAL_MS;
    }

    public synchronized void lock() {
        locked = true;
        lockedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void unlock() {
        locked = false;
    }

    /** A search box's text in light letters, for a dark page. */
    public static void styleForDarkMode(android.widget.SearchView searchView) {
        styleSearchText(searchView, android.graphics.Color.WHITE, android.graphics.Color.GRAY);
    }

    /** A search box's text in dark letters, for a light page. */
    public static void styleForLightMode(android.widget.SearchView searchView) {
        styleSearchText(searchView, android.graphics.Color.BLACK, android.graphics.Color.GRAY);
    }

    private static void styleSearchText(android.view.View view, int textColor, int hintColor) {
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setTextColor(textColor);
            ((android.widget.TextView) view).setHintTextColor(hintColor);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleSearchText(group.getChildAt(i), textColor, hintColor);
            }
        }
    }

    /** A search button's text in light letters, for a dark page. */
    public static void applyDarkStyle(android.view.View view) {
        styleSearchText(view, android.graphics.Color.WHITE, android.graphics.Color.GRAY);
    }

    /** A search button's text in dark letters, for a light page. */
    public static void applyLightStyle(android.view.View view) {
        styleSearchText(view, android.graphics.Color.BLACK, android.graphics.Color.GRAY);
    }
}
