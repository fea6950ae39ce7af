package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The remote switch that starts a class's screen cast with its own notification; off unless set. */
public final class ScreencastFixSwitch {
    private ScreencastFixSwitch() {
    }

    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().isGrayFeatureOpen("classroom", "fix_gp_screencast", false);
    }
}
