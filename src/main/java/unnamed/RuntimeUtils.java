package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/** The light-app runtime's helpers: its log, and whether a page asks for a translucent bar. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static void log(String tag, Object... pieces) {
        StringBuilder line = new StringBuilder();
        for (Object piece : pieces) {
            line.append(piece);
        }
        Log.i(tag, line.toString());
    }

    /** A translucent bar is asked for by the page's URL ("navTranslucent=true") or the container's arguments. */
    public static boolean isNavTranslucent(String url, Bundle arguments) {
        if (arguments != null && arguments.getBoolean("navTranslucent", false)) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() && "true".equals(uri.getQueryParameter("navTranslucent"));
    }
}
