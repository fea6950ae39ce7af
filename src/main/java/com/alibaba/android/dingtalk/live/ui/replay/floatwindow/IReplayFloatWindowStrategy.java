/*
 * Declares what a replay float-window strategy offers: showing the small view, completion,
 * teardown, and two state queries.
 */
package com.alibaba.android.dingtalk.live.ui.replay.floatwindow;

public interface IReplayFloatWindowStrategy {
    void showSmallView();
    void destroyFloatingWindow();
    void showComplete();
    boolean isInSmall();
    boolean needShowSmallView();
}
