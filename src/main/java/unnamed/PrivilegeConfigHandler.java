/*
 * Config topic handler that stores each pushed privilege configuration string unchanged in
 * preferences under "pref_key_privilege_info"; compile always returns true and start does nothing.
 */
package unnamed;

import com.alibaba.android.rimet.biz.enterprise.config.ConfigTopicHandler;

/**
 * 权限控制字段订阅频道
 */
public class PrivilegeConfigHandler implements ConfigTopicHandler {

    @Override
    public boolean compile() {
        return true;
    }

    @Override
    public void handle(String configs) {
        PreferenceStore.putString(AppContextHolder.getInstance().getContext(), "pref_key_privilege_info", configs);
    }

    @Override
    public void start() {

    }
}
