package unnamed;

/** Logs what the user opened. */
public final class TrackingLogger {
    private TrackingLogger() {
    }

    public static void log(String event) {
        Log2.info("tracking", event);
    }
}
