package unnamed;

import android.webkit.WebView;

/** The URL that a web view shows now. */
public final class WebViewUrlHelper {
    private WebViewUrlHelper() {
    }

    public static String getCurrentUrl(WebView webView) {
        return webView == null ? null : webView.getUrl();
    }
}
