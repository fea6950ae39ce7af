package unnamed;

import java.util.Locale;

/** Counts as the live shows them: up to 9999 as they are, then in tens of thousands ("1.2w"). */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(0, count));
        }
        return String.format(Locale.ROOT, "%.1fw", count / 10000.0);
    }

    public static String formatCount(long count) {
        return format(count);
    }

    /** A duration in ms as "mm:ss", or "H:mm:ss" from an hour on. */
    public static String formatDuration(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
