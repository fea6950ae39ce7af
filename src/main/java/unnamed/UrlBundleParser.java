package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/** A URL's query parameters as a bundle of strings; null for no URL or one that can't be read. */
public final class UrlBundleParser {
    private UrlBundleParser() {
    }

    public static Bundle parse(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri.isOpaque()) {
                return null;
            }
            Bundle bundle = new Bundle();
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
            return bundle;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
