/*
 * Builds a share text from the meeting's title and id and hands it to ShareLauncher; nothing is
 * shared without an activity, a session and a meeting id.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Shares the meeting's title and id to another app. */
public final class MeetingIdShare {
    private MeetingIdShare() {
    }

    public static void share(Activity activity, IConfSession session) {
        if (activity == null || session == null || session.getConfId() == null) {
            return;
        }
        // A missing title becomes "" inside the text but is still passed as null for the share's
        // title.
        String title = session.getConfInfo() == null ? null : session.getConfInfo().title;
        String text = activity.getString(com.alibaba.android.rimet.R.string.dt_conf_share_meeting_id_text,
                title == null ? "" : title, session.getConfId());
        ShareLauncher.shareText(activity, title, text, false);
    }
}
