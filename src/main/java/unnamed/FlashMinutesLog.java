package unnamed;

/** The minutes' log: one tagged line each. */
public final class FlashMinutesLog {
    private FlashMinutesLog() {
    }

    public static void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
