package unnamed;

import android.app.Application;

/**
 * The name of the process the code runs in.
 */
public class ProcessUtils {
    public static String getProcessName() {
        return Application.getProcessName();
    }

    /** Whether the code runs in the app's main process (the one named as the package). */
    public static boolean isMainProcess(android.content.Context context) {
        String name = getProcessName();
        return name == null || name.equals(context.getPackageName());
    }

    public static String getCurrentProcessName() {
        return getProcessName();
    }
}
