package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.utils.DDCallback;

/** The host's controls of a meeting: muting everyone, and what the meeting allows of them. */
public interface ControlService extends ApiService {
    /** Mutes everyone but the hosts; forced, they may not unmute themselves. */
    void muteAll(boolean force, DDCallback<Void> callback);

    /** Whether everyone is muted now with no unmuting of their own. */
    boolean isForceMuted();

    /** Whether the meeting does not allow a forced mute. */
    boolean isForceMuteDisabled();

    /** Whether the channel meeting tells its channel when everyone is muted. */
    boolean isFullSilenceEnabled();

    /** Calls the user into the meeting again. */
    void inviteLegacy(unnamed.InviteMember member, DDCallback<Void> callback);

    /** Calls the users into the meeting by phone. */
    void pstnInvite(unnamed.PstnInviteRequest request, DDCallback<Object> callback);

    /** Lifts the mute of everyone: the members may unmute again. */
    void unmuteAll(DDCallback<Void> callback);

    /** Turns the blackboard (everyone watches the focused member) on or off. */
    void switchBlackBoardState(boolean open, boolean force, DDCallback<Object> callback);
}
