/*
 * Opens or closes the user's microphone in a conference session.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MicStateOption;

/** Switches the user's mic in a meeting. */
public final class MuteController {
    private MuteController() {
    }

    public static void setMicOn(IConfSession session, boolean on, MicStateOption option) {
        // A null session is skipped without error.
        if (session != null) {
            session.setMicOpen(on);
        }
    }
}
