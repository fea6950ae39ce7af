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

    /** The page of a user's card. */
    public static String buildCardUrl(String uidCipher) {
        return "https://h5.example/card/index.html?uid=" + android.net.Uri.encode(uidCipher);
    }

    /** The page where the viewer follows up a user as a service contact. */
    public static String buildServiceUrl(String uidCipher) {
        return "https://h5.example/service/follow_up.html?uid=" + android.net.Uri.encode(uidCipher);
    }
}
