package com.alibaba.android.teleconf.mozi.node;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provides one picture (node) to the meeting screen, such as the speaker's: it follows the
 * meeting's members while attached, holds its current node and tells its listeners when the node
 * changes. It is active while the screen shows its node, and enabled unless temporarily hidden.
 */
public abstract class AbstractNodeProvider {
    /** Hears a provider's node change; immediately is false when the change may wait. */
    public interface OnNodesChangedListener {
        void onMemberNodesChanged(AbstractNodeProvider provider, boolean immediately);
    }

    private IConfSession session;
    private MemberNode currentNode;
    private boolean active;
    private boolean tempHide;
    private final CopyOnWriteArrayList<OnNodesChangedListener> listeners = new CopyOnWriteArrayList<>();

    private final IConfSession.MemberListener memberListener = new IConfSession.MemberListener() {
        @Override
        public void onMemberAdd(ConfMember member) {
            onMemberChanged(member);
        }

        @Override
        public void onMemberRemove(ConfMember member) {
            onMemberChanged(member);
        }

        @Override
        public void onMemberStateChange(ConfMember.StateChangeEvent event) {
            AbstractNodeProvider.this.onMemberStateChange(event);
        }
    };

    public abstract int getType();

    public abstract String getName();

    private final com.alibaba.android.mozisdk.conf.MemberNodeManager.MemberNodeListener nodeListener = new com.alibaba.android.mozisdk.conf.MemberNodeManager.MemberNodeListener() {
        @Override
        public void onMemberNodeAdd(MemberNode node) {
            AbstractNodeProvider.this.onMemberNodeAdd(node);
        }

        @Override
        public void onMemberNodeRemove(MemberNode node) {
            AbstractNodeProvider.this.onMemberNodeRemove(node);
        }
    };

    public void attach(IConfSession confSession) {
        session = confSession;
        confSession.addMemberListener(memberListener);
        com.alibaba.android.mozisdk.conf.MemberNodeManager.get(confSession).addMemberNodeListener(nodeListener);
    }

    public void detach() {
        if (session != null) {
            session.removeMemberListener(memberListener);
            com.alibaba.android.mozisdk.conf.MemberNodeManager.get(session).removeMemberNodeListener(nodeListener);
        }
    }

    /** A member's picture came into the meeting. */
    public void onMemberNodeAdd(MemberNode node) {
    }

    /** A member's picture left the meeting. */
    public void onMemberNodeRemove(MemberNode node) {
    }

    /**
     * The nodes that the provider adds to the screen's selection: its node, when the screen has
     * room and has not selected it already.
     */
    public java.util.List<MemberNode> provideNodes(int expectedCount, java.util.List<MemberNode> selectedNodes) {
        MemberNode node = provide();
        if (expectedCount <= 0 || node == null || selectedNodes.contains(node)) {
            return java.util.Collections.emptyList();
        }
        return java.util.Collections.singletonList(node);
    }

    public IConfSession getSession() {
        return session;
    }

    public MemberNode getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(MemberNode node) {
        currentNode = node;
    }

    /** The node that the provider gives the screen now. */
    public MemberNode provide() {
        return currentNode;
    }

    public void addOnNodesChangedListener(OnNodesChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeOnNodesChangedListener(OnNodesChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyMemberNodesChanged() {
        notifyMemberNodesChanged(true);
    }

    public void notifyMemberNodesChanged(boolean immediately) {
        for (OnNodesChangedListener listener : listeners) {
            listener.onMemberNodesChanged(this, immediately);
        }
    }

    /** A member joined or left the meeting. */
    public void onMemberChanged(ConfMember member) {
    }

    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
    }

    /** The screen shows the provider's node. */
    public void onActivate() {
        active = true;
    }

    public void onDeactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    /** The screen hides the provider's node for a while, or shows it again. */
    public void onTempHideChanged(boolean tempHide) {
        this.tempHide = tempHide;
    }

    public boolean isEnabled() {
        return !tempHide;
    }
}
