package unnamed;

/** Number parsing of the text that pages hand over. */
public final class FileNameParser {
    private FileNameParser() {
    }

    /** The whole number the text holds, or null when it holds none. */
    public static Integer parseIntOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The long number the text holds, or null when it holds none. */
    public static Long parseLong(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A user's uid from its text, or null when it is not a number. */
    public static Long parseUid(String text) {
        return parseLong(text);
    }

    /** A business type from its text (e.g. "5"), or null when it is not a number. */
    public static Integer parseType(String text) {
        return parseIntOrNull(text);
    }
}
