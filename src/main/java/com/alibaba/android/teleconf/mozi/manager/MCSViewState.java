package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the meeting screen's shared-content (MCS) view shows, one state a meeting: the annotation
 * over a shared screen, the language bar, and the decor hidden. Its listeners hear each change.
 */
public final class MCSViewState {
    private static final Map<IConfSession, MCSViewState> STATES = new WeakHashMap<>();

    /** The parts of the view whose showing changes. */
    public enum Type {
        Annotation,
        Language,
        Decor
    }

    /** Hears the view's state change. */
    public interface ViewStateListener {
        void onStateChange(MCSViewState state);
    }

    /** Hears which part changed, from and to showing. */
    public interface ViewStateTypeListener {
        void onStateChange(Type type, boolean oldShowing, boolean showing);
    }

    private final List<ViewStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ViewStateTypeListener> typeListeners = new CopyOnWriteArrayList<>();
    private volatile boolean annotating;
    private volatile boolean languageVisible;
    private volatile boolean decorHidden;

    private MCSViewState() {
    }

    /** The meeting's state; null without a meeting. */
    public static synchronized MCSViewState getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        MCSViewState state = STATES.get(session);
        if (state == null) {
            state = new MCSViewState();
            STATES.put(session, state);
        }
        return state;
    }

    public static MCSViewState of(IConfSession session) {
        return getInstance(session);
    }

    /** The view shows over the meeting: an annotation runs. */
    public boolean isShowing() {
        return annotating;
    }

    public boolean isAnnotating() {
        return annotating;
    }

    public void setAnnotating(boolean annotating) {
        boolean old = this.annotating;
        this.annotating = annotating;
        notifyChange(Type.Annotation, old, annotating);
    }

    public void setLanguageVisible(boolean visible) {
        boolean old = languageVisible;
        languageVisible = visible;
        notifyChange(Type.Language, old, visible);
    }

    public void setDecorHidden(boolean hidden) {
        boolean old = decorHidden;
        decorHidden = hidden;
        notifyChange(Type.Decor, old, hidden);
    }

    private void notifyChange(Type type, boolean old, boolean now) {
        if (old == now) {
            return;
        }
        for (ViewStateTypeListener listener : typeListeners) {
            listener.onStateChange(type, old, now);
        }
        for (ViewStateListener listener : listeners) {
            listener.onStateChange(this);
        }
    }

    public void addListener(ViewStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ViewStateListener listener) {
        listeners.remove(listener);
    }

    public void addStateListener(ViewStateTypeListener listener) {
        if (!typeListeners.contains(listener)) {
            typeListeners.add(listener);
        }
    }

    public void removeStateListener(ViewStateTypeListener listener) {
        typeListeners.remove(listener);
    }
}
