package unnamed;

/** Reads user ids written as text: a missing or malformed id is 0. */
public final class UidUtils {
    private UidUtils() {
    }

    public static long parseLong(String uid) {
        return NumberParser.parseLong(uid, 0L);
    }
}
