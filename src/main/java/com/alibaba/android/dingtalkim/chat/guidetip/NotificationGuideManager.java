package com.alibaba.android.dingtalkim.chat.guidetip;

import unnamed.PreferenceStore;

/** Remembers when the chat's notification guide sent the user to the system's or the app's settings. */
public final class NotificationGuideManager {
    private NotificationGuideManager() {
    }

    public static void recordOpenSystemGuide(String cid) {
        PreferenceStore.putLong("notification_guide_system_" + cid, System.currentTimeMillis());
    }

    public static void recordOpenAppGuide(String cid) {
        PreferenceStore.putLong("notification_guide_app_" + cid, System.currentTimeMillis());
    }
}
