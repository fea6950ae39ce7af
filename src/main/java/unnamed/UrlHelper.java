package unnamed;

import android.text.TextUtils;

/** Links as the app opens them: trimmed, and "https://" added where no scheme is given. */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "https://" + trimmed;
    }
}
