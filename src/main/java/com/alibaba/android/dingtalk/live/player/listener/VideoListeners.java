/*
 * Holds the player's audio-focus state in plain flags that callers set and that the focus callback
 * reads. register and unregister gate the callback: while unregistered, focus changes are ignored,
 * and unregister also gives focus back. requestAudioFocus records in focused whether the system
 * granted focus, so abandonAudioFocus only releases focus this object actually holds. A focus loss
 * sets paused when it pauses the player, and a later gain restarts the player only if that flag is
 * still set and pausedManually is not.
 */
package com.alibaba.android.dingtalk.live.player.listener;

import android.content.Context;
import android.media.AudioManager;

import com.alibaba.android.avbase.player.IPlayerController;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppContextHolder;

/**
 * The audio focus of a player: losing it pauses the player (once ignored when asked), getting it
 * back starts it again unless the user paused it; also keeps the float window's listeners.
 */
public class VideoListeners implements AudioManager.OnAudioFocusChangeListener {
    private final IPlayerController controller;
    private final boolean anchor;
    private final List<IVideoStatusListener> floatWindowListeners = new CopyOnWriteArrayList<>();
    /**
     * Gates onAudioFocusChange; it starts false, so no change takes effect until register or
     * prepareListeners is called.
     */
    private boolean registered;
    /**
     * Set when a focus loss pauses the player, or through setPaused; a later gain restarts the
     * player only while this is true.
     */
    private boolean paused;
    private boolean pausedManually;
    /**
     * Consumed by the first loss that arrives, even if the player was not playing then.
     */
    private boolean ignoreLossOnce;
    /**
     * True only after a granted request; abandonAudioFocus clears it.
     */
    private boolean focused;

    public VideoListeners(IPlayerController controller, boolean anchor) {
        this.controller = controller;
        this.anchor = anchor;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
        // Without this, the system could keep this listener as the focus holder after the player
        // stops listening.
        abandonAudioFocus();
    }

    public void prepareListeners() {
        register();
    }

    public void onVideoPathSet() {
        // A new path clears any focus-loss pause, so a later gain does not restart the new video
        // on its own.
        paused = false;
    }

    public void resetState() {
        paused = false;
        pausedManually = false;
        // focused and registered are left as they are, so a held focus stays held.
        ignoreLossOnce = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPausedManually(boolean pausedManually) {
        this.pausedManually = pausedManually;
    }

    public void setIgnoreAudioFocusLossChangeOnce(boolean ignore) {
        this.ignoreLossOnce = ignore;
    }

    public void addFloatWindowListener(IVideoStatusListener listener) {
        // Null and an already-added listener are skipped, so each listener is kept once.
        if (listener != null && !floatWindowListeners.contains(listener)) {
            floatWindowListeners.add(listener);
        }
    }

    public void removeAllListeners() {
        floatWindowListeners.clear();
    }

    /**
     * Returns the field itself, not a copy, so changes made through it change this object's list.
     */
    public List<IVideoStatusListener> getFloatWindowListeners() {
        return floatWindowListeners;
    }

    public void requestAudioFocus() {
        AudioManager audioManager = audioManager();
        // For an anchor, no request is made and focused keeps its previous value.
        if (audioManager != null && !anchor) {
            focused = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    public void abandonAudioFocus() {
        AudioManager audioManager = audioManager();
        if (audioManager != null && focused) {
            audioManager.abandonAudioFocus(this);
        }
        // Cleared even when no audio manager is available, so a later abandon does nothing.
        focused = false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (!registered || controller == null) {
            return;
        }
        // Both a permanent and a transient loss pause the player;
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK matches neither branch and is ignored.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (ignoreLossOnce) {
                ignoreLossOnce = false;
            } else if (controller.isPlaying()) {
                paused = true;
                controller.pause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && paused && !pausedManually) {
            paused = false;
            controller.start();
        }
    }

    private static AudioManager audioManager() {
        Context context = AppContextHolder.getInstance().getContext();
        // With no context this returns null, and both focus methods then skip the system call.
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
