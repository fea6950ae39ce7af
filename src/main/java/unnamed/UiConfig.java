package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the app's common UI ("ui" settings of the remote configuration). */
public final class UiConfig {
    private static final UiConfig INSTANCE = new UiConfig();

    private UiConfig() {
    }

    public static UiConfig getInstance() {
        return INSTANCE;
    }

    /** Whether list cells take the fixed background (one that does not follow the theme). */
    public boolean useFixedCellBackground() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ui", "fixed_cell_background", false);
    }
}
