package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the status bar is hidden while the calendar drawer is open (a remote switch, off by default). */
public final class DrawerWindowUtils {
    private DrawerWindowUtils() {
    }

    public static boolean shouldHideStatusBar(Activity activity) {
        return activity != null && GaeaConfigInterface.getInstance().getBooleanValue("calendar", "drawer_hide_status_bar", false);
    }
}
