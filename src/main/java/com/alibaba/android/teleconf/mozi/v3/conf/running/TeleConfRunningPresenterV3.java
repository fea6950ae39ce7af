package com.alibaba.android.teleconf.mozi.v3.conf.running;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import android.content.Context;
import android.media.AudioManager;

import unnamed.AppContextHolder;
import unnamed.ConfNotifier;
import unnamed.VideoConfVadBehavior;

/**
 * The running video meeting's presenter: it follows the meeting's state and the user's attendance,
 * and tells the page when the user is in (its decor shows) and when the meeting ends (the end page);
 * it tells the user once when the phone's call volume is off, and when the user speaks while muted.
 */
public class TeleConfRunningPresenterV3 implements IConfSession.ConfStateListener, ConfMember.StateChangeListener {
    private final TeleConfRunningContractV3.View view;
    private IConfSession session;
    private boolean keepAliveOnFinish;
    private boolean volumeChecked;

    public TeleConfRunningPresenterV3(TeleConfRunningContractV3.View view) {
        this.view = view;
    }

    public void init(IConfSession session, boolean keepAliveOnFinish) {
        this.session = session;
        this.keepAliveOnFinish = keepAliveOnFinish;
        if (session == null) {
            return;
        }
        session.addConfStateListener(this);
        if (session.getSelf() != null) {
            session.getSelf().addStateChangeListener(this);
        }
        view.refreshSelfJoinedState(isSelfJoined());
        // the tip when the user speaks while muted
        VideoConfVadBehavior vadBehavior = new VideoConfVadBehavior();
        vadBehavior.attach(session);
        vadBehavior.startListening();
    }

    private boolean isSelfJoined() {
        return session != null && session.getSelf() != null && session.getSelf().getAttendState() == ConfMember.AttendState.Active;
    }

    /** Tells the user once a meeting when the phone's call volume is off. */
    public void checkPhoneVolume() {
        if (session == null || volumeChecked) {
            return;
        }
        AudioManager audio = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {
            volumeChecked = true;
            ConfNotifier.getInstance().show(com.alibaba.android.rimet.R.string.conf_volume_off, 0);
        }
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        if (newState == IConfSession.ConfState.Ended && !keepAliveOnFinish) {
            view.showEndPage();
        }
    }

    @Override
    public void onStateChange(ConfMember.StateChangeEvent event) {
        if (event != null && event.getType() == ConfMember.StateType.Attend) {
            view.refreshSelfJoinedState(isSelfJoined());
        }
    }

    public void destroy() {
        if (session != null) {
            session.removeConfStateListener(this);
            if (session.getSelf() != null) {
                session.getSelf().removeStateChangeListener(this);
            }
        }
        session = null;
    }
}
