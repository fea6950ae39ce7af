package unnamed;

/** Formats a monitor link for the log: the link without its query. */
public final class UrlFormatter {
    private UrlFormatter() {
    }

    public static String format(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
