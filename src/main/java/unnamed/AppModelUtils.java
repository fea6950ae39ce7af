package unnamed;

import android.os.Build;

/** Rules of the chat's "+" panel apps. */
public final class AppModelUtils {
    private AppModelUtils() {
    }

    /** An app shows when its configuration makes it visible and this Android version can run it. */
    public static boolean isShowable(ChatAppModel.AppModelConfig config) {
        return config != null && config.visible && Build.VERSION.SDK_INT >= config.minSdk;
    }
}
