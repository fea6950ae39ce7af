package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The meeting's title to show. */
public final class ConfTitleUtils {
    private ConfTitleUtils() {
    }

    /** The meeting's title; with none, the default title when asked for, else empty. */
    public static String getTitle(IConfSession session, boolean useDefault) {
        String title = session == null || session.getConfInfo() == null ? null : session.getConfInfo().title;
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return useDefault ? ResourceUtils.getString(com.alibaba.android.rimet.R.string.conf_default_title) : "";
    }
}
