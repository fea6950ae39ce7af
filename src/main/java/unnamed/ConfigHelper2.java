/*
 * Static access to remote configuration: one flag for the template framework, cached after its
 * first read, and a pass-through string lookup.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;

/**
 * Description: 配置项管理类
 *
 */
public class ConfigHelper2 {
    public static Boolean mobanFrameworkEnabled;

    /**
     * 模板框架是否启用，结果在首次调用后缓存
     */
    public static boolean isMobanFrameworkEnabled() {
        // Computed once. The remote switch (default true) must be on and
        // MobanFramework.getService() must be non-null. The result stays in the static field, so
        // later changes are not seen while it is non-null.
        if (mobanFrameworkEnabled == null) {
            mobanFrameworkEnabled = GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.MOBAN_FRAMEWORK_ENABLE_V3, true) && MobanFramework.getService() != null;
        }
        return mobanFrameworkEnabled;
    }

    public static String getConfig(ConfigKey configKey, String defaultVal) {
        return ConfigInterface.getInstance().getString(configKey, defaultVal);
    }
}
