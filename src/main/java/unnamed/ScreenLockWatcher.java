/*
 * Runs as an application-wide activity lifecycle callback that, on each resume, either does
 * nothing, reports a missing login, or shows the lock screen. onActivityResumed reads two
 * meta-data entries from the activity's manifest entry and passes them to handleResume.
 * handleResume checks login, the per-activity opt-out, foreground state and a 30-second grace
 * window, then asks ScreenLockManager for nav info and the passcode in two nested asynchronous
 * callbacks. Each path that decides no lock is needed calls setAppFront, and the helpers at the
 * end delegate all state to the shared context held by AppContextHolder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;

/**
 * 进入lockScreen是通过全局的Activity生命周期Hook来做全局lockscreen的触发检测
 * 根据Activity在manifest中配置的meta-data来确认不同页面onActivityResumed触发对应 login 操作
 */
public class ScreenLockWatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (!isOnCreateDone()) {
            // hook resume, when oncreate not done, disable auto check
            return;
        }

        // These defaults (check enabled, passcode check on) apply when the activity has no
        // meta-data or the lookup throws.
        int checkLoginStatusSeq = 1;
        boolean isDisableCheckPasscode = false;

        try {
            ActivityInfo activityInfo = AppContextHolder.getInstance().getContext().getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (activityInfo != null && activityInfo.metaData != null) {
                // Any value other than 1 makes handleResume return at once, skipping both the
                // login and the lock checks.
                checkLoginStatusSeq = activityInfo.metaData.getInt("com.alibaba-inc.check.login.status.resume", 1);
                isDisableCheckPasscode = activityInfo.metaData.getBoolean("NoNeedScreenLock");
            }
        } catch (Throwable ignored) {
        }

        handleResume(activity, checkLoginStatusSeq, isDisableCheckPasscode);
    }

    public void handleResume(final Activity activity, int checkLoginStatusSeq, boolean isDisableCheckPasscode) {
        if (1 != checkLoginStatusSeq) {
            return;
        }

        if (!isLogin()) {
            final long userId = UserContext.getInstance().getUid();
            // Logs the activity (or an empty string), the process name, whether the uid is
            // positive, whether it equals the open id, and whether an auth code exists.
            ImLogger2.log("user_lg", "ScreenLockWatcher", String.format("resume login check failed %s %s %b %b %b",
                    (activity != null ? activity : ""), ProcessUtils.getCurrentProcessName(),
                    userId > 0, (userId == AuthService.getInstance().getOpenId()),
                    (UserContext.getInstance().getImAuthCode() != null)));
            // The report is delayed by 500 ms, and isFinishing is checked when it runs, so an
            // activity that finishes during the delay is not reported.
            MainThreadHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        ContactInterface.getInstance().commitAlarm("RimetDDContext", "not_login", "is not login");
                        ContactInterface.getInstance().commitLoginState("fail", "activity onActivityResumed need login, but not");
                        ImLogger2.log("user_logout", "ScreenLockWatcher", "activity onActivityResumed need login, but not " + CommonUtils.getStackMsg(new Throwable()));
                        MainModuleInterface.getInstance().onActivityDestroyed(activity);
                    }
                }
            }, 500);
            return;
        }

        // Activities that opt out through meta-data skip the lock, but only after the login check
        // has passed.
        if (isDisableCheckPasscode) {
            return;
        }

        if (isAppFront()) {
            return;
        }

        // back to front within 30s does not need the lock screen
        if (getBackTime() + 30 * 1000 >= System.currentTimeMillis() && System.currentTimeMillis() >= getBackTime()) {
            setAppFront();
        } else {
            Callback<Pair<String, Boolean>> callback = new Callback<Pair<String, Boolean>>() {

                @Override
                public void onProgress(Pair<String, Boolean> stringBooleanPair, int i) {

                }

                @Override
                public void onSuccess(Pair<String, Boolean> navInfo) {
                    String nav = null;
                    if (navInfo != null) {
                        nav = navInfo.first;
                    }
                    // navInfo or its parts may be null; nav then stays null and needAuth stays
                    // false.
                    boolean needAuth = false;
                    if (navInfo != null && navInfo.second != null) {
                        needAuth = navInfo.second;
                    }
                    try {
                        // A nav equal to the default for the current uid means no lock is
                        // configured, so the app is marked front without fetching the passcode.
                        if (ScreenLockUtils.isDefaultValue(nav, "", getCurrentUid())) {
                            setAppFront();
                        } else {
                            final boolean finalNeedAuth = needAuth;
                            final String finalNav = nav;
                            ScreenLockManager.getInstance().getScreenLock(new Callback<String>() {
                                @Override
                                public void onProgress(String s, int i) {

                                }

                                @Override
                                public void onSuccess(String passcode) {
                                    try {
                                        // A passcode equal to the default "0" for the current uid
                                        // also means no lock.
                                        if (ScreenLockUtils.isDefaultValue(passcode, "0", getCurrentUid())) {
                                            setAppFront();
                                        } else {
                                            // When auth is needed, no passcode came back and the
                                            // config allows it, the lock screen is skipped and
                                            // this is logged.
                                            if (finalNeedAuth && passcode == null && LoginConfig.skipLockScreenWithoutPasscode()) {
                                                ImLogger2.log("pwd", "ScreenLockWatcher", "get passcode is null, dont navToLockScreen");
                                                setAppFront();
                                            } else {
                                                ContactInterface.getInstance().navToLockScreen(activity, finalNav);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failure while deciding falls back to setAppFront, so
                                        // no lock screen is shown.
                                        setAppFront();
                                    }
                                }

                                // An error from the passcode fetch neither shows the lock nor
                                // marks the app front.
                                @Override
                                public void onException(String code, String reason) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        setAppFront();
                    }
                }

                @Override
                public void onException(String code, String reason) {

                }
            };
            ScreenLockManager.getInstance().getLockNavInfo(callback);
        }
    }

    /**
     * These helpers read the app's RimetDDContext.
     */
    public final boolean isLogin() {
        return AppContextHolder.getInstance().getRimetContext().isLogin();
    }

    public final boolean isAppFront() {
        return AppContextHolder.getInstance().getRimetContext().isAppFront();
    }

    public final boolean isOnCreateDone() {
        return AppContextHolder.getInstance().getRimetContext().isOnCreateDone();
    }

    public final long getBackTime() {
        return AppContextHolder.getInstance().getRimetContext().getBackTime();
    }

    /**
     * Marks the app as in the foreground; the decision paths above call it whenever they skip the
     * lock screen.
     */
    public final void setAppFront() {
        AppContextHolder.getInstance().getRimetContext().setAppFront();
    }

    public final long getCurrentUid() {
        return AppContextHolder.getInstance().getRimetContext().getCurrentUid();
    }
}
