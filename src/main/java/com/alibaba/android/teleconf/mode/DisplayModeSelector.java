/*
 * Chooses the meeting screen's layout and keeps it current. selectMode returns one to one when the
 * participant count is exactly two and the caller's default otherwise: 2 gives OneToOne, 3 gives
 * defaultMode. Between start and stop the selector listens to the meeting's members, and each
 * change asks the display mode manager to lay the screen out again.
 */
package com.alibaba.android.teleconf.mode;

import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.IDisplayModeSelector;
import unnamed.ParticipantCounter;

/**
 * The meeting screen's layout: one to one while exactly two take part, else the default layout.
 * While started it lays the screen out again when a member comes, goes or joins.
 */
public class DisplayModeSelector implements IDisplayModeSelector, IConfSession.MemberListener {
    /**
     * start, stop and update use this field, while selectMode counts the session passed to it.
     */
    protected final IConfSession session;

    public DisplayModeSelector(IConfSession session) {
        this.session = session;
    }

    @Override
    public DisplayModeManager.DisplayMode selectMode(IConfSession session, DisplayModeManager.DisplayMode defaultMode) {
        if (ParticipantCounter.countParticipants(session) == 2) {
            return DisplayModeManager.DisplayMode.OneToOne;
        }
        return defaultMode;
    }

    @Override
    public void start() {
        if (session != null) {
            // A null session means no listening; call stop to remove the listener again.
            session.addMemberListener(this);
        }
    }

    @Override
    public void stop() {
        if (session != null) {
            session.removeMemberListener(this);
        }
    }

    private void update() {
        // When no manager exists for this session, the change is ignored.
        DisplayModeManager manager = DisplayModeManager.getInstance(session);
        if (manager != null) {
            manager.updateDisplayMode(session);
        }
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        update();
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        update();
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
        // Only attend state changes re-run the layout; other state types, and a null event, are
        // ignored.
        if (event != null && event.getType() == ConfMember.StateType.Attend) {
            update();
        }
    }
}
