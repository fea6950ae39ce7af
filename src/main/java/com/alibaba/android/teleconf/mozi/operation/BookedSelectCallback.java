/*
 * Handles the result of booking member licenses on the invite path. If booking succeeds, the
 * picked users go to the invite-performing callback held by the owning RawSelectWrapper. If
 * booking fails, the picks are recorded in the selector parameters and the invite selector opens
 * again, so the user can pick again.
 */
package com.alibaba.android.teleconf.mozi.operation;

import com.alibaba.android.mozisdk.utils.DDCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.DDError;

public class BookedSelectCallback implements DDCallback<String> {
    private static transient IpChange $ipChange;
    public final RawSelectWrapper owner;
    public final List selected;

    @Override
    public void onSuccess(String licenseSessionId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1066368040")) {
            ipChange.ipc$dispatch("1066368040", new Object[]{this, licenseSessionId});
            return;
        }
        // The license id argument is not forwarded, because the operation already stored it in
        // licenseSessionId when the booking result arrived.
        this.owner.callback.onSelect(this.selected);
    }

    @Override
    public void onFail(DDError error) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1475670063")) {
            ipChange.ipc$dispatch("-1475670063", new Object[]{this, error});
            return;
        }
        // The picks are added first, so the reopened selector gets them in its addUids list.
        ConfInviteMemberOperation.addUidsOf(this.owner.operation, this.owner.params, this.selected);
        ConfInviteMemberOperation.gotoSelectByInviteOf(this.owner.operation, this.owner.params, this.owner.inviteCallback);
    }

    public BookedSelectCallback(RawSelectWrapper rawSelectWrapper, List list) {
        this.owner = rawSelectWrapper;
        this.selected = list;
    }
}
