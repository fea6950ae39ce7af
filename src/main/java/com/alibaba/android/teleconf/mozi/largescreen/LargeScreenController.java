package com.alibaba.android.teleconf.mozi.largescreen;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Chooses the large screen's picture of a meeting while enabled: a member who shares a screen,
 * else (with the speaker setting on) the member who speaks, else the first other member, else the
 * user. It follows the members until released.
 */
public final class LargeScreenController implements IConfSession.MemberListener {
    private static final Map<IConfSession, LargeScreenController> CONTROLLERS = new WeakHashMap<>();

    private final IConfSession session;
    private boolean enabled;
    private boolean speakerVadEnabled;

    private LargeScreenController(IConfSession session) {
        this.session = session;
    }

    public static synchronized LargeScreenController getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        LargeScreenController controller = CONTROLLERS.get(session);
        if (controller == null) {
            controller = new LargeScreenController(session);
            CONTROLLERS.put(session, controller);
        }
        return controller;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            session.addMemberListener(this);
            select();
        } else {
            session.removeMemberListener(this);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSpeakerVadEnabled(boolean enabled) {
        speakerVadEnabled = enabled;
        if (this.enabled) {
            select();
        }
    }

    public void release() {
        setEnabled(false);
    }

    private void select() {
        ConfMember chosen = null;
        String type = "camera";
        for (ConfMember member : session.getMemberList(null)) {
            if (member.getPublishState() == ConfMember.PublishState.ScreenPublished) {
                chosen = member;
                type = "screen-cast";
                break;
            }
        }
        if (chosen == null && speakerVadEnabled) {
            chosen = session.getMember(member -> member.isSpeaking() && !member.isSelf());
        }
        if (chosen == null) {
            chosen = session.getMember(member -> !member.isSelf());
        }
        if (chosen == null) {
            chosen = session.getSelf();
        }
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        ConfNode now = selector.getNode(LargeScreenNodeSelector.Screen.Screen1);
        if (chosen != null && (now == null || now.getMember() != chosen || !type.equals(now.getType()))) {
            selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(chosen, type));
        }
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        select();
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        select();
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
        select();
    }
}
