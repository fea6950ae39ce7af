package unnamed;

import android.os.Build;

/** Which layout version the widgets use: the second one where the launcher draws rounded widgets (Android 12 on). */
public final class LayoutConfig {
    private LayoutConfig() {
    }

    public static boolean useV2Layout() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
