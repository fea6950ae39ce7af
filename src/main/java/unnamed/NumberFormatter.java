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
}
