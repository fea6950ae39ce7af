package unnamed;

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The web views kept alive for reuse, by the URL that they loaded. */
public final class WebViewCache {
    private static final Map<String, WebViewWrapper> CACHE = new ConcurrentHashMap<>();

    private WebViewCache() {
    }

    public static WebViewWrapper get(String url) {
        return url == null ? null : CACHE.get(url);
    }

    public static void put(String url, WebViewWrapper webView) {
        if (url != null && webView != null) {
            CACHE.put(url, webView);
        }
    }
}
