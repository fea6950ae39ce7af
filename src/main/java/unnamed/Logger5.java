package unnamed;

import android.util.Log;

/** The live module's log: each call writes its parts, joined, to the Android log. */
public final class Logger5 {
    private Logger5() {
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.i("OneLive", builder.toString());
    }

    public static void warn(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.w("OneLive", builder.toString());
    }
    public static void info(String a0) { }
    public static void info(String a0, Object a1, String a2, Object a3) { }
    public static void info(String a0, Object a1) { }
    public static void info(String a0, Object a1, String a2, Object a3, String a4, Object a5, String a6, Object a7) { }
    public static Object info(String a0, Object a1, String a2, Object a3, String a4, Object a5) { return null; }
    public static void info(String a0, String a1, String a2, String a3, String a4) { }
    public static void debug(String a0) { }
    public static Object info(String a0, Object a1, Object a2) { return null; }
}
