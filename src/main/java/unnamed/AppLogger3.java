package unnamed;

import android.util.Log;

/**
 * The app's log, by module.
 */
public class AppLogger3 {
    public static void log(String module, String message) {
        Log.i(module, message);
    }

    /** Logs a message of the realm's variable modules. */
    public static void logVariant(String message) {
        log("variant", message);
    }

    /** The version of the realm's variable modules that the app last synced and stored; 0 when none. */
    public static long getVariableModelVersion() {
        return KeyValueStore.getLong("realm_variable_model_version", 0L);
    }

    /** Whether this app's package is one of the packages a config is valid for. */
    public static boolean isCurrentPackageIn(java.util.List<String> packageIds) {
        return packageIds != null
                && packageIds.contains(AppContextHolder.getInstance().getContext().getPackageName());
    }
}
