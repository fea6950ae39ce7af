package unnamed;

import android.os.Build;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether emotion skins and emotion spans in the input are offered. */
public final class EmotionMultiSkinHelper {
    private EmotionMultiSkinHelper() {
    }

    public static boolean isMultiSkinSupported() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "emotion_multi_skin_android", false);
    }

    /** Replacement spans in the input need API 23. */
    public static boolean isInputSpanSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSkinEnabled() {
        return isMultiSkinSupported() && GaeaConfigInterface.getInstance().getBooleanValue("im", "emotion_skin_enable_android", false);
    }
}
