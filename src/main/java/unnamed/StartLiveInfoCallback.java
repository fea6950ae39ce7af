/*
 * Receives the reply to the start-info request sent by
 * StartLiveUtils.startUniformLiveByStartLiveInfo. Both outcomes are moved onto the UI thread,
 * where StartLiveInfoSuccessTask or StartLiveInfoErrorTask decides what to open. Those tasks read
 * the flag, activity and bundle kept here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

public class StartLiveInfoCallback implements Callback<GetStartLiveInfoRspModel> {
    /**
     * This is the restart flag as it stood when the request was sent, so each outcome task follows
     * the branch chosen at that moment.
     */
    public final boolean enableRestartLive;
    public final Activity activity;
    public final Bundle bundle;

    public StartLiveInfoCallback(boolean enableRestartLive, Activity activity, Bundle bundle) {
        this.enableRestartLive = enableRestartLive;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onProgress(GetStartLiveInfoRspModel model, int i) {

    }

    @Override
    public void onSuccess(GetStartLiveInfoRspModel resultModel) {
        CallbackUtils.runOnUiThread(new StartLiveInfoSuccessTask(this, resultModel));
    }

    @Override
    public void onException(String code, String reason) {
        Logger.log("StartLiveUtils-getStartLiveInfo onException: code = ", code, "; reason = ", reason);
        CallbackUtils.runOnUiThread(new StartLiveInfoErrorTask(this, code, reason));
    }


}
