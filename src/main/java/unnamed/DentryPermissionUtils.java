package unnamed;

/** The cloud space's permission errors: the server's "403", a file the user may not read. */
public final class DentryPermissionUtils {
    private DentryPermissionUtils() {
    }

    public static boolean isPermissionError(String code) {
        return "403".equals(code);
    }
}
