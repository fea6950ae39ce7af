package com.alibaba.android.dingtalk.videokit.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaLoopCompletionListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.LogAdapter;
import com.alibaba.android.dingtalk.videokit.base.sdk.MediaAspectRatio;
import com.alibaba.android.dingtalk.videokit.base.sdk.SurfaceListener;

import unnamed.VideoKitConfig;

/**
 * Contract of a video player component; the VideoKitInterface factory methods hand out instances
 * of this type.
 */
public interface IVideoKit {

    /**
     * Destroy the video player.
     */
    void destroy();

    /**
     * Disable audio focus request.
     */
    void disableRequestAudioFocus();

    /**
     * 视频水印开关
     *
     * @param enable 表示是否开启视频水印
     */
    void enableWaterMask(boolean enable);

    /**
     * Get a hint of how much of the media has been buffered
     */
    int getBufferPercentage();

    VideoKitConfig getConfig();

    /**
     * 获取配置项
     */
    String getConfig(String key);

    /**
     * Get the current playback position.
     */
    int getCurrentPosition();

    /**
     * Get the current player state.
     *
     * @return 播放器当前状态
     */
    int getCurrentState();

    /**
     * Get the duration of the file.
     */
    int getDuration();

    /**
     * 获取MediaRenderView
     */
    View getMediaRenderView();

    /**
     * Get the height of the video
     */
    int getVideoHeight();

    /**
     * Get the width of the video
     */
    int getVideoWidth();

    /**
     * Container of the player views; overlays such as the watermark are added to it. It can be
     * null, and MediaPlayCenterKit checks for that before adding the overlay.
     */
    ViewGroup getView();

    /**
     * Initialize behavior features.
     *
     * @param config 配置
     */
    void initConfig(VideoKitConfig config);

    /**
     * Is the video player in playback state?
     */
    boolean isInPlaybackState();

    /**
     * Gets if the player is currently looping.
     *
     * @return whether is the player currently looping
     */
    boolean isLoop();

    /**
     * Is the video player playing?
     *
     * @return whether it is playing.
     */
    boolean isPlaying();

    void onCompletion();

    /**
     * Pause the media that is playing.
     */
    void pause();

    /**
     * 设置配置项
     */
    void putConfig(String key, String value);

    /**
     * MediaPlayCenterKit registers its own statistics listener through this call in its
     * constructor.
     */
    void registerMediaLifecycleListener(IMediaPlayLifecycleListener listener);

    void registerMediaLoopCompletionListener(IMediaLoopCompletionListener listener);

    /**
     * Release the player.
     */
    void release();

    /**
     * The flag tells the player whether the release is caused by losing audio focus.
     * MediaPlayCenterKit also reports the release to its statistics listener here.
     */
    void release(boolean audioFocusLost);

    /**
     * Seek to a specified position in the current playing media.
     *
     * @param position the position to seek to
     */
    void seekTo(int position);

    /**
     * 设置CDN IP
     *
     * @param cdnIP 要设置的CDN IP
     */
    void setCdnIP(String cdnIP);

    /**
     * Set the SurfaceListener for the video playback.
     */
    void setSurfaceListener(SurfaceListener listener);

    /**
     * Set the video URL to play.
     *
     * @param videoPath the path of the video.
     */
    void setVideoPath(String videoPath);

    /**
     * Set up the player.
     */
    void setup();

    /**
     * Start to play the media
     */
    void start();

    /**
     * Takes a view that may belong to the caller, not only the player's own views.
     */
    void startViewFadeAnimation(final View view);

    void unregisterMediaLifecycleListener(IMediaPlayLifecycleListener listener);

    void unregisterMediaLoopCompletionListener(IMediaLoopCompletionListener listener);

    /**
     * 设置直播地址是否允许url刷新。
     *
     * @param enable true: 允许刷新播放地址
     */
    void setEnableUpdateLiveMediaUrl(boolean enable);

    /**
     * 设置点播视频是否允许静音
     *
     * @param mute true 不播放声音
     */
    void setMuted(boolean mute);

    /**
     * 设置是否允许循环播放
     *
     * @param looping true则循环播放
     */
    void setLooping(boolean looping);

    /**
     * 设置播放器上的封面
     *
     * @param visible 是否显示
     */
    void setCoverImg(Drawable drawable, boolean visible);

    /**
     * Set the ideal aspect ratio of the video.
     */
    void setMediaAspectRatio(MediaAspectRatio ratio);

    /**
     * 设置播放时是否保持屏幕常亮
     *
     * @param isScreenOn 是否保持屏幕常亮
     */
    void setKeepScreenOn(boolean isScreenOn);

    /**
     * 只播放音频
     */
    void setEnableAudioPlayOnly(boolean enable);

    /**
     * 设置日志适配器
     */
    void setLogAdapter(LogAdapter logAdapter);

    /**
     * 设置超时时间
     */
    void setTimeout(long timeout);

    void setPropertyFloat(int id, float value);

    void setPropertyLong(int id, long value);

    void setUseArtp(boolean useArtp);
}
