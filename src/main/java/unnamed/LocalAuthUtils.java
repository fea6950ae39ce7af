package unnamed;

import android.os.Build;

/** Local authentication (fingerprint login): the device's data is the fingerprint store's. */
public final class LocalAuthUtils {
    private LocalAuthUtils() {
    }

    /** Whether the system has the fingerprint API (Android 6 and later). */
    public static boolean isLocalAuthAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** The key of a user's local-auth data; a null uid means the signed-in user. */
    public static String getAuthKey(String uid) {
        return FingerprintStore.getUserKey(uid);
    }

    public static boolean isAuthOpen(String key) {
        return FingerprintStore.isEnabled(key);
    }

    /** Drops the user's local-auth data, so that it reads as off. */
    public static void resetAuth(String key) {
        FingerprintStore.clearAuthInfo(key);
    }
}
