/*
 * Receives the mail detail fetched for the choose-participant flow and opens the participant
 * chooser with it. The context, params and caller listener it also passes are taken from the
 * NavParticipantLoginListener. SDK errors are turned into a code and a message and passed on.
 */
package unnamed;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NavParticipantDetailListener implements SDKListener<MailDetailModel> {
    private static transient IpChange $ipChange;
    public final NavParticipantLoginListener loginListener;

    @Override
    public void onSuccess(MailDetailModel result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-152687021")) {
            change.ipc$dispatch("-152687021", new Object[]{this, result});
            return;
        }
        // The caller's listener is handed to the chooser, so the outcome is reported from there
        // rather than here.
        MailNavigator.navToChooseParticipant(this.loginListener.context, result, this.loginListener.params, this.loginListener.listener);
    }

    @Override
    public void onException(AlimeiSdkException exception) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-832561046")) {
            change.ipc$dispatch("-832561046", new Object[]{this, exception});
            return;
        }
        // Without a listener the error is neither logged nor reported. A null exception becomes
        // SDKError.Unknown.
        if (this.loginListener.listener != null) {
            String errCode = (exception == null ? SDKError.Unknown : exception.getApiError()).getErrorCode();
            String errMsg = (exception == null ? SDKError.Unknown : exception.getApiError()).getErrorMsg();
            Logger4.error("[API]nav2ChooseParticipant:queryMailDetail", errCode, errMsg);
            this.loginListener.listener.onException(errCode, errMsg);
        }
    }

    public NavParticipantDetailListener(NavParticipantLoginListener loginListener) {
        this.loginListener = loginListener;
    }
}
