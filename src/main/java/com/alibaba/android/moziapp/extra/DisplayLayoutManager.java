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
}
