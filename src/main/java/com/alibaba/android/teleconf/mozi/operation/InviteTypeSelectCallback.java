/*
 * Handles the choice made in the invite-type dialog that TelNumberCheckCallback shows. Picking the
 * phone type logs one click event and starts the PSTN invite. Any other type logs a different
 * event and starts the app-user invite. Both use the operation and invite callback held by the
 * owning TelNumberCheckCallback.
 */
package com.alibaba.android.teleconf.mozi.operation;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.Analytics;

public class InviteTypeSelectCallback implements ConfInviteMemberTypeSelectDialog.InviteActionSelectCallback {
    private static transient IpChange $ipChange;
    public final TelNumberCheckCallback owner;

    @Override
    public void onCancel() {
        // Cancelling ends the flow: no selector opens and the invite callback is never called.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1683768205")) {
            ipChange.ipc$dispatch("-1683768205", new Object[]{this});
        }
    }

    @Override
    public void onSelected(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1149034129")) {
            ipChange.ipc$dispatch("1149034129", new Object[]{this, Integer.valueOf(type)});
        } else if (type == ConfInviteMemberTypeSelectDialog.TYPE_PHONE) {
            Analytics.logEvent("clickTeleAdd");
            ConfInviteMemberOperation.callPstnInvite(this.owner.operation, this.owner.callback);
        } else {
            Analytics.logEvent("clickPtcpsList");
            ConfInviteMemberOperation.callDingtalkInvite(this.owner.operation, this.owner.callback);
        }
    }

    public InviteTypeSelectCallback(TelNumberCheckCallback telNumberCheckCallback) {
        this.owner = telNumberCheckCallback;
    }
}
