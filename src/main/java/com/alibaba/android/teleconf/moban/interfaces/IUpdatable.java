package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget that its panel updates when the meeting or the shown picture changes. */
public interface IUpdatable {
    void update(IUpdateParam param);

    /** Updates from the meeting's state as it is, with no particular change. */
    default void update() {
        update(null);
    }
}
