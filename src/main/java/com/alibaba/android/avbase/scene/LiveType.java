package com.alibaba.android.avbase.scene;

/** The kinds of live, by the number the server gives them. */
public enum LiveType {
    GROUP_LIVE(0),
    PUBLIC_LIVE(1),
    ORG_LIVE(2),
    CLASS_ROOM(3);

    private final int value;

    LiveType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
