package com.alibaba.dingtalk.runtimebase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** What the mini-app runtime offers back to the modules. */
public class LightAppRuntimeReverseInterface {
    private static final LightAppRuntimeReverseInterface INSTANCE = new LightAppRuntimeReverseInterface();

    public static LightAppRuntimeReverseInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public boolean isShortcutUrlSupportNewPanel() {
        return GaeaConfigInterface.getInstance().getBooleanValue("lightapp", "shortcut_url_new_panel", false);
    }

    /** Opens the bundle's "url" in a web page that needs no sign-in. */
    public void navToNoLoginCommonWebView(android.app.Activity activity, android.os.Bundle bundle) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to(bundle.getString("url"), null);
    }
}
