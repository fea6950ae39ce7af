package com.alibaba.android.moziapp.extra;

import java.util.List;

import unnamed.DisplayMember;

/** How the meeting's screen lays out its members. */
public final class DisplayLayoutManager {
    private DisplayLayoutManager() {
    }

    /** A layout: its mode ("speech", "grid", ...) and, in a grid, how many cells it shows. */
    public static class Layout {
        public final String mode;
        public final int gridCount;

        public Layout(String mode, int gridCount) {
            this.mode = mode;
            this.gridCount = gridCount;
        }
    }

    /** Hears the layout or the members shown change. */
    public interface OnDisplayChangeListener {
        void onDisplayChange(Layout layout, List<DisplayMember> members);
    }

    private static final java.util.Map<com.alibaba.android.mozisdk.conf.IConfSession, DisplayLayoutManager> MANAGERS = new java.util.WeakHashMap<>();
    private final java.util.Set<String> liveSources = new java.util.concurrent.CopyOnWriteArraySet<>();
    private volatile boolean living;
    private volatile com.alibaba.android.teleconf.mozi.live.LiveManager liveManager;

    /** The meeting's layout manager; null without a meeting. */
    public static synchronized DisplayLayoutManager getInstance(com.alibaba.android.mozisdk.conf.IConfSession session) {
        if (session == null) {
            return null;
        }
        DisplayLayoutManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new DisplayLayoutManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    /** The meeting is streamed live (the screen lays out for the stream). */
    public boolean isLiving() {
        return living || !liveSources.isEmpty();
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    /** A source (by name) streams the meeting live, until it is removed. */
    public void addLiveSource(String source) {
        liveSources.add(source);
    }

    public void removeLiveSource(String source) {
        liveSources.remove(source);
    }

    /** The live manager whose stream the layout follows. */
    public void bindLiveManager(com.alibaba.android.teleconf.mozi.live.LiveManager liveManager) {
        this.liveManager = liveManager;
    }
}
