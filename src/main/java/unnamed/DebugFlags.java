package unnamed;

/** Whether this is a debug build, whose extra logging is on. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebug() {
        return CardLog.isDebugMode();
    }

    public static boolean isEnabled() {
        return isDebug();
    }
}
