package owt.base.utils;

/** Conversions of config values. */
public final class ConvertUtil {
    private ConvertUtil() {
    }

    /** The number in the text, or the fallback when there is none. */
    public static int parseInteger(String text, int fallback) {
        return unnamed.ConvertUtils.parseInt(text, fallback);
    }
}
