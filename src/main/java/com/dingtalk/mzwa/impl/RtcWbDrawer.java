package com.dingtalk.mzwa.impl;

import android.content.Context;
import android.view.MotionEvent;

import com.dingtalk.mzwa.api.MzwaSurfaceView;

/**
 * Turns touches on the whiteboard's surface into drawing actions of one native board (its handle
 * and type): while started it hands a gesture handler to its callback, and a touch from down to up
 * or cancel is one action. The strokes themselves are drawn by the native renderer.
 */
class RtcWbDrawer {

    interface Callback {
        void onGestureHandlerAdd(GestureHandler handler);

        void onGestureHandlerRemove();

        void onActionBegin();

        void onActionEnd();
    }

    private final long mNative;
    private final int mType;
    private final Callback mCallback;
    private boolean mStarted;
    private boolean mInAction;

    RtcWbDrawer(long nativeHandle, int type, Callback callback) {
        mNative = nativeHandle;
        mType = type;
        mCallback = callback;
    }

    void start(Context context, MzwaSurfaceView view) {
        if (mStarted) {
            return;
        }
        mStarted = true;
        MzwaLog.i("[RtcWbDrawer]", "start native:", mNative, ", type:", mType, ", view:", view);
        mCallback.onGestureHandlerAdd(this::handleEvent);
    }

    void stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        if (mInAction) {
            mInAction = false;
            mCallback.onActionEnd();
        }
        mCallback.onGestureHandlerRemove();
    }

    private boolean handleEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInAction = true;
                mCallback.onActionBegin();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInAction) {
                    mInAction = false;
                    mCallback.onActionEnd();
                }
                return true;
            default:
                return mInAction;
        }
    }
}
