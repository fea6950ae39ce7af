package com.alibaba.android.teleconf.mozi.node;

import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Which picture each large screen of the meeting shows, one selector a meeting; its listeners hear each change. */
public final class LargeScreenNodeSelector {
    private static final Map<IConfSession, LargeScreenNodeSelector> SELECTORS = new WeakHashMap<>();

    /** The meeting's large screens. */
    public enum Screen {
        Screen1,
        Screen2
    }

    /** Hears a large screen show another picture. */
    public interface OnLargeNodeChangeListener {
        void onNodeChange(Screen screen, ConfNode oldNode, ConfNode node);
    }

    private final Map<Screen, ConfNode> nodes = new EnumMap<>(Screen.class);
    private final List<OnLargeNodeChangeListener> listeners = new CopyOnWriteArrayList<>();

    private LargeScreenNodeSelector() {
    }

    /** The meeting's selector; null without a meeting. */
    public static synchronized LargeScreenNodeSelector from(IConfSession session) {
        if (session == null) {
            return null;
        }
        LargeScreenNodeSelector selector = SELECTORS.get(session);
        if (selector == null) {
            selector = new LargeScreenNodeSelector();
            SELECTORS.put(session, selector);
        }
        return selector;
    }

    public void addListener(OnLargeNodeChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnLargeNodeChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized ConfNode getNode(Screen screen) {
        return nodes.get(screen);
    }

    /** Shows the picture on the screen; the listeners hear of a change. */
    public void setNode(Screen screen, ConfNode node) {
        ConfNode oldNode;
        synchronized (this) {
            oldNode = nodes.put(screen, node);
        }
        if (oldNode != node) {
            for (OnLargeNodeChangeListener listener : listeners) {
                listener.onNodeChange(screen, oldNode, node);
            }
        }
    }

    /** The meeting's selector (as from); null without a meeting. */
    public static LargeScreenNodeSelector of(IConfSession session) {
        return from(session);
    }

    public void addNodeChangeListener(OnLargeNodeChangeListener listener) {
        addListener(listener);
    }

    public void removeNodeChangeListener(OnLargeNodeChangeListener listener) {
        removeListener(listener);
    }

    /** The selectors by meeting, as the Kotlin callers name them (LargeScreenNodeSelector.Companion). */
    public static final class Companion {
        private Companion() {
        }

        public static LargeScreenNodeSelector getInstance(IConfSession session) {
            return from(session);
        }
    }

    /** The meeting's selector (as from); null without a meeting. */
    public static LargeScreenNodeSelector getInstance(IConfSession session) {
        return from(session);
    }
}
