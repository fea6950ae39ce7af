package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether edit results are matched to their preview session by seed (remote switch, on by default). */
public final class SeedSwitch {
    private SeedSwitch() {
    }

    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "seed_enabled", true);
    }

    /** A photo kit switch by name, on unless the remote configuration turns it off. */
    public static boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("photokit", key, true);
    }
}
