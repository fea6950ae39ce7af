/*
 * Forwards each request unchanged to the TelConfInterface singleton, through one of four entry
 * points: a call, a conference call, an audio conference or a video conference. Only the video
 * path needs an Activity; the other three accept any Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.dingtalk.telebase.TelConfInterface;

import java.util.List;

/** Starts calls and meetings with the chosen users through the conference module. */
public final class CallLauncher {
    private CallLauncher() {
    }

    public static void startCall(Context context, List<UserIdentityObject> users, Bundle extras) {
        TelConfInterface.getInstance().startCallWithUsers(context, users, extras);
    }

    public static void startConfCall(Context context, List<UserIdentityObject> users, Bundle extras) {
        TelConfInterface.getInstance().startConfWithUsers(context, users, extras);
    }

    /**
     * Routes to startAudioConf.
     */
    public static void startVoipConf(Context context, List<UserIdentityObject> users, Bundle extras) {
        TelConfInterface.getInstance().startAudioConf(context, users, extras);
    }

    public static void startVideoCall(Activity activity, List<UserIdentityObject> users, Bundle extras) {
        TelConfInterface.getInstance().startVideoConf(activity, users, extras);
    }
}
