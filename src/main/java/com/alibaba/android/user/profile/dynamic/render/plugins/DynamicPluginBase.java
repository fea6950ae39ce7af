package com.alibaba.android.user.profile.dynamic.render.plugins;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData;
import com.alibaba.android.user.profile.dynamic.render.DynamicContext;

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
    public DynamicContext dynamicContext;

    public void onInit(DynamicContext dynamicContext) {
        this.dynamicContext = dynamicContext;
        attach(dynamicContext == null ? null : dynamicContext.getActivity());
    }

    /** The page's data for this component: the first bind. */
    public void bindData(DynamicCmpEntryData cmpEntryData) {
    }

    /** The page's data changed after the first bind. */
    public void updateData(DynamicCmpEntryData cmpEntryData) {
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
