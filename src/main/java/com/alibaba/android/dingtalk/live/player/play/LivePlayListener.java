/*
 * Maps info codes from the player onto session calls: 3 goes to render start, 701 and 702 go to
 * buffering start and end, and any other code is ignored. Every error goes to the session as text.
 */
package com.alibaba.android.dingtalk.live.player.play;

import com.alibaba.android.dingtalk.live.player.LivePlaySession;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

/** Tells the play session of its player's first frame, buffering and errors. */
public class LivePlayListener implements IVideoStatusListener {
    /**
     * Compared against the what argument of onInfo.
     */
    static final int INFO_FIRST_FRAME = 3;
    static final int INFO_BUFFERING_START = 701;
    static final int INFO_BUFFERING_END = 702;

    private final LivePlaySession session;

    public LivePlayListener(LivePlaySession session) {
        this.session = session;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra, long param1, Object param2) {
        if (what == INFO_FIRST_FRAME) {
            session.onRenderStart();
        } else if (what == INFO_BUFFERING_START) {
            session.onBuffering();
        } else if (what == INFO_BUFFERING_END) {
            session.onBufferEnd();
        }
        // The same false is returned for every code, whether handled or not.
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Only what is passed on, as a decimal string (701 would become "701"); extra is dropped.
        session.onPlayerError(String.valueOf(what));
        return false;
    }
}
