/*
 * Registers itself as its own holder callback and relays each surface create, change and destroy
 * to every registered Callback, tracking readiness in between. Touches go first to the listener
 * set through setRtcTouchListener, and setTransparent switches z-order and pixel format together.
 */
package com.dingtalk.mzwa.api;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface that the native whiteboard draws on. It tells its callbacks when the surface is
 * ready, resized and gone, and hands touches to the drawer's listener.
 */
public class MzwaSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /** The surface's life, as the native side needs it. */
    public interface Callback {
        void onViewReady(View view, int width, int height);

        void onViewSizeChanged(View view, int width, int height);

        void onViewDestroyed(View view);
    }

    /**
     * Copy-on-write, so each loop over the callbacks works on a snapshot and a callback can be
     * added or cleared while events are being sent.
     */
    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Checked before the view's own touch handling; while it is null, every touch goes to
     * SurfaceView.
     */
    private OnTouchListener mRtcTouchListener;
    private boolean mViewReady;
    private boolean mTransparent;

    public MzwaSurfaceView(Context context) {
        super(context);
        // Registers in the constructor, so the surface events arrive with no setup by the caller.
        // A Callback added after surfaceCreated gets no onViewReady for that surface, so check
        // isViewReady.
        getHolder().addCallback(this);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallbacks() {
        mCallbacks.clear();
    }

    public boolean isViewReady() {
        return mViewReady;
    }

    public void setRtcTouchListener(OnTouchListener listener) {
        mRtcTouchListener = listener;
    }

    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
        // Android applies z-order only if it is set before the view's window is attached, so call
        // this before the view is shown.
        setZOrderOnTop(transparent);
        getHolder().setFormat(transparent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
    }

    public boolean isTransparent() {
        return mTransparent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        OnTouchListener listener = mRtcTouchListener;
        if (listener != null && listener.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before the callbacks run, so a callback that asks isViewReady already sees true.
        mViewReady = true;
        for (Callback callback : mCallbacks) {
            // Gives the view's current layout size, which can differ from the size that
            // surfaceChanged reports next.
            callback.onViewReady(this, getWidth(), getHeight());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (Callback callback : mCallbacks) {
            callback.onViewSizeChanged(this, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the callbacks run, so they see the surface as gone.
        mViewReady = false;
        for (Callback callback : mCallbacks) {
            callback.onViewDestroyed(this);
        }
    }
}
