package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The settings of the web navigation, by module and key, from the remote configuration. */
public final class WebNavigator {
    private WebNavigator() {
    }

    public static boolean getBoolean(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }
}
