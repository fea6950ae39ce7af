package unnamed;

/** The current time as the app reads it (the server-corrected clock is not kept here). */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
