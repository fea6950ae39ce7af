package com.alibaba.android.dingtalkbase.widgets;

import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgr;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;

/** Finds the local file of an emotion (sticker) picture that an installed package holds. */
public final class EmotionParser {
    private EmotionParser() {
    }

    /** The sticker file that the key names, when an installed package holds it; null otherwise (or before the packages load). */
    public static String parseLocalPath(String key) {
        java.util.List<EmotionInstallPackageObject> packages = EmotionPackageMgr.getInstance().getInstalledPackages();
        if (key == null || packages == null) {
            return null;
        }
        for (EmotionInstallPackageObject installed : packages) {
            if (installed.emotions == null) {
                continue;
            }
            for (EmotionDetailObject emotion : installed.emotions) {
                if (key.equals(emotion.originPath)) {
                    return emotion.originPath;
                }
            }
        }
        return null;
    }
}
