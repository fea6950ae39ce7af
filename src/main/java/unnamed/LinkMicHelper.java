package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.live.anchor.IAnchorSession;

/** The anchor's link mic with the audience: invites a viewer onto the stream and ends the link. */
public class LinkMicHelper {
    private Activity activity;
    private IAnchorSession session;

    public LinkMicHelper(Activity activity, IAnchorSession session) {
        this.activity = activity;
        this.session = session;
    }


    public void release() {
        activity = null;
        session = null;
    }
}
