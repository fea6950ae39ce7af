/*
 * Turns raw touches into player gestures. Each touch goes first to a ScaleGestureDetector and then
 * to a GestureDetector. Their callbacks share a few flags (longPressing, scaling, swipe) so that
 * only one gesture runs at a time. A swipe chooses its kind once, from its first scroll, and
 * records a start value. Later scrolls apply the total distance from the touch-down point to that
 * start value. When the finger lifts, finishGesture seeks if the swipe was across, ends a long
 * press and clears the flags. A cancelled touch does the same without seeking. Zoom is kept across
 * touches until resetTransform.
 */
package com.alibaba.android.dingtalk.live.ui.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

/**
 * The frame over a player that takes its gestures: a tap (the click listener), a double tap, a long
 * press (held until the finger lifts), a swipe up or down on the left half (brightness) or the
 * right half (volume), a swipe across (seeks when the finger lifts) and a pinch (zooms and moves
 * the video, until reset).
 */
public class GestureFrameLayout extends FrameLayout {
    /**
     * These are the kinds of swipe. SWIPE_NONE means no swipe has started in the current touch.
     */
    private static final int SWIPE_NONE = 0;
    private static final int SWIPE_BRIGHTNESS = 1;
    private static final int SWIPE_VOLUME = 2;
    private static final int SWIPE_PROGRESS = 3;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private IVideoKit videoKit;
    private String uuid;
    private View.OnClickListener singleTapListener;
    private MediaPlayGestureController.IDoubleTapListener doubleTapListener;
    private MediaPlayGestureController.ITransformListener transformListener;
    private MediaPlayGestureController.IAdjustListener adjustListener;
    private boolean gesturesEnabled = true;
    private boolean longPressing;
    private boolean scaling;
    private int swipe = SWIPE_NONE;
    /**
     * The value that the swipe started from: brightness or volume in 0..1, or the play position
     * for an across swipe.
     */
    private float swipeStart;
    /**
     * -1 means no seek is pending. finishGesture seeks only to a target of 0 or more.
     */
    private int seekTarget = -1;
    /**
     * The current zoom, kept between 1 and 3. Above 1, drags move the video instead of starting a
     * swipe.
     */
    private float scale = 1f;

    public GestureFrameLayout(Context context) {
        this(context, null);
    }

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is reported even when gestures are disabled, unlike the other
                // gestures.
                if (singleTapListener != null) {
                    singleTapListener.onClick(GestureFrameLayout.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap counts as handled only when the listener accepts it.
                return gesturesEnabled && doubleTapListener != null && doubleTapListener.onDoubleTap();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press starts only if no pinch or swipe has begun. It then blocks scrolls
                // until the finger lifts.
                if (gesturesEnabled && !scaling && swipe == SWIPE_NONE && adjustListener != null) {
                    longPressing = true;
                    adjustListener.longPress(true);
                }
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                if (!gesturesEnabled || scaling || longPressing || down == null) {
                    return false;
                }
                // GestureDetector gives dx and dy as the previous point minus the current one, so
                // they are negated to move the video with the finger.
                if (scale > 1f) {
                    return moveVideo(-dx, -dy);
                }
                if (swipe == SWIPE_NONE) {
                    // The direction is fixed from the total displacement. For example, a touch
                    // down at (100,500) that is now at (180,520) moves 80 across and 20 down, so
                    // it becomes a progress swipe. A touch down at x=200 on a 1080-wide frame that
                    // moves mostly vertically becomes brightness.
                    boolean across = Math.abs(e.getX() - down.getX()) > Math.abs(e.getY() - down.getY());
                    swipe = across ? SWIPE_PROGRESS : down.getX() < getWidth() / 2f ? SWIPE_BRIGHTNESS : SWIPE_VOLUME;
                    swipeStart = startValue(swipe);
                }
                // dy is down minus current y, so a swipe upwards is positive and raises brightness
                // or volume.
                adjust(e.getX() - down.getX(), down.getY() - e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Without a video kit the pinch is refused, so onScale never runs and never
                // reaches getView on a null kit.
                scaling = gesturesEnabled && videoKit != null;
                return scaling;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is clamped to 1..3. For example, 2.5 times a factor of 1.4 gives 3.5,
                // which is stored as 3.
                scale = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                View video = videoKit.getView();
                video.setScaleX(scale);
                video.setScaleY(scale);
                if (transformListener != null) {
                    transformListener.onTransform();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first, so the scaling flag is already set when the gesture
        // detector's onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a real lift applies the seek. ACTION_CANCEL ends the gesture and drops it.
            finishGesture(action == MotionEvent.ACTION_UP);
        }
        // The frame always returns true, so it keeps every event of a touch, including the lift
        // that finishGesture needs.
        return true;
    }

    private float startValue(int kind) {
        if (kind == SWIPE_BRIGHTNESS) {
            float brightness = getContext() instanceof Activity
                    ? ((Activity) getContext()).getWindow().getAttributes().screenBrightness : -1f;
            // A negative window brightness means there is no override and the system level
            // applies. The swipe then starts from 0.5.
            return brightness < 0 ? 0.5f : brightness;
        }
        if (kind == SWIPE_VOLUME) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // The maximum is kept at 1 or more so that the division cannot be by zero.
            int max = Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            return audio.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
        }
        return videoKit == null ? 0 : videoKit.getCurrentPosition();
    }

    /** Applies a swipe of dx across and dy upwards, in px, to what the swipe changes. */
    private void adjust(float dx, float dy) {
        if (adjustListener == null) {
            return;
        }
        // The height is kept at 1 or more so that dy / height cannot divide by zero before layout.
        float height = Math.max(1, getHeight());
        if (swipe == SWIPE_BRIGHTNESS) {
            // For example, starting from 0.5, a swipe up of 300 px on a 1200 px frame gives 0.75
            // and reports 75. The floor of 0.01 keeps the override above zero.
            float value = Math.max(0.01f, Math.min(1f, swipeStart + dy / height));
            if (getContext() instanceof Activity) {
                WindowManager.LayoutParams attributes = ((Activity) getContext()).getWindow().getAttributes();
                attributes.screenBrightness = value;
                ((Activity) getContext()).getWindow().setAttributes(attributes);
            }
            adjustListener.updateBrightness(Math.round(value * 100));
        } else if (swipe == SWIPE_VOLUME) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float value = Math.max(0f, Math.min(1f, swipeStart + dy / height));
            // For example, 0.75 of a maximum of 15 sets index 11 (11.25 rounded). A flags value of
            // 0 shows no system volume panel.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value * max), 0);
            adjustListener.updateVolume(Math.round(value * 100));
        } else if (swipe == SWIPE_PROGRESS && videoKit != null && videoKit.getDuration() > 0) {
            int duration = videoKit.getDuration();
            // a swipe across the whole frame moves through a third of the video
            seekTarget = (int) Math.max(0, Math.min(duration, swipeStart + dx / Math.max(1, getWidth()) * duration / 3f));
            // The listener sees the target while the swipe runs. The player seeks only when the
            // finger lifts.
            adjustListener.updateVideoProgress(seekTarget, duration);
        }
    }

