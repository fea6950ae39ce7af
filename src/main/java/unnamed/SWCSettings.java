package unnamed;

import com.uc.webview.export.WebView;

/** The settings of a web view's UC client: the web view it watches. */
public class SWCSettings {
    public WebView webView;

    /** The settings as a builder collects them, applied to a client's settings once it is built. */
    public static class Params {
        public WebView webView;

        public void apply(SWCSettings settings) {
            settings.webView = webView;
        }
    }
}
