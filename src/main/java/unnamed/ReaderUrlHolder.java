/*
 * Lazily created singleton that holds a reader page URL built from a host, plus an on/off flag.
 */
package unnamed;

import android.text.TextUtils;

public class ReaderUrlHolder {

    public static volatile ReaderUrlHolder instance;

    public boolean enabled = false;

    public String readerUrl;

    public static ReaderUrlHolder getInstance() {

        // Double-checked locking on the volatile field, so only one instance is created across
        // threads.
        if (instance == null) {
            synchronized (ReaderUrlHolder.class) {
                if (instance == null) {
                    instance = new ReaderUrlHolder();
                }
            }
        }

        return instance;
    }

    public void setHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            // The URL uses port 3000. An empty or null host keeps the previous URL.
            readerUrl = String.format("http://%s:3000/reader.html", host);
        }
    }

    public void toggleEnabled() {
        enabled = !enabled;
    }
}
