package unnamed;

/** Reads a user's lock-screen values as the lock manager answers them. */
public final class ScreenLockUtils {
    private ScreenLockUtils() {
    }

    /** Whether the value is unset for the user (uid): none was answered, or the default value. */
    public static boolean isDefaultValue(String value, String defaultValue, long uid) {
        return PasscodeChecker.isEmptyPasscode(value, defaultValue, String.valueOf(uid));
    }
}
