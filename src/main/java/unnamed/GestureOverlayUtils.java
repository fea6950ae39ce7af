package unnamed;

import java.util.Locale;

/**
 * Shows what a player gesture changes in its tip: the doubled speed while a long press lasts, and
 * brightness, volume (percent) and the position sought, each hidden a second after the last change.
 */
public final class GestureOverlayUtils {
    private static final long HIDE_DELAY_MS = 1000L;

    private GestureOverlayUtils() {
    }

    public static void hide(GestureTipState state) {
        state.hide();
    }

    public static void showSpeed(GestureTipState state, boolean speedUp, Runnable hideRunnable) {
        MainHandler3.get().removeCallbacks(hideRunnable);
        if (speedUp) {
            state.show("2.0X \u25B6\u25B6");
        } else {
            state.hide();
        }
    }

    public static void showBrightness(GestureTipState state, int brightness, Runnable hideRunnable) {
        showBriefly(state, String.format(Locale.ROOT, "\u2600 %d%%", brightness), hideRunnable);
    }

    public static void showVolume(GestureTipState state, int volume, Runnable hideRunnable) {
        showBriefly(state, String.format(Locale.ROOT, "\u266B %d%%", volume), hideRunnable);
    }

    public static void showProgress(GestureTipState state, long position, long duration, Runnable hideRunnable) {
        showBriefly(state, NumberFormatter.formatDuration(position) + " / " + NumberFormatter.formatDuration(duration),
                hideRunnable);
    }

    private static void showBriefly(GestureTipState state, String text, Runnable hideRunnable) {
        state.show(text);
        MainHandler3.get().removeCallbacks(hideRunnable);
        MainHandler3.get().postDelayed(hideRunnable, HIDE_DELAY_MS);
    }
}
