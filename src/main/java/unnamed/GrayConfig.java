package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The gray-release switches, as the remote configuration hands them down under "gray".
 */
public class GrayConfig {
    private static final GrayConfig INSTANCE = new GrayConfig();

    public static GrayConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("gray", key, false);
    }
}
