/*
 * Writes log lines under the "CSpace" tag. format fills in the arguments, and info, warn, log and
 * d pass the result to Android's Log at info, warn, info and debug level.
 */
package unnamed;

import android.util.Log;

/** The cloud space's log: printf-style lines under the "CSpace" tag. */
public final class CSpaceLogger {
    private CSpaceLogger() {
    }

    /**
     * With no arguments the text is logged as it is, so a stray percent sign does not throw; a
     * pattern that does not fit its arguments also falls back to the raw text.
     */
    private static String format(String format, Object... args) {
        try {
            return args == null || args.length == 0 ? format : String.format(format, args);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }

    public static void info(String format, Object... args) {
        Log.i("CSpace", format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w("CSpace", format(format, args));
    }

    public static void log(String format, Object... args) {
        Log.i("CSpace", format(format, args));
    }

    public static void d(String format, Object... args) {
        Log.d("CSpace", format(format, args));
    }
}
