package unnamed;

/** Reads a user id that a page gives as text. */
public final class UidParser {
    private UidParser() {
    }

    /** The uid, or 0 when the text is empty or not a number. */
    public static long parseUid(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
