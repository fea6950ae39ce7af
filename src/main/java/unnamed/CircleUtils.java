package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Helpers of the work circle. */
public final class CircleUtils {
    private CircleUtils() {
    }

    /** Where the page was opened from: the "source" of its link or extras; null for none. */
    public static String getSource(Intent intent) {
        Uri data = intent.getData();
        String source = data == null || data.isOpaque() ? null : data.getQueryParameter("source");
        return source != null ? source : intent.getStringExtra("source");
    }

    /** The corp id of an org, as links carry it. */
    public static String getCorpId(long orgId) {
        return String.valueOf(orgId);
    }
}
