package owt.base;

import android.content.Context;

/** Holds the application context that the media config is read and saved with. */
public final class McsConfigUtils {
    private static Context context;

    private McsConfigUtils() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
