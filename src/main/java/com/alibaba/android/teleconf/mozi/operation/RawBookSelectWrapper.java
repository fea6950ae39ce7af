/*
 * Wraps a caller's SelectCallback on the raw selection path when license booking is on. When users
 * are picked, it detaches the lifecycle observer and books licenses for the picks.
 * RawBookResultCallback then forwards the picks or reopens the selector.
 */
package com.alibaba.android.teleconf.mozi.operation;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.teleconf.mozi.SelectCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.MemberSelectParams;

public class RawBookSelectWrapper implements SelectCallback {
    private static transient IpChange $ipChange;
    public final SelectCallback callback;
    public final ConfInviteMemberOperation operation;
    public final MemberSelectParams params;

    public RawBookSelectWrapper(ConfInviteMemberOperation confInviteMemberOperation, SelectCallback selectCallback, MemberSelectParams memberSelectParams) {
        this.operation = confInviteMemberOperation;
        this.callback = selectCallback;
        this.params = memberSelectParams;
    }

    @Override
    public void onSelect(List<UserIdentityObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "988189290")) {
            ipChange.ipc$dispatch("988189290", new Object[]{this, list});
            return;
        }
        // This must happen before booking. Otherwise a later resume could release the license that
        // this booking stores in licenseSessionId.
        ConfInviteMemberOperation.removeLifecycleOf(this.operation);
        ConfInviteMemberOperation.bookMembersFor(this.operation, list, new RawBookResultCallback(this, list));
    }
}
