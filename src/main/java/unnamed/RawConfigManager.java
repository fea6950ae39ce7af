package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

import java.util.HashMap;
import java.util.Map;

/** The raw configs of the app's plugin containers, by container name. */
public class RawConfigManager {
    private static final RawConfigManager INSTANCE = new RawConfigManager();
    private final Map<String, RawConfig> configs = new HashMap<>();

    public static RawConfigManager getInstance() {
        return INSTANCE;
    }

    /** The container's config; an empty one when none was set. */
    public synchronized RawConfig getConfig(String container) {
        RawConfig config = configs.get(container);
        if (config == null) {
            config = new RawConfig();
            configs.put(container, config);
        }
        return config;
    }

    /** The container's raw config (as getConfig). */
    public RawConfig getRawConfig(String container) {
        return getConfig(container);
    }
}
