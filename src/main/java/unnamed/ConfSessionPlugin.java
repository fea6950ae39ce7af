/*
 * Base for meeting plugins. attach stores the meeting and clears the detached flag, and detach
 * drops the meeting and sets the flag. isDetached therefore reports whichever call came last, and
 * reports false before any call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A piece that works on one meeting between attach and detach. */
public abstract class ConfSessionPlugin implements ConfRoomRemindService {
    private IConfSession session;
    private boolean detached;

    @Override
    public void attach(@NonNull IConfSession confSession) {
        session = confSession;
        detached = false;
    }

    @Override
    public void detach() {
        session = null;
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }
}
