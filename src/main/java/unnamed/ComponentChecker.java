package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether the app declares a component (an app widget provider or another receiver). */
public final class ComponentChecker {
    private ComponentChecker() {
    }

    public static boolean exists(Class<?> componentClass) {
        Context context = AppContextHolder.getInstance().getContext();
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, componentClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
