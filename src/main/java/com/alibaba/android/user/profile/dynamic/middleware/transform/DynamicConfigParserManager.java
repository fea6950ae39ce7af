package com.alibaba.android.user.profile.dynamic.middleware.transform;

import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicPluginBase;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ProfileData;

/**
 * Turns the profile page's dynamic config (one params map per component, its "name" the
 * component's registered name, e.g. "DTSeparatorItem_1.0") into the page's plugins.
 */
public final class DynamicConfigParserManager {
    private static final DynamicConfigParserManager INSTANCE = new DynamicConfigParserManager();

    private final Map<String, Class<? extends DynamicPluginBase>> components = new ConcurrentHashMap<>();

    /** Asked to load the config again after it failed. */
    public interface RetryCallback {
        void onRetry();
    }

    private DynamicConfigParserManager() {
    }

    public static DynamicConfigParserManager getInstance() {
        return INSTANCE;
    }

    /** Registers a component under the name of its @RegisterPlugin. */
    public void register(Class<? extends DynamicPluginBase> component) {
        RegisterPlugin registration = component.getAnnotation(RegisterPlugin.class);
        if (registration != null) {
            components.put(registration.value(), component);
        }
    }

    /** The config's components in order; a component of an unknown name is left out. */
    public List<DynamicBasePlugin> parsePlugins(ProfileData profileData, List<Long> selectedOrg,
                                                DynamicHeaderV2CmpPlugin.OrgSelectedCallback callback,
                                                RetryCallback retryCallback) {
        List<DynamicBasePlugin> plugins = new ArrayList<>();
        if (profileData == null || profileData.components == null) {
            return plugins;
        }
        for (Map<String, String> params : profileData.components) {
            String name = params == null ? null : params.get("name");
            Class<? extends DynamicPluginBase> type = name == null ? null : components.get(name);
            if (type == null) {
                continue;
            }
            try {
                DynamicPluginBase plugin = type.getDeclaredConstructor().newInstance();
                plugin.parseParams(params);
                plugins.add(plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return plugins;
    }
}
