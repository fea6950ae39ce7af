package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.userbase.UserContext;

/**
 * The fingerprint login data kept on the device, per user key: the user id and the token that a
 * fingerprint login hands the server.
 */
public final class FingerprintStore {
    static final String PREFS = "fingerprint_store";
    static final String LAST_USER_KEY = "last_user_key";

    private FingerprintStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The key of a user's data; a null uid means the signed-in user. */
    public static String getUserKey(String uid) {
        return "fp_" + (uid == null ? String.valueOf(UserContext.getInstance().getCurrentUid()) : uid);
    }

    /** The key of the user who last turned fingerprint login on. */
    public static String getLastUserKey() {
        return prefs().getString(LAST_USER_KEY, null);
    }

    public static void saveAuthInfo(String key, String userId, String token) {
        prefs().edit().putString(key + "_uid", userId).putString(key + "_token", token)
                .putString(LAST_USER_KEY, key).apply();
    }

    public static boolean hasAuthInfo(String key) {
        return key != null && prefs().contains(key + "_uid");
    }

    public static void clearAuthInfo(String key) {
        prefs().edit().remove(key + "_uid").remove(key + "_token").apply();
    }

    public static String getSavedUserId(String key) {
        return prefs().getString(key + "_uid", null);
    }

    public static boolean isEnabled(String key) {
        return hasAuthInfo(key);
    }
}
