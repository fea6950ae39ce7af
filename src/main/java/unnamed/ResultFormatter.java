package unnamed;

/**
 * Writes a call's result into a record: "" for none, else its text without line breaks or '|'.
 */
public class ResultFormatter {
    public static String format(Object result) {
        if (result == null) {
            return "";
        }
        return String.valueOf(result).replace('|', '/').replace('\r', ' ').replace('\n', ' ');
    }
}
