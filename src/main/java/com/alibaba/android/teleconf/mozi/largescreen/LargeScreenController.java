/*
 * Keeps one controller per meeting in a weak map keyed by the session; the controller decides
 * which member's picture goes to the large screen's first slot. Enabling it subscribes it to
 * member changes and attaches the speaker and other-member providers. After that, every member
 * event, provider change or setting change runs select again, which writes its pick only when it
 * differs from the slot's current node. Disabling removes the subscriptions. release also drops
 * the controller from the map, so the next getInstance makes a new one.
 */
package com.alibaba.android.teleconf.mozi.largescreen;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.teleconf.mozi.node.AbstractNodeProvider;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;
import com.alibaba.android.teleconf.mozi.node.OtherNodeProvider;
import com.alibaba.android.teleconf.mozi.node.SpeakerNodeProvider;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Chooses the large screen's picture of a meeting while enabled: a member who shares a screen,
 * else (with the speaker setting on) the speaker's picture ({@link SpeakerNodeProvider}), else the
 * other member's picture ({@link OtherNodeProvider}), else the user. It follows the members until released.
 */
public final class LargeScreenController implements IConfSession.MemberListener {
    /**
     * Read and changed only under the class lock: getInstance is static synchronized, and release
     * synchronizes on the class.
     */
    private static final Map<IConfSession, LargeScreenController> CONTROLLERS = new WeakHashMap<>();

    private final IConfSession session;
    private boolean enabled;
    private boolean speakerVadEnabled;
    /** The speaker's picture (voice detection) and the other member's picture. */
    private final SpeakerNodeProvider speakerProvider = new SpeakerNodeProvider();
    private final OtherNodeProvider otherProvider = new OtherNodeProvider();
    /**
     * One listener object is shared by both providers, so the same reference can be removed from
     * each on disable.
     */
    private final AbstractNodeProvider.OnNodesChangedListener nodesListener = (provider, immediately) -> select();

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

    /**
     * Passing the current value returns at once, so the listeners are never registered twice.
     * Speaker detection starts only if that setting was already on. select runs last, after both
     * providers are attached.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            session.addMemberListener(this);
            speakerProvider.attach(session);
            otherProvider.attach(session);
            speakerProvider.addOnNodesChangedListener(nodesListener);
            otherProvider.addOnNodesChangedListener(nodesListener);
            if (speakerVadEnabled) {
                speakerProvider.onActivate();
            }
            select();
        } else {
            session.removeMemberListener(this);
            speakerProvider.removeOnNodesChangedListener(nodesListener);
            otherProvider.removeOnNodesChangedListener(nodesListener);
            speakerProvider.detach();
            otherProvider.detach();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The setting is stored even while the controller is disabled and takes effect at the next
     * setEnabled(true). While enabled, it starts or stops the speaker provider and picks again at
     * once.
     */
    public void setSpeakerVadEnabled(boolean enabled) {
        speakerVadEnabled = enabled;
        if (this.enabled) {
            if (enabled) {
                speakerProvider.onActivate();
            } else {
                speakerProvider.onDeactivate();
            }
            select();
        }
    }

    public void release() {
        setEnabled(false);
        synchronized (LargeScreenController.class) {
            // The entry is removed only if it is still this controller, so releasing an older
            // controller does not drop a newer one made for the same session.
            if (CONTROLLERS.get(session) == this) {
                CONTROLLERS.remove(session);
            }
        }
    }

    /**
     * Worked case: with no shared screen, the speaker setting on and a current speaker, the
     * speaker is picked with type camera. If member B shares a screen, B wins with type
     * screen-cast whatever the speaker is; of several sharers, the first in list order is taken.
     * The slot is rewritten only when the member (compared by reference) or the type differs, so
     * repeated events that change nothing leave it alone. If even self is null, nothing is
     * written.
     */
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
        if (chosen == null && speakerVadEnabled && speakerProvider.getCurrentNode() != null) {
            chosen = speakerProvider.getCurrentNode().getMember();
        }
        if (chosen == null) {
            MemberNode other = otherProvider.provide();
            chosen = other == null ? null : other.getMember();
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
