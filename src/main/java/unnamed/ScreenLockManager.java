package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.alibaba.android.dingtalk.userbase.PwdManageInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * The signed-in user's lock screen, kept on the device per user beside the passcode: the address
 * of the lock page ("nav_" + uid, unset when the user has no lock) and whether it asks for auth
 * ("need_auth_" + uid). Answers arrive on the main thread.
 */
public final class ScreenLockManager {
    private static final ScreenLockManager INSTANCE = new ScreenLockManager();
    private static final String PREFS = "pwd_lock";

    private ScreenLockManager() {
    }

    public static ScreenLockManager getInstance() {
        return INSTANCE;
    }

    /** The lock page's address and whether it asks for auth. */
    public void getLockNavInfo(Callback<Pair<String, Boolean>> callback) {
        long uid = UserContext.getInstance().getCurrentUid();
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Pair<String, Boolean> info = new Pair<>(prefs.getString("nav_" + uid, null), prefs.getBoolean("need_auth_" + uid, false));
        CallbackUtils.post(() -> callback.onSuccess(info));
    }

    /** The user's passcode, or null when none is set. */
    public void getScreenLock(Callback<String> callback) {
        new PwdManageInterface().getPasscode(callback);
    }
}
