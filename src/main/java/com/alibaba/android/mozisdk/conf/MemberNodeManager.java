package com.alibaba.android.mozisdk.conf;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The meeting's pictures (one camera node a member, in the order they joined), for each meeting:
 * it follows the members and tells its listeners of nodes added and removed.
 */
public final class MemberNodeManager implements IConfSession.MemberListener {
    /** Hears a member's picture come or go. */
    public interface MemberNodeListener {
        void onMemberNodeAdd(MemberNode node);

        void onMemberNodeRemove(MemberNode node);
    }

    private static final Map<IConfSession, MemberNodeManager> MANAGERS = new WeakHashMap<>();

    private final IConfSession session;
    private final CopyOnWriteArrayList<MemberNode> nodes = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MemberNodeListener> listeners = new CopyOnWriteArrayList<>();

    private MemberNodeManager(IConfSession session) {
        this.session = session;
        for (ConfMember member : session.getMemberList(null)) {
            nodes.add(new MemberNode(session, member, "camera"));
        }
        session.addMemberListener(this);
    }

    public static synchronized MemberNodeManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        MemberNodeManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new MemberNodeManager(session);
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public static MemberNodeManager get(IConfSession session) {
        return getInstance(session);
    }

    public List<MemberNode> getNodes() {
        return new ArrayList<>(nodes);
    }

    /** The picture of that member, or null. */
    public MemberNode findMemberNode(ConfMember member) {
        for (MemberNode node : nodes) {
            if (node.getMember() == member || (member != null && TextUtils.equals(node.getMember().getUid(), member.getUid()))) {
                return node;
            }
        }
        return null;
    }

    /** The first picture that the filter does not exclude, or null. */
    public MemberNode findNode(Predicate<MemberNode> excluded) {
        for (MemberNode node : nodes) {
            if (!excluded.test(node)) {
                return node;
            }
        }
        return null;
    }

    public void addMemberNodeListener(MemberNodeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeMemberNodeListener(MemberNodeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onMemberAdd(ConfMember member) {
        if (findMemberNode(member) == null) {
            MemberNode node = new MemberNode(session, member, "camera");
            nodes.add(node);
            for (MemberNodeListener listener : listeners) {
                listener.onMemberNodeAdd(node);
            }
        }
    }

    @Override
    public void onMemberRemove(ConfMember member) {
        MemberNode node = findMemberNode(member);
        if (node != null) {
            nodes.remove(node);
            for (MemberNodeListener listener : listeners) {
                listener.onMemberNodeRemove(node);
            }
        }
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
    }
}
