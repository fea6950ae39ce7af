/*
 * Booking wrapper for the invite path. It holds the invite-performing SelectCallback built by
 * gotoSelectByInvite, along with the params and InviteCallback needed to reopen that path. On a
 * pick it detaches the lifecycle observer and books licenses, and BookedSelectCallback then runs
 * the invite or reopens the invite selector.
 */
package com.alibaba.android.teleconf.mozi.operation;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.teleconf.mozi.SelectCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.MemberSelectParams;

public class RawSelectWrapper implements SelectCallback {
    private static transient IpChange $ipChange;
    public final SelectCallback callback;
    public final ConfInviteMemberOperation.InviteCallback inviteCallback;
    public final ConfInviteMemberOperation operation;
    public final MemberSelectParams params;

    public RawSelectWrapper(ConfInviteMemberOperation operation, SelectCallback callback, MemberSelectParams params, ConfInviteMemberOperation.InviteCallback inviteCallback) {
        this.operation = operation;
        this.callback = callback;
        this.params = params;
        this.inviteCallback = inviteCallback;
    }

    @Override
    public void onSelect(List<UserIdentityObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "976873163")) {
            ipChange.ipc$dispatch("976873163", new Object[]{this, list});
            return;
        }
        // Detaching first keeps a later resume from releasing the booking made for these picks.
        ConfInviteMemberOperation.removeLifecycleOf(this.operation);
        ConfInviteMemberOperation.bookMembersFor(this.operation, list, new BookedSelectCallback(this, list));
    }
}
