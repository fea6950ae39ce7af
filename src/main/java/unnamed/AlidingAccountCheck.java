package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the app runs for an Aliding (the group's own) account: remote key "general/is_aliding". */
public final class AlidingAccountCheck {
    private AlidingAccountCheck() {
    }

    public static boolean isAliding() {
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "is_aliding", false);
    }
}
