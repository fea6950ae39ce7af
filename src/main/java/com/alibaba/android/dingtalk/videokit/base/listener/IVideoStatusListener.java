/*
 * Declares player state callbacks with empty defaults; onStart, onPause, onCompletion, onInfo and
 * onError name the player, while onEnd and onLoading take no arguments. Only onInfo and onError
 * return a value, false unless overridden.
 */
package com.alibaba.android.dingtalk.videokit.base.listener;

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

/** Told of a player's states; each listener takes the states it needs. */
public interface IVideoStatusListener {
    default void onStart(IMediaPlayer mp) {
    }

    default void onPause(IMediaPlayer mp) {
    }

    default void onEnd() {
    }

    default void onLoading() {
    }

    default void onCompletion(IMediaPlayer mp) {
    }

    default boolean onInfo(IMediaPlayer mp, int what, int extra, long param1, Object param2) {
        return false;
    }

    default boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
