package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget that follows the screen: it listens while resumed and stops while paused. */
public interface ISuspendable {
    void pause(IPauseContext context);

    void resume(IResumeContext context);
}
