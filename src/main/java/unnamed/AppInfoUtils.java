package unnamed;

import android.content.Context;

/** Facts about the app as installed. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
