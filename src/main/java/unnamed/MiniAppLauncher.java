package unnamed;

import android.net.Uri;

/** Builds the address that opens a mini app at one of its pages. */
public final class MiniAppLauncher {
    private MiniAppLauncher() {
    }

    public static Params create(String appUrl, String page) {
        return new Params(appUrl, page);
    }

    /** The mini app's address, its page and the page's query. */
    public static final class Params {
        private final String appUrl;
        private final Uri.Builder page;

        Params(String appUrl, String page) {
            this.appUrl = appUrl;
            this.page = new Uri.Builder().encodedPath(page);
        }

        public Params addQuery(String name, String value) {
            page.appendQueryParameter(name, value);
            return this;
        }

        /** The app's address with the page (and its query) as its "page" parameter. */
        public String build() {
            return Uri.parse(appUrl).buildUpon().appendQueryParameter("page", page.build().toString()).build().toString();
        }
    }
}
