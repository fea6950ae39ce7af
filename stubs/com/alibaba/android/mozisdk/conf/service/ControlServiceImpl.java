// Stand-in for the meeting engine's host controls (the meeting server is not rebuilt): it keeps the
// meeting's mute-all state, and the meeting's settings reach it through its setters.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.BaseConfService;

public class ControlServiceImpl extends BaseConfService implements ControlService {
    private volatile boolean forceMuted;
    private volatile boolean forceMuteDisabled;
    private volatile boolean fullSilenceEnabled;
    /** How many mute-all orders the meeting got. */
    public volatile int muteAllOrders;

    @Override
    public void muteAll(boolean force, DDCallback<Void> callback) {
        muteAllOrders++;
        forceMuted = force;
        if (getSession() != null) {
            for (com.alibaba.android.mozisdk.conf.ConfMember member : getSession().getMemberList(null)) {
                if (!member.isHost(true) && member.isMicOpen()) {
                    member.setMicOpen(false);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public boolean isForceMuted() {
        return forceMuted;
    }

    @Override
    public boolean isForceMuteDisabled() {
        return forceMuteDisabled;
    }

    public void setForceMuteDisabled(boolean disabled) {
        forceMuteDisabled = disabled;
    }

    @Override
    public boolean isFullSilenceEnabled() {
        return fullSilenceEnabled;
    }

    @Override
    public void inviteLegacy(unnamed.InviteMember invite, DDCallback<Void> callback) {
        for (com.alibaba.android.mozisdk.conf.ConfMember member : getSession().getSessionMembers().getMembers()) {
            if (invite.uid != null && invite.uid.equals(member.getUid())) {
                member.setAttendState(com.alibaba.android.mozisdk.conf.ConfMember.AttendState.Inviting);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The users that the host called in by phone, in order. */
    public final java.util.List<unnamed.InviteUser> pstnInvited = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void pstnInvite(unnamed.PstnInviteRequest request, DDCallback<Object> callback) {
        pstnInvited.addAll(request.users);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** How many unmute-all orders the meeting got. */
    public volatile int unmuteAllOrders;

    @Override
    public void unmuteAll(DDCallback<Void> callback) {
        unmuteAllOrders++;
        forceMuted = false;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Whether the blackboard is on: everyone watches the focused member. */
    public volatile boolean blackBoardOpen;

    @Override
    public void switchBlackBoardState(boolean open, boolean force, DDCallback<Object> callback) {
        blackBoardOpen = open;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
