package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The work circle's settings (module "circle" of the remote configuration). */
public final class CircleConfig {
    private static final CircleConfig INSTANCE = new CircleConfig();

    private CircleConfig() {
    }

    public static CircleConfig getInstance() {
        return INSTANCE;
    }

    /** Whether posts can be shown to department managers only; off unless set. */
    public boolean isDeptManagerEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("circle", "dept_manager_scope", false);
    }
}
