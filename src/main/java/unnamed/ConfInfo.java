package unnamed;

/** Whether the wave cards write their detailed logs: with the app's log switched on. */
public final class ConfInfo {
    private ConfInfo() {
    }

    public static boolean isLogEnabled() {
        return Logger.isDebugEnabled();
    }
}
