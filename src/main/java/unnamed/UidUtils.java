package unnamed;

/** Reads user ids written as text: a missing or malformed id is 0. */
public final class UidUtils {
    private UidUtils() {
    }

    public static long parseLong(String uid) {
        return NumberParser.parseLong(uid, 0L);
    }

    /** An org id given as text, as a number (0 when it is not one). */
    public static long normalizeOrgId(String orgId) {
        return orgId == null ? 0L : parseLong(orgId.trim());
    }

    /** A member's attend sub-status code as the server sends it; -1 when missing or not a number. */
    public static int parseSubCode(String code) {
        try {
            return code == null ? -1 : Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
