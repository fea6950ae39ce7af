/*
 * Receives the telephone business number info requested by ConfInviteMemberOperation.invite and
 * chooses the invite route. When the info shows a valid number with the VoIP-to-PSTN call type, it
 * shows the invite-type dialog and lets InviteTypeSelectCallback continue. In every other case,
 * including a null result or a request exception, it goes straight to the app-user invite.
 * Progress reports are ignored.
 */
package com.alibaba.android.teleconf.mozi.operation;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.teleconf.sdk.idl.model.CallTypeEnum;
import com.alibaba.dingtalk.telebase.models.TelBizNumInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ConfLogger;
import unnamed.StringUtils2;

public class TelNumberCheckCallback implements ApiEventListener<TelBizNumInfo> {
    private static transient IpChange $ipChange;
    public final ConfInviteMemberOperation.InviteCallback callback;
    public final ConfInviteMemberOperation operation;

    public TelNumberCheckCallback(ConfInviteMemberOperation confInviteMemberOperation, ConfInviteMemberOperation.InviteCallback inviteCallback) {
        this.operation = confInviteMemberOperation;
        this.callback = inviteCallback;
    }

    @Override
    public void onDataReceived(TelBizNumInfo telBizNumInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1678423255")) {
            ipChange.ipc$dispatch("1678423255", new Object[]{this, telBizNumInfo});
            return;
        }
        // Null info is only logged here; it then fails isPstnCallable and falls back to the
        // app-user invite.
        if (telBizNumInfo == null) {
            ConfLogger.debug("ConfInviteMemberOperation", StringUtils2.text("telBizNumInfo = null"));
        } else {
            ConfLogger.debug("ConfInviteMemberOperation", StringUtils2.joinParts("telBizNumInfo, beValid = ", telBizNumInfo.mBeValid, ", number = ", telBizNumInfo.mNumber, ", callType = ", telBizNumInfo.mCallType));
        }
        if (!isPstnCallable(telBizNumInfo)) {
            ConfInviteMemberOperation.callDingtalkInvite(this.operation, this.callback);
        } else {
            // The operation's activity is cast to FragmentActivity to host the dialog, and the
            // user's choice arrives in InviteTypeSelectCallback.
            ConfInviteMemberTypeSelectDialog.show((FragmentActivity) ConfInviteMemberOperation.getActivity(this.operation), new InviteTypeSelectCallback(this));
        }
    }

    @Override
    public void onProgress(Object progress, int percent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "459431482")) {
            ipChange.ipc$dispatch("459431482", new Object[]{this, progress, Integer.valueOf(percent)});
        }
    }

    @Override
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1280994091")) {
            ipChange.ipc$dispatch("-1280994091", new Object[]{this, code, reason});
            return;
        }
        // The error is not shown to the user; the app-user invite starts as if PSTN were
        // unavailable.
        ConfInviteMemberOperation.callDingtalkInvite(this.operation, this.callback);
    }

    /**
     * All four conditions must hold: the info is non-null, mBeValid is true, mNumber is non-empty,
     * and mCallType equals the VoIP-to-PSTN enum value. For example, a valid number with another
     * call type returns false.
     */
    public final boolean isPstnCallable(TelBizNumInfo telBizNumInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1557730390")) {
            return ((Boolean) ipChange.ipc$dispatch("1557730390", new Object[]{this, telBizNumInfo})).booleanValue();
        } else if (telBizNumInfo == null || !telBizNumInfo.mBeValid || TextUtils.isEmpty(telBizNumInfo.mNumber) || telBizNumInfo.mCallType != CallTypeEnum.TYPE_VOIP_TO_PSTN.valueOf()) {
            return false;
        } else {
            return true;
        }
    }
}
