/*
 * Runs on the UI thread after the start-info request fails and picks a fallback. Codes in one
 * numeric band are shown to the user as an error. Any other failure still tries the plain
 * permission-check start.
 */
package unnamed;

import android.app.Activity;

public class StartLiveInfoErrorTask implements Runnable {
    public final StartLiveInfoCallback callback;
    public final String code;
    public final String reason;

    public StartLiveInfoErrorTask(StartLiveInfoCallback callback, String code, String reason) {
        this.callback = callback;
        this.code = code;
        this.reason = reason;
    }


    @Override
    public void run() {
        // A null or non-numeric code keeps the value 0 and so takes the fallback. For example,
        // "19500" shows the error detail, while "abc" or "20000" starts the permission check.
        int errorCode = 0;
        try {
            errorCode = Integer.parseInt(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorCode > 19000 && errorCode < 20000) {
            ActivityUtils.showErrorDetail(code, reason);
        } else {

            if (callback.enableRestartLive) {
                Activity activity = StartLiveUtils.getActiveActivity(callback.activity);
                StartLiveUtils.startLiveByCheckPermission(activity, callback.bundle);
            } else {
                // Without restart support the caller's activity is used if it is active, otherwise
                // the top activity. If neither is active, nothing starts and only a log line is
                // written.
                Activity activity = callback.activity;
                if (!ActivityUtils.isActivityActive(activity)) {
                    activity = ActivityStack.getTopActivity();
                    if (!ActivityUtils.isActivityActive(activity)) {
                        Logger.log("StartLiveUtils-getStartLiveInfo\uff0conException: activity inActive");
                        return;
                    }
                }
                StartLiveUtils.startLiveByCheckPermission(activity, callback.bundle);
            }
        }
    }
}
