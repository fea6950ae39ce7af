package unnamed;

/**
 * Whether this build serves a realm (an exclusive deployment for one organisation) and its
 * features. This build serves none, so every realm feature is off.
 */
public final class RealmSupport {
    private RealmSupport() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isSupported() {
        return isEnabled();
    }

    public static boolean isPluginEnabled() {
        return isEnabled();
    }

    public static boolean isEnterpriseEnabled() {
        return isEnabled();
    }

    public static boolean isRichTextEnabled() {
        return isEnabled();
    }
}
