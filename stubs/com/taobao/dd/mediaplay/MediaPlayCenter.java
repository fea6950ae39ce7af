// Stand-in for the media player SDK's player (outside code, a renderer: not rebuilt). It keeps the
// state that a player reports (path, position, playing, looping, muted, config) in a plain
// FrameLayout and tells its lifecycle listeners of start, pause, completion and seeks; it decodes
// and draws no video.
package com.taobao.dd.mediaplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaLoopCompletionListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.alibaba.android.dingtalk.videokit.base.sdk.LogAdapter;
import com.alibaba.android.dingtalk.videokit.base.sdk.MediaAspectRatio;
import com.alibaba.android.dingtalk.videokit.base.sdk.SurfaceListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.VideoKitConfig;

public class MediaPlayCenter implements IVideoKit, IMediaPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_RELEASED = 6;

    private final FrameLayout view;
    private final View renderView;
    private final List<IMediaPlayLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private final List<IMediaLoopCompletionListener> loopListeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> configs = new HashMap<>();
    private VideoKitConfig config;
    private String videoPath;
    private int state = STATE_IDLE;
    private int position;
    private int duration;
    private boolean looping;
    private boolean muted;

    public MediaPlayCenter(Context context) {
        view = new FrameLayout(context);
        renderView = new View(context);
        view.addView(renderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void registerMediaLifecycleListener(IMediaPlayLifecycleListener listener) {
        listeners.add(listener);
    }

    public void unregisterMediaLifecycleListener(IMediaPlayLifecycleListener listener) {
        listeners.remove(listener);
    }

    public void registerMediaLoopCompletionListener(IMediaLoopCompletionListener listener) {
        loopListeners.add(listener);
    }

    public void unregisterMediaLoopCompletionListener(IMediaLoopCompletionListener listener) {
        loopListeners.remove(listener);
    }

    public void initConfig(VideoKitConfig config) {
        this.config = config;
    }

    public VideoKitConfig getConfig() {
        return config;
    }

    public String getConfig(String key) {
        return configs.get(key);
    }

    public void putConfig(String key, String value) {
        configs.put(key, value);
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        position = 0;
        state = STATE_IDLE;
    }

    public void setup() {
        if (videoPath != null) {
            state = STATE_PREPARED;
            for (IMediaPlayLifecycleListener listener : listeners) {
                listener.onMediaPrepared(this);
            }
        }
    }

    public void start() {
        if (videoPath == null || state == STATE_RELEASED) {
            onMediaError(this, -1, 0);
            return;
        }
        boolean resumed = state == STATE_PAUSED;
        state = STATE_PLAYING;
        playingSince = android.os.SystemClock.uptimeMillis();
        if (resumed) {
            for (IMediaPlayLifecycleListener listener : listeners) {
                listener.onMediaPlay(this);
            }
        } else {
            onMediaStart(this);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            position = getCurrentPosition();
            state = STATE_PAUSED;
            onMediaPause(this, false);
        }
    }

    public void seekTo(int position) {
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        playingSince = android.os.SystemClock.uptimeMillis();
        for (IMediaPlayLifecycleListener listener : listeners) {
            listener.onMediaSeekTo(position);
            listener.onMediaSeekComplete(this);
        }
    }

    public void onCompletion() {
        if (looping) {
            position = 0;
            for (IMediaLoopCompletionListener listener : loopListeners) {
                listener.onLoopCompletion();
            }
            return;
        }
        state = STATE_COMPLETED;
        onMediaComplete(this);
    }

    public void release() {
        release(false);
    }

    public void release(boolean audioFocusLost) {
        if (state != STATE_RELEASED) {
            state = STATE_RELEASED;
            for (IMediaPlayLifecycleListener listener : listeners) {
                listener.onMediaClose();
            }
        }
    }

    public void destroy() {
        release(false);
        listeners.clear();
        loopListeners.clear();
    }

    public void onMediaStart(IMediaPlayer mp) {
        for (IMediaPlayLifecycleListener listener : listeners) {
            listener.onMediaStart(mp);
        }
    }

    public void onMediaPause(IMediaPlayer mp, boolean userOperational) {
        for (IMediaPlayLifecycleListener listener : listeners) {
            listener.onMediaPause(mp, userOperational);
        }
    }

    public void onMediaComplete(IMediaPlayer mp) {
        for (IMediaPlayLifecycleListener listener : listeners) {
            listener.onMediaComplete(mp);
        }
    }

    public void onMediaError(IMediaPlayer mp, int what, int extra) {
        for (IMediaPlayLifecycleListener listener : listeners) {
            listener.onMediaError(mp, what, extra);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED;
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * Worked out from the clock, not read from a decoder as the SDK's player does: with position
     * 1000, playingSince 5000 and uptime 7500 this gives 3500, or 3000 if the duration is 3000.
     */
    public int getCurrentPosition() {
        return state == STATE_PLAYING ? playedPosition() : position;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Fixed at 0 while idle and 100 in every other state, where the SDK's player reports how much
     * of the stream it has buffered.
     */
    public int getBufferPercentage() {
        return state == STATE_IDLE ? 0 : 100;
    }

    /**
     * The render view's laid-out width in pixels, 0 before layout, not the width of the decoded
     * video frames that a player reports; getVideoHeight does the same with the height.
     */
    public int getVideoWidth() {
        return renderView.getWidth();
    }

    public int getVideoHeight() {
        return renderView.getHeight();
    }

    public View getMediaRenderView() {
        return renderView;
    }

    public ViewGroup getView() {
        return view;
    }

    public boolean isLoop() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMuted(boolean mute) {
        this.muted = mute;
    }

    public void setKeepScreenOn(boolean isScreenOn) {
        view.setKeepScreenOn(isScreenOn);
    }

    /**
     * This setter and the others with empty bodies, up to setUseArtp, drop their arguments in this
     * stub, so watermark, audio focus, CDN address, surface listener, fade, aspect ratio, log
     * adapter, time-out, properties and ARTP change nothing here, where the SDK's player applies
     * them.
     */
    public void enableWaterMask(boolean enable) {
    }

    public void disableRequestAudioFocus() {
    }

    public void setCdnIP(String cdnIP) {
    }

    public void setSurfaceListener(SurfaceListener listener) {
    }

    public void startViewFadeAnimation(View view) {
    }

    public void setEnableUpdateLiveMediaUrl(boolean enable) {
    }

    public void setCoverImg(Drawable drawable, boolean visible) {
        view.setForeground(visible ? drawable : null);
    }

    public void setMediaAspectRatio(MediaAspectRatio ratio) {
    }

    public void setEnableAudioPlayOnly(boolean enable) {
        renderView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    public void setLogAdapter(LogAdapter logAdapter) {
    }

    public void setTimeout(long timeout) {
    }

    public void setPropertyFloat(int id, float value) {
    }

    public void setPropertyLong(int id, long value) {
    }

    public void setUseArtp(boolean useArtp) {
    }
    private boolean hardwareAvc;
    private boolean hardwareHevc;

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    /** Whether H.264 is decoded in hardware; kept for the decoder, which is a device. */
    public void setHardwareAvc(boolean enable) {
        hardwareAvc = enable;
    }

    public void setHardwareHevc(boolean enable) {
        hardwareHevc = enable;
    }

    public boolean isHardwareAvc() {
        return hardwareAvc;
    }

    /** The clock time (SystemClock.uptimeMillis) from which the position last moved while playing. */
    private long playingSince;

    /** The length of the media in milliseconds, as the record that names it gives it; 0 while unknown. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** While playing, the position moves with the clock, up to the duration when it is known. */
    private int playedPosition() {
        long played = position + android.os.SystemClock.uptimeMillis() - playingSince;
        return (int) (duration > 0 ? Math.min(played, duration) : played);
    }
}
