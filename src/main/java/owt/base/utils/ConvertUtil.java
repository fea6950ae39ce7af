package owt.base.utils;

/** Conversions of config values. */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    /** The number in the text, or the fallback when there is none. */
    public static int parseInteger(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
