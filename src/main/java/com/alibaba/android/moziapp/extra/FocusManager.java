package com.alibaba.android.moziapp.extra;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The picture that the meeting focuses on for everyone (the host's focus), for each meeting. */
public final class FocusManager {
    /** Hears the focus move: from which picture to which, and the picture focused now. */
    public interface FocusNodeListener {
        void onFocusNodeChange(MemberNode lastFocusedNode, MemberNode currFocusedNode);

        void onFocusNodeChange(MemberNode focusedNode);
    }

    private static final Map<IConfSession, FocusManager> MANAGERS = new WeakHashMap<>();

    private final CopyOnWriteArrayList<FocusNodeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile MemberNode focusedNode;

    private FocusManager() {
    }

    public static synchronized FocusManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        FocusManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new FocusManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public static FocusManager get(IConfSession session) {
        return getInstance(session);
    }

    public static FocusManager of(IConfSession session) {
        return getInstance(session);
    }

    public MemberNode getFocusedNode() {
        return focusedNode;
    }

    /** The meeting focuses on that picture (null ends the focus); the listeners hear of a move. */
    public void setFocusedNode(MemberNode node) {
        MemberNode last = focusedNode;
        focusedNode = node;
        if (last != node) {
            for (FocusNodeListener listener : listeners) {
                listener.onFocusNodeChange(last, node);
                listener.onFocusNodeChange(node);
            }
        }
    }

    public void addFocusNodeListener(FocusNodeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeFocusNodeListener(FocusNodeListener listener) {
        listeners.remove(listener);
    }

    /** The focused picture (as getFocusedNode). */
    public MemberNode getFocus() {
        return getFocusedNode();
    }

    /** The member of the focused picture, or null. */
    public com.alibaba.android.mozisdk.conf.ConfMember getFocusMember() {
        MemberNode node = focusedNode;
        return node == null ? null : node.getMember();
    }
}
