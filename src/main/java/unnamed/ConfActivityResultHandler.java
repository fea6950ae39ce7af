package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The answer to the meeting's screen-capture request (request code 101): granted, the user starts
 * sharing the screen in the meeting (the media engine is not here: no frames are captured).
 */
public final class ConfActivityResultHandler {
    private ConfActivityResultHandler() {
    }

    public static void handleActivityResult(int resultCode, Intent data, Activity activity, IConfSession session) {
        if (resultCode != Activity.RESULT_OK || data == null || session == null || session.getSelf() == null) {
            return;
        }
        session.getSelf().setPublishState(ConfMember.PublishState.ScreenPublished);
    }
}
