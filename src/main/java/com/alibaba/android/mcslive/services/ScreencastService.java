/*
 * Keeps two flags, screen cast and audio share, each with its own observer list. Every start, stop
 * and set call goes through the two setters, which notify only when a flag actually flips. The
 * start calls set the flag, and so notify observers, before they report success to the callback.
 */
package com.alibaba.android.mcslive.services;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A live session's screen cast and audio share: whether they run, and who hears them start and stop. */
public class ScreencastService {
    /** Hears the screen cast start and stop. */
    public interface ScreencastObserver {
        void onScreencastChange(boolean isScreencasting);
    }

    /** Hears the audio share start and stop. */
    public interface AudioShareObserver {
        void onAudioShareChange(boolean isAudioSharing);
    }

    /**
     * Copy-on-write lists let a callback add or remove observers while a notification loops; the
     * loop keeps the snapshot it began with.
     */
    private final List<ScreencastObserver> screencastObservers = new CopyOnWriteArrayList<>();
    private final List<AudioShareObserver> audioShareObservers = new CopyOnWriteArrayList<>();
    private boolean screencasting;
    private boolean audioSharing;

    public boolean isScreencasting() {
        return screencasting;
    }

    public boolean isAudioSharing() {
        return audioSharing;
    }

    public void addScreencastObserver(ScreencastObserver observer) {
        // Null and duplicate observers are skipped, so each observer hears each change at most
        // once.
        if (observer != null && !screencastObservers.contains(observer)) {
            screencastObservers.add(observer);
        }
    }

    public void removeScreencastObserver(ScreencastObserver observer) {
        screencastObservers.remove(observer);
    }

    public void addAudioShareObserver(AudioShareObserver observer) {
        if (observer != null && !audioShareObservers.contains(observer)) {
            audioShareObservers.add(observer);
        }
    }

    public void removeAudioShareObserver(AudioShareObserver observer) {
        audioShareObservers.remove(observer);
    }

    /** The session's screen cast began or ended. */
    public void setScreencasting(boolean screencasting) {
        // Only a real flip notifies: from false, setScreencasting(true) fires
        // onScreencastChange(true), and a second true fires nothing.
        if (this.screencasting != screencasting) {
            this.screencasting = screencasting;
            for (ScreencastObserver observer : screencastObservers) {
                observer.onScreencastChange(screencasting);
            }
        }
    }

    public void setAudioSharing(boolean audioSharing) {
        if (this.audioSharing != audioSharing) {
            this.audioSharing = audioSharing;
            for (AudioShareObserver observer : audioShareObservers) {
                observer.onAudioShareChange(audioSharing);
            }
        }
    }

    public void stopScreencast() {
        setScreencasting(false);
    }

    /** The screen is cast once the capture permission's answer is given (no capture runs here). */
    public void startScreenCast(com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster.ScreenCasterParams params,
            com.alibaba.android.mozisdk.utils.DDCallback callback) {
        // A null params or a null intent fails with code -1 and leaves the flag as it was; a null
        // callback is allowed.
        if (params == null || params.intent == null) {
            if (callback != null) {
                callback.onFail(new unnamed.DDError("-1", "no screen capture permission"));
            }
            return;
        }
        // Observers hear of the cast before the callback hears of success.
        setScreencasting(true);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Unlike the screen cast, audio share asks for no permission and always succeeds.
     */
    public void startAudioShare(com.alibaba.android.mozisdk.utils.DDCallback<Object> callback) {
        setAudioSharing(true);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void stopAudioShare() {
        setAudioSharing(false);
    }
}
