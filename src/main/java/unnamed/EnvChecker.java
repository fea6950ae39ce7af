package unnamed;

/**
 * Switches the build environment sets, as system properties "rimet.core_switch" and
 * "rimet.static_switch"; both off unless set to "true".
 */
public final class EnvChecker {
    private EnvChecker() {
    }

    public static boolean isCoreSwitchOn() {
        return Boolean.parseBoolean(System.getProperty("rimet.core_switch", "false"));
    }

    public static boolean isStaticSwitchOn() {
        return Boolean.parseBoolean(System.getProperty("rimet.static_switch", "false"));
    }

    /** Whether the environment checks run: the build's core switch. */
    public static boolean check() {
        return isCoreSwitchOn();
    }

    /** Whether this is a debug build's environment: the system property "rimet.debug_env". */
    public static boolean isDebugEnv() {
        return Boolean.parseBoolean(System.getProperty("rimet.debug_env", "false"));
    }

    /** Whether the dark theme is set up at the start: the system property "rimet.dark_theme". */
    public static boolean isDarkThemeEnabled() {
        return Boolean.parseBoolean(System.getProperty("rimet.dark_theme", "false"));
    }
}
