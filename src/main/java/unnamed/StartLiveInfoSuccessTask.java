/*
 * Runs on the UI thread with a successful start-info reply. It chooses between starting through
 * the permission check and opening the reply's jump URL in a web page. Both branches prefer the
 * caller's activity and fall back to the top activity. Only the restart-enabled branch also starts
 * directly when the reply asks to create the stream from a room.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel;

public class StartLiveInfoSuccessTask implements Runnable {
    public final StartLiveInfoCallback callback;
    public final GetStartLiveInfoRspModel response;

    public StartLiveInfoSuccessTask(StartLiveInfoCallback callback, GetStartLiveInfoRspModel response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        boolean canStartLive = NumberParser.toBoolean(response.canStartLive);
        String jumpUrl = response.jumpUrl;

        if (callback.enableRestartLive) {
            boolean needCreateLiveFromRoom = NumberParser.toBoolean(response.needCreateLiveFromRoom);
            Activity activity = StartLiveUtils.getActiveActivity(callback.activity);
            // The page opens only when starting is not allowed, a URL is present and no room
            // creation is asked for. For example, canStartLive false, jumpUrl set and
            // needCreateLiveFromRoom false opens the URL. Any of those flipped starts the
            // permission check instead.
            if (canStartLive || TextUtils.isEmpty(jumpUrl) || needCreateLiveFromRoom) {
                StartLiveUtils.startLiveByCheckPermission(activity, callback.bundle);
            } else {
                // getActiveActivity returns null when neither activity is active. In that case the
                // page is not opened.
                if (activity != null) {
                    Bundle extraBundle = new Bundle();
                    extraBundle.putString("url", jumpUrl);
                    WebNavigator.openUrl(activity, extraBundle);
                }
            }
        } else {
            Activity activity = callback.activity;
            if (!ActivityUtils.isActivityActive(activity)) {
                activity = ActivityStack.getTopActivity();
                if (!ActivityUtils.isActivityActive(activity)) {
                    Logger.log("StartLiveUtils-getStartLiveInfo: activity inActive");
                    return;
                }
            }

            // This is the same choice without the room flag, and it is reached only after an
            // active activity has been found.
            if (canStartLive || TextUtils.isEmpty(jumpUrl)) {
                StartLiveUtils.startLiveByCheckPermission(activity, callback.bundle);
            } else {
                Bundle extraBundle = new Bundle();
                extraBundle.putString("url", jumpUrl);
                WebNavigator.openUrl(activity, extraBundle);
            }
        }
    }


}
