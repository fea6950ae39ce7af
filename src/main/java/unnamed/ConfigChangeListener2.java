package unnamed;

import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;

/** A config listener that hears the namespace and key of the change (the group name is not used). */
public interface ConfigChangeListener2 extends ConfigChangeListener {
    void onConfigChanged(String ns, String key);

    @Override
    default void onChanged(String configDomain, String configName, String groupName) {
        onConfigChanged(configDomain, configName);
    }
}
