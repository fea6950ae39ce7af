package unnamed;

public final class StringUtils3 {
    private StringUtils3() {
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
