package unnamed;

/** Reads the int flags of wire models: a missing flag is 0. */
public final class FlagUtils {
    private FlagUtils() {
    }

    public static int toInt(Integer flag) {
        return flag == null ? 0 : flag;
    }

    public static long safeValue(Long flag) {
        return flag == null ? 0L : flag;
    }


    /** A flag given as text, as a number (0 when it is not one). */
    public static int parseFlag(String flag) {
        return NumberParser.parseInt(flag, 0);
    }

    /** A number given as text (0 when it is not one). */
    public static long parseLong(String flag) {
        return NumberParser.parseLong(flag, 0L);
    }

    public static int parseInt(String flag) {
        return NumberParser.parseInt(flag, 0);
    }
}
