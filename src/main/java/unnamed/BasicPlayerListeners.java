/*
 * Relays a video kit's media lifecycle callbacks to the status listeners registered here, once
 * this object is itself registered with that kit. setVideoKit, register and unregister share the
 * kit and the registered flag, so swapping kits keeps the current registration state. Start,
 * pause, prepared, complete, error, info and close are passed on; play, progress and seek
 * callbacks are dropped.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.player.listener.IPlayerListeners;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands a video kit's lifecycle to the status listeners registered here. */
public class BasicPlayerListeners implements IPlayerListeners, IMediaPlayLifecycleListener {
    /**
     * Copy-on-write, so a listener may register or unregister itself inside a callback; each loop
     * below walks a snapshot taken when it began.
     */
    protected final List<IVideoStatusListener> listeners = new CopyOnWriteArrayList<>();
    private IVideoKit videoKit;
    /**
     * Whether this object is currently registered with videoKit; it keeps register from adding
     * itself twice.
     */
    private boolean registered;

    @Override
    public void setVideoKit(IVideoKit videoKit) {
        // Read before unregister clears the flag, so a kit swap carries the state over: registered
        // on the old kit means registered on the new one. With a null new kit the flag ends false.
        boolean wasRegistered = registered;
        unregister();
        this.videoKit = videoKit;
        if (wasRegistered) {
            register();
        }
    }

    @Override
    public void register() {
        // Does nothing without a kit or when already registered.
        if (videoKit != null && !registered) {
            videoKit.registerMediaLifecycleListener(this);
            registered = true;
        }
    }

    @Override
    public void unregister() {
        if (videoKit != null && registered) {
            videoKit.unregisterMediaLifecycleListener(this);
        }
        // Cleared even when there was no kit to unregister from.
        registered = false;
    }

    /** Clears the listeners kept from an earlier play. */
    public void prepare() {
        // Leaves the kit registration as it is; only the status listeners go.
        listeners.clear();
    }

    @Override
    public void registerStatusListener(IVideoStatusListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears a callback once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterStatusListener(IVideoStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onMediaStart(IMediaPlayer player) {
        for (IVideoStatusListener listener : listeners) {
            listener.onStart(player);
        }
    }

    @Override
    public void onMediaPlay(IMediaPlayer player) {
    }

    @Override
    public void onMediaPause(IMediaPlayer player, boolean isPausedBySeek) {
        for (IVideoStatusListener listener : listeners) {
            listener.onPause(player);
        }
    }

    @Override
    public void onMediaPrepared(IMediaPlayer player) {
        // Prepared is reported to listeners as loading, not as start.
        for (IVideoStatusListener listener : listeners) {
            listener.onLoading();
        }
    }

    @Override
    public void onMediaComplete(IMediaPlayer player) {
        for (IVideoStatusListener listener : listeners) {
            listener.onCompletion(player);
        }
    }

    @Override
    public void onMediaError(IMediaPlayer player, int what, int extra) {
        for (IVideoStatusListener listener : listeners) {
            listener.onError(player, what, extra);
        }
    }

    @Override
    public void onMediaInfo(IMediaPlayer player, long what, long extra, long bufferingTime, Object obj) {
        for (IVideoStatusListener listener : listeners) {
            // The casts keep only the low 32 bits of values beyond the int range.
            listener.onInfo(player, (int) what, (int) extra, bufferingTime, obj);
        }
    }

    @Override
    public void onMediaProgressChanged(int position, int secondaryPosition, int total) {
    }

    @Override
    public void onMediaSeekTo(int timeMs) {
    }

    @Override
    public void onMediaSeekComplete(IMediaPlayer player) {
    }

    @Override
    public void onMediaClose() {
        // Closing the media is reported as the end of play.
        for (IVideoStatusListener listener : listeners) {
            listener.onEnd();
        }
    }
}