    private boolean moveVideo(float dx, float dy) {
        if (videoKit == null) {
            return false;
        }
        View video = videoKit.getView();
        // Translations add up over scrolls and stay until resetTransform.
        video.setTranslationX(video.getTranslationX() + dx);
        video.setTranslationY(video.getTranslationY() + dy);
        if (transformListener != null) {
            transformListener.onTransform();
        }
        return true;
    }

    /**
     * This ends any long press, seeks only when apply is true, and clears the swipe and pinch
     * flags. It leaves scale alone, so the zoom outlives the touch.
     */
    private void finishGesture(boolean apply) {
        if (longPressing) {
            longPressing = false;
            if (adjustListener != null) {
                adjustListener.longPress(false);
            }
        }
        if (apply && swipe == SWIPE_PROGRESS && seekTarget >= 0 && videoKit != null) {
            videoKit.seekTo(seekTarget);
        }
        swipe = SWIPE_NONE;
        seekTarget = -1;
        scaling = false;
    }

    public boolean isGesturing() {
        // This is true from a long press, a pinch or a chosen swipe until the touch ends or is
        // cancelled.
        return longPressing || scaling || swipe != SWIPE_NONE;
    }

    /** Ends a gesture under way without applying it (a long press ends as the finger would lift). */
    public void cancelGesture() {
        finishGesture(false);
    }

    public void setEnableGestures(boolean enabled) {
        gesturesEnabled = enabled;
        // Disabling gestures also ends one that is under way without seeking.
        if (!enabled) {
            cancelGesture();
        }
    }

    /** Puts the zoomed or moved video back. */
    public void resetTransform() {
        // onReset is sent even when the video was not zoomed or moved.
        scale = 1f;
        if (videoKit != null) {
            View video = videoKit.getView();
            video.setScaleX(1f);
            video.setScaleY(1f);
            video.setTranslationX(0f);
            video.setTranslationY(0f);
        }
        if (transformListener != null) {
            transformListener.onReset();
        }
    }

    public void setVideoKit(IVideoKit videoKit) {
        this.videoKit = videoKit;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSingleTapConfirmed(View.OnClickListener listener) {
        singleTapListener = listener;
    }

    public void setDoubleTapListener(MediaPlayGestureController.IDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setTransformListener(MediaPlayGestureController.ITransformListener listener) {
        transformListener = listener;
    }

    public void setAdjustListener(MediaPlayGestureController.IAdjustListener listener) {
        adjustListener = listener;
    }
}
