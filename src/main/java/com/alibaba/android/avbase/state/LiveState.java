package com.alibaba.android.avbase.state;

/** The state of a live: not started, living, paused or ended, as the anchor's state says. */
public class LiveState {
    public static final int UNSTART = 0;
    public static final int LIVING = 1;
    public static final int PAUSED = 2;
    public static final int ENDED = 3;

    private final int state;

    public LiveState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isEnded() {
        return state == ENDED;
    }
}
