package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget that its panel updates when the meeting or the shown picture changes. */
public interface IUpdatable {
    void update(IUpdateParam param);
}
