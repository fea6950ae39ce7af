// Replacement for the UC WebView SDK's core settings (outside code): the UC core is not there
// (Android's WebView stands in for it), so the core's global values are kept here, by name.
package com.uc.webview.export.extension;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UCSettings {
    private static final Map<String, Object> GLOBAL_VALUES = new ConcurrentHashMap<>();
    private boolean fastScrollerEnabled;

    public static void updateBussinessInfo(int category, int eventId, String name, Object info) {
        if (name != null && info != null) {
            GLOBAL_VALUES.put("business/" + category + "/" + eventId + "/" + name, info);
        }
    }

    public static void setGlobalIntValue(String name, int value) {
        GLOBAL_VALUES.put(name, value);
    }

    public static void setGlobalBoolValue(String name, boolean value) {
        GLOBAL_VALUES.put(name, value);
    }

    public static boolean isEnableCustomErrorPage() {
        return Boolean.TRUE.equals(GLOBAL_VALUES.get("EnableCustomErrPage"));
    }

    public void setEnableFastScroller(boolean enabled) {
        fastScrollerEnabled = enabled;
    }
}
