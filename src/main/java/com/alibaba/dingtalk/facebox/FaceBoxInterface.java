package com.alibaba.dingtalk.facebox;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The face-recognition module. */
public class FaceBoxInterface {
    private static final FaceBoxInterface INSTANCE = new FaceBoxInterface();

    public static FaceBoxInterface getInstance() {
        return INSTANCE;
    }

    /** Whether the older recognition libraries are in use; off unless the configuration says so. */
    public boolean isLegacyMode() {
        return GaeaConfigInterface.getInstance().getBooleanValue("facebox", "legacy_mode", false);
    }
}
