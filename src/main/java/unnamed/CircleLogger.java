package unnamed;

/** The work circle's log. */
public final class CircleLogger {
    private CircleLogger() {
    }

    public static void warn(String message) {
        android.util.Log.w("Circle", message);
    }
}
