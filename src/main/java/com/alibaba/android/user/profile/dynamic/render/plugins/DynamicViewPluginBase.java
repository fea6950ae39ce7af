package com.alibaba.android.user.profile.dynamic.render.plugins;

/** A component that is only a view. */
public abstract class DynamicViewPluginBase extends DynamicPluginBase {
}
