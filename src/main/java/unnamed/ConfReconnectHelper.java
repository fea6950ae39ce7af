package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.largescreen.LargeScreenController;

/**
 * The running meeting's resync after its link dropped: the large screen chooses its picture again
 * from the meeting's members (the engine stand-in keeps the meeting in memory, so nothing else is
 * fetched again).
 */
public final class ConfReconnectHelper {
    private ConfReconnectHelper() {
    }

    public static void handle(Context context, IConfSession session) {
        LargeScreenController controller = LargeScreenController.getInstance(session);
        if (controller != null && controller.isEnabled()) {
            controller.setEnabled(false);
            controller.setEnabled(true);
        }
        ConfLogger.info("ConfReconnectHelper", "resynced after the link dropped");
    }
}
