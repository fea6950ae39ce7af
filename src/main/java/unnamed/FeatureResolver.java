package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Reads feature switches from the remote configuration. */
public final class FeatureResolver {
    private FeatureResolver() {
    }

    public static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** The switch's value: the cached one where there is one, else the server's, else the default. */
    public static boolean resolveFeatureValue(Context context, String module, String key, Boolean cached, boolean defaultValue) {
        if (cached != null) {
            return cached;
        }
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }

    /** A switch's value takes effect at start; the log records which value each switch had. */
    public static void applyFeature(String module, String key, Boolean value, boolean defaultValue) {
        Log.i("FeatureSwitch", module + "/" + key + "=" + (value == null ? defaultValue : value));
    }
}
