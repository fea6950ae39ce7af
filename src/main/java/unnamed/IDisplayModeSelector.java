package unnamed;

import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Chooses how the meeting screen lays its pictures out, from the meeting and the default layout; it follows the meeting between start and stop. */
public interface IDisplayModeSelector {
    DisplayModeManager.DisplayMode selectMode(IConfSession session, DisplayModeManager.DisplayMode defaultMode);

    void start();

    void stop();
}
