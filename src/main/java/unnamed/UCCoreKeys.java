package unnamed;

/** The UC SDK's authorization key for core updates: none ships with this build. */
public final class UCCoreKeys {
    public static String providedKeys = null;

    private UCCoreKeys() {
    }
}
