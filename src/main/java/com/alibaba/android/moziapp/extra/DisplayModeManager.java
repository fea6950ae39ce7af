package com.alibaba.android.moziapp.extra;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** How the meeting screen lays its pictures out now, for each meeting, and who hears a change. */
public final class DisplayModeManager {
    /** The pictures in pages, as a gallery, or one to one (the other's large, the user's small). */
    public enum DisplayMode {
        Pager,
        Gallery,
        OneToOne
    }

    public interface DisplayModeListener {
        void onDisplayModeChange(DisplayMode displayMode);
    }

    private static final Map<IConfSession, DisplayModeManager> MANAGERS = new WeakHashMap<>();

    private final CopyOnWriteArrayList<DisplayModeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile DisplayMode displayMode = DisplayMode.Pager;

    private DisplayModeManager() {
    }

    public static synchronized DisplayModeManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        DisplayModeManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new DisplayModeManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public static DisplayModeManager get(IConfSession session) {
        return getInstance(session);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /** The screen lays its pictures out anew; the listeners hear of a change. */
    public void setDisplayMode(DisplayMode mode) {
        if (displayMode != mode) {
            displayMode = mode;
            for (DisplayModeListener listener : listeners) {
                listener.onDisplayModeChange(mode);
            }
        }
    }

    public void addDisplayModeListener(DisplayModeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeDisplayModeListener(DisplayModeListener listener) {
        listeners.remove(listener);
    }

    /** The meeting's manager (as getInstance); null without a meeting. */
    public static DisplayModeManager of(IConfSession session) {
        return getInstance(session);
    }

    public void addListener(DisplayModeListener listener) {
        addDisplayModeListener(listener);
    }

    public void removeListener(DisplayModeListener listener) {
        removeDisplayModeListener(listener);
    }

    private volatile unnamed.IDisplayModeSelector modeSelector;
    private volatile DisplayMode defaultMode = DisplayMode.Pager;

    /** What chooses the layout when the meeting changes (null: the default layout). */
    public void setModeSelector(unnamed.IDisplayModeSelector selector) {
        modeSelector = selector;
    }

    public void setDefaultMode(DisplayMode mode) {
        defaultMode = mode;
    }

    /** Lays the screen out as the selector chooses for the meeting now. */
    public void updateDisplayMode(IConfSession session) {
        unnamed.IDisplayModeSelector selector = modeSelector;
        setDisplayMode(selector == null ? defaultMode : selector.selectMode(session, defaultMode));
    }
}
