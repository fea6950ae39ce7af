package com.alibaba.android.user.profile.dynamic.render.plugins;

import com.alibaba.android.dingtalk.extension.action.MenuObject;

import java.util.Map;

/** A component that the page's dynamic config names, set up from the config's params. */
public abstract class DynamicPluginBase extends DynamicBasePlugin {
    /** The component's params from the config. */
    public abstract void parseParams(Map<String, String> params);

    public boolean isMenuSupported() {
        return true;
    }

    public abstract MenuObject getMenuObject();
}
