/*
 * Reads the app's own versionCode from PackageManager on first request and caches it for later
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionCache {

    public static final TraceLogger2 LOGGER = new TraceLogger2("PackageStateCache");

    public final Context context;

    /**
     * -1 means the version has not been loaded yet.
     */
    public int versionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls query PackageManager only once; if the lookup fails
     * the value stays -1, is returned as -1, and the next call tries again.
     */
    public final synchronized int getVersionCode() {
        if (versionCode == -1) {
            try {
                var packageName = context.getPackageName();
                var installedPackage = context.getPackageManager().getPackageInfo(packageName, 0);
                versionCode = installedPackage.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOGGER.error("The current version of the app could not be retrieved");
            }
        }
        return versionCode;
    }
}
