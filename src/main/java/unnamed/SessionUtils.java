package unnamed;

/** The signed-in session's current mail account. */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static String getCurrentAccountName() {
        return CMailAccountManager.getInstance().getCurrentAccountName();
    }
}
