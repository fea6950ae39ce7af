package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget that follows the screen: it listens while resumed and stops while paused. */
public interface ISuspendable {
    void pause(IPauseContext context);

    void resume(IResumeContext context);

    /** Paused with no reason given. */
    default void pause() {
        pause(null);
    }

    /** Resumed with no reason given. */
    default void resume() {
        resume(null);
    }

    /** Paused with its page (as pause()). */
    default void onPause() {
        pause(null);
    }

    /** Resumed with its page (as resume()). */
    default void onResume() {
        resume(null);
    }
}
