/*
 * First step after the login check of the choose-participant flow. On success it logs the server
 * id and asks the given account's mail API for that mail's detail. NavParticipantDetailListener
 * carries on from the answer. A failed login is reported as code 2016 with a fixed message,
 * whatever code the check gave.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NavParticipantLoginListener implements ApiEventListener<Boolean> {
    private static transient IpChange $ipChange;
    public final String serverId;
    public final String accountName;
    public final Context context;
    public final Bundle params;
    public final ApiEventListener listener;

    @Override
    public void onDataReceived(Boolean result) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1991258029")) {
            change.ipc$dispatch("-1991258029", new Object[]{this, result});
            return;
        }
        Logger4.info("nav2ChooseParticipant", StringHelper.concat("nav2ChooseParticipant, serverId:", this.serverId));
        // The detail listener keeps a reference to this object and later reads context, params and
        // listener from it.
        MailAccountService.getMailApi(this.accountName).queryMailDetail(this.serverId, false, new NavParticipantDetailListener(this));
    }

    @Override
    public void onProgress(Object o, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1658799953")) {
            change.ipc$dispatch("-1658799953", new Object[]{this, o, progress});
        }
    }

    @Override
    public void onException(String code, String message) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1730157578")) {
            change.ipc$dispatch("1730157578", new Object[]{this, code, message});
            return;
        }
        // The incoming code and message are dropped: both the log and the listener see 2016 and a
        // need-login message. The listener may be null.
        Logger4.error("[API]nav2ChooseParticipant", "2016", "not login");
        if (this.listener != null) {
            this.listener.onException("2016", "need login first");
        }
    }

    public NavParticipantLoginListener(String serverId, String accountName, Context context, Bundle params, ApiEventListener listener) {
        this.serverId = serverId;
        this.accountName = accountName;
        this.context = context;
        this.params = params;
        this.listener = listener;
    }
}
