/*
 * Lets the video container respond to touches. Each event goes to a ScaleGestureDetector and then
 * to a GestureDetector. A single tap goes to the click listener. A long press is reported as
 * started, and its end is reported on each lift or cancel. A vertical swipe reports volume on the
 * right half or brightness on the left half, as a percent of the height measured from the
 * touch-down point. A pinch scales the container itself, only after enableTransform(true). Unlike
 * a frame that adjusts the system itself, this class only reports numbers to the adjust listener
 * and never seeks.
 */
package com.alibaba.android.dingtalk.live.ui.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

/**
 * The player's video container and its gestures: a single tap, a vertical swipe on the right half
 * (volume) or the left half (brightness) in percent of the height, and a pinch that zooms the
 * video (the transform) until it is reset.
 */
public class GestureRelativeLayout extends RelativeLayout {
    private final GestureDetector detector;
    private final ScaleGestureDetector scaleDetector;
    private View.OnClickListener singleTapListener;
    private MediaPlayGestureController.IAdjustListener adjustListener;
    private MediaPlayGestureController.ITransformListener transformListener;
    private IVideoKit videoKit;
    /**
     * When true, touches that no detector handled are still consumed instead of passing to
     * RelativeLayout.
     */
    private boolean eatTouchEvent;
    private boolean gesturesEnabled = true;
    /**
     * This starts false, so a pinch does nothing until enableTransform(true).
     */
    private boolean transformEnabled;
    /**
     * The container's zoom, kept between 1 and 4.
     */
    private float scale = 1f;

    public GestureRelativeLayout(Context context) {
        this(context, null);
    }

    public GestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Without a listener the tap is left unhandled, so it can fall through to the
                // eatTouchEvent and super checks.
                if (singleTapListener == null) {
                    return false;
                }
                singleTapListener.onClick(GestureRelativeLayout.this);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gesturesEnabled && adjustListener != null) {
                    adjustListener.longPress(true);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // A scroll whose step is more across than down is skipped. So is one during a
                // pinch or before layout (height 0).
                if (!gesturesEnabled || adjustListener == null || e1 == null || scaleDetector.isInProgress()
                        || Math.abs(dy) < Math.abs(dx) || getHeight() <= 0) {
                    return false;
                }
                // The percent is the total distance from the down point, can be negative and is
                // not clamped. For example, a touch down at y=800 that is now at y=500 on a 1200
                // px container gives 25.
                int percent = Math.round((e1.getY() - e2.getY()) * 100f / getHeight());
                if (e1.getX() > getWidth() / 2f) {
                    adjustListener.updateVolume(percent);
                } else {
                    adjustListener.updateBrightness(percent);
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Returning false leaves the factor unconsumed, so the detector keeps accumulating
                // it until a handled event.
                if (!gesturesEnabled || !transformEnabled) {
                    return false;
                }
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // onTransform is sent only while the container is zoomed above 1.
                if (transformListener != null && scale != 1f) {
                    transformListener.onTransform();
                }
                return true;
            }
        });
    }

    public void setSingleTapConfirmed(View.OnClickListener listener) {
        this.singleTapListener = listener;
    }

    /** The video kit that plays in this container. */
    public void setVideoKit(IVideoKit videoKit) {
        this.videoKit = videoKit;
    }

    public IVideoKit getVideoKit() {
        return videoKit;
    }

    public void setAdjustListener(MediaPlayGestureController.IAdjustListener listener) {
        this.adjustListener = listener;
    }

    public void setTransformListener(MediaPlayGestureController.ITransformListener listener) {
        this.transformListener = listener;
    }

    /** The container keeps the touches it gets (they do not reach the views below it). */
    public void setEatTouchEvent(boolean eat) {
        this.eatTouchEvent = eat;
    }

    public void enableTransform(boolean enable) {
        this.transformEnabled = enable;
    }

    public void setEnableGestures(boolean enable) {
        this.gesturesEnabled = enable;
    }

    /** The video back at its size; the listener hears it when it was zoomed. */
    public void resetTransform() {
        // onReset is heard only when the container was actually zoomed.
        boolean wasTransformed = scale != 1f;
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        if (wasTransformed && transformListener != null) {
            transformListener.onReset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean handled = detector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && gesturesEnabled && adjustListener != null) {
            // longPress(false) is sent on each lift or cancel while gestures are enabled, whether
            // or not a long press began.
            adjustListener.longPress(false);
        }
        // The event is consumed when either detector or eatTouchEvent takes it. Otherwise
        // RelativeLayout decides.
        return scaled || handled || eatTouchEvent || super.onTouchEvent(event);
    }
}
