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

    /** The page this component runs in; set when the page starts the component. */
    public com.alibaba.android.user.profile.dynamic.render.DynamicContext dynamicContext;

    public void onInit(com.alibaba.android.user.profile.dynamic.render.DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
        attach(dynamicContext == null ? null : dynamicContext.getActivity());
    }

    /** The page's data for this component: the first bind. */
    public void bindData(com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData cmpEntryData) {
    }

    /** The page's data changed after the first bind. */
    public void updateData(com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData cmpEntryData) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** The page is gone: the component lets go of what it holds. */
    public void onRelease() {
        destroy();
    }

    public void onMenuClick(android.view.View view, MenuObject menuObject) {
    }
}
