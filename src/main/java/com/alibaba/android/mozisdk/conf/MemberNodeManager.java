package com.alibaba.android.mozisdk.conf;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The meeting's pictures (one camera node a member, in the order they joined, or in the order set), for each meeting:
 * it follows the members and tells its listeners of nodes added and removed.
 */
public final class MemberNodeManager implements IConfSession.MemberListener {
    /** Hears a member's picture come or go. */
    public interface MemberNodeListener {
        void onMemberNodeAdd(MemberNode node);

        void onMemberNodeRemove(MemberNode node);
    }

    // The meeting holds its manager as a member listener; held here weakly too, both go when the meeting does.
    private static final Map<IConfSession, WeakReference<MemberNodeManager>> MANAGERS = new WeakHashMap<>();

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
        WeakReference<MemberNodeManager> cached = MANAGERS.get(session);
        MemberNodeManager manager = cached == null ? null : cached.get();
        if (manager == null) {
            manager = new MemberNodeManager(session);
            MANAGERS.put(session, new WeakReference<>(manager));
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
    public synchronized void onMemberAdd(ConfMember member) {
        if (memberFilter != null && !memberFilter.test(member)) {
            return;
        }
        if (findMemberNode(member) == null) {
            MemberNode node = new MemberNode(session, member, "camera");
            // placed as refilter's stable sort places it: after the pictures that the order puts before it or level with it
            int index = nodes.size();
            while (comparator != null && index > 0 && comparator.compare(nodes.get(index - 1), node) > 0) {
                index--;
            }
            nodes.add(index, node);
            for (MemberNodeListener listener : listeners) {
                listener.onMemberNodeAdd(node);
            }
            unnamed.MemberNodeRange range = new unnamed.MemberNodeRange(0, nodes.size());
            for (MemberNodeRangeListener listener : rangeListeners) {
                listener.onMemberNodeListSizeChanged(range, java.util.Collections.singletonList(node), java.util.Collections.emptyList());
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
            unnamed.MemberNodeRange range = new unnamed.MemberNodeRange(0, nodes.size());
            for (MemberNodeRangeListener listener : rangeListeners) {
                listener.onMemberNodeListSizeChanged(range, java.util.Collections.emptyList(), java.util.Collections.singletonList(node));
            }
        }
    }

    @Override
    public void onMemberStateChange(ConfMember.StateChangeEvent event) {
    }

    /** Hears the pictures that a page shows change their range or number. */
    public interface MemberNodeRangeListener {
        void onMemberNodeListRangeChanged(unnamed.MemberNodeRange range);

        void onMemberNodeListSizeChanged(unnamed.MemberNodeRange range, List<MemberNode> added, List<MemberNode> removed);
    }

    private final CopyOnWriteArrayList<MemberNodeRangeListener> rangeListeners = new CopyOnWriteArrayList<>();
    private volatile java.util.function.Predicate<ConfMember> memberFilter;
    private volatile java.util.Comparator<MemberNode> comparator;

    public void addRangeListener(MemberNodeRangeListener listener) {
        rangeListeners.addIfAbsent(listener);
    }

    public void removeRangeListener(MemberNodeRangeListener listener) {
        rangeListeners.remove(listener);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    /** Orders the pictures (a stable sort: equal ones keep the order they joined in). */
    public void setComparator(java.util.Comparator<MemberNode> comparator) {
        this.comparator = comparator;
        refilter();
    }

    /** Takes only the members that the filter accepts (null: every member). */
    public void setMemberFilter(java.util.function.Predicate<ConfMember> filter) {
        this.memberFilter = filter;
        refilter();
    }

    /** Makes the pictures again from the meeting's members; the listeners hear of each one added or removed. */
    public synchronized void refilter() {
        List<MemberNode> wanted = new ArrayList<>();
        for (ConfMember member : session.getMemberList(null)) {
            if (memberFilter == null || memberFilter.test(member)) {
                MemberNode node = findMemberNode(member);
                wanted.add(node != null ? node : new MemberNode(session, member, "camera"));
            }
        }
        if (comparator != null) {
            wanted.sort(comparator);
        }
        List<MemberNode> removed = new ArrayList<>(nodes);
        removed.removeAll(wanted);
        List<MemberNode> added = new ArrayList<>(wanted);
        added.removeAll(nodes);
        nodes.clear();
        nodes.addAll(wanted);
        for (MemberNode node : removed) {
            for (MemberNodeListener listener : listeners) {
                listener.onMemberNodeRemove(node);
            }
        }
        for (MemberNode node : added) {
            for (MemberNodeListener listener : listeners) {
                listener.onMemberNodeAdd(node);
            }
        }
        if (!added.isEmpty() || !removed.isEmpty()) {
            unnamed.MemberNodeRange range = new unnamed.MemberNodeRange(0, nodes.size());
            for (MemberNodeRangeListener listener : rangeListeners) {
                listener.onMemberNodeListSizeChanged(range, added, removed);
            }
        }
    }
}
