/*
 * Handles the confirm button of the dialog that appears when the stream is already live on another
 * device. It shows loading and sends a stop request for that stream. StopLiveCallback then handles
 * the reply.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

public class LiveOtherDeviceDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final CheckLivePermissionResult permissionResult;
    public final LiveInfoObject liveInfo;

    public LiveOtherDeviceDialogListener(Activity activity, CheckLivePermissionResult permissionResult, LiveInfoObject liveInfo) {
        this.activity = activity;
        this.permissionResult = permissionResult;
        this.liveInfo = liveInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ActivityStack.showLoading(activity);
        Logger.log("StartLiveUtils - checkLivePermissionSuccess stopLive");
        // fetchEncodeConfigAndStart stores the start bundle on the result before this dialog can
        // appear. A missing bundle gives a null cid in the stop request.
        String cid = permissionResult.extraBundle != null ? permissionResult.extraBundle.getString("cid") : null;
        StartLiveUtils.stopLiveRequest(activity, StartLiveUtils.buildStopLiveReq(cid, liveInfo), new StopLiveCallback(this));
        /*
         * when stopLive success, check start live permission
         */
    }


}
