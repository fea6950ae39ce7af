/*
 * Makes one OkHttpClient when the class loads. Every caller of getClient gets that same client,
 * with its connection pool and settings.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The app's shared HTTP client. */
public final class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
