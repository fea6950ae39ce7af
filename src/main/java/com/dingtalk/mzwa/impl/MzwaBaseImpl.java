/*
 * Connects a Java whiteboard or annotation session to a native object identified by the handle
 * mNative. Each drawing, zoom, channel and undo/redo call is forwarded to a native method that
 * receives the handle and mType. That native call is made while holding mNativeLock, and only
 * after isNativeValid finds a nonzero handle; otherwise the method returns FAILED, false, NONE or
 * FAILED's value as a float. open binds an MzwaView and its attached MzwaSurfaceView, registers
 * surface callbacks that forward ready, resize and destroy events to native, and starts the
 * RtcWbDrawer; close tears these down and closes the native side. The methods marked
 * CalledByNative read mView or mWbView without the lock and do nothing while no view is bound.
 */
package com.dingtalk.mzwa.impl;

import android.view.Surface;
import android.view.View;

import com.dingtalk.mzwa.api.CalledByNative;
import com.dingtalk.mzwa.api.MzwaBase;
import com.dingtalk.mzwa.api.MzwaDefs;
import com.dingtalk.mzwa.api.MzwaSurfaceView;
import com.dingtalk.mzwa.api.MzwaView;

/**
 * Subclasses supply tag() and the constructor arguments. mNative is assigned only in the
 * constructor here, so isNativeValid depends on that value or on a subclass changing the public
 * field.
 */
abstract class MzwaBaseImpl implements MzwaBase {

    /**
     * 白板类型
     */
    public static final int TYPE_WHITEBOARD = 0;

    /**
     * 批注类型
     */
    public static final int TYPE_ANNOTATION = 1;

    /**
     * c++对象句柄
     */
    public long mNative;

    /**
     * c++对象句柄锁
     */
    public final Object mNativeLock = new Object();

    /**
     * 调用场景标记
     */
    public String mId;

    /**
     * 类型
     */
    public int mType;

    /**
     * 频道id
     */
    public String mChannelId;

    /**
     * 白板画板
     */
    public MzwaView mView;

    /**
     * 白板view
     */
    public MzwaSurfaceView mWbView;

    /**
     * 白板view 回调
     */
    public MzwaSurfaceView.Callback mWbViewCallback;

    /**
     * 控制RtcWbDrawer 是否生效
     */
    public boolean mEnableDrawer;

    /**
     * 白板drawer
     */
    public final RtcWbDrawer mWbDrawer;

    /**
     * tag
     *
     * @return 日志tag
     */
    public abstract String tag();

    /**
     * 构造函数
     *
     * @param tag    日志tag
     * @param id     调用场景标记
     * @param handle c++对象句柄
     * @param type   类型
     */
    public MzwaBaseImpl(String tag, String id, long handle, int type) {
        MzwaLog.i(tag, "id :", id, ", native :", handle);
        mId = id;
        mType = type;
        mNative = handle;

        // Adding a gesture handler installs a touch listener on the currently bound mWbView that
        // hands each event to that handler, and removing it clears the listener; with no surface
        // view bound, both do nothing.
        mWbDrawer = new RtcWbDrawer(mNative, mType, new RtcWbDrawer.Callback() {
            @Override
            public void onGestureHandlerAdd(GestureHandler handler) {
                MzwaSurfaceView wbView = mWbView;
                if (wbView == null) {
                    return;
                }
                wbView.setRtcTouchListener((v, event) -> handler.handleEvent(event));
            }

            @Override
            public void onGestureHandlerRemove() {
                MzwaSurfaceView wbView = mWbView;
                if (wbView == null) {
                    return;
                }
                wbView.setRtcTouchListener(null);
            }

            // Action begin and end notifications are ignored here.
            @Override
            public void onActionBegin() {
            }

            @Override
            public void onActionEnd() {
            }
        });
        // Enabled by default, so the first open starts the drawer.
        mEnableDrawer = true;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public String getUniqueId() {
        return mId;
    }

    @Override
    public MzwaDefs.QResult open(MzwaView view) {
        MzwaLog.i(tag(), "open window:", view);

        // Opening the same view again returns OK without re-registering callbacks, restarting the
        // drawer or calling native open.
        if (mView == view) {
            MzwaLog.i(tag(), "open same window, skip");
            return MzwaDefs.QResult.OK;
        }

        // mView is assigned before the handle is checked, so even when FAILED is returned the view
        // stays bound and the cursor callbacks will use it.
        mView = view;

        int res;
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            // res keeps the native open result; it is returned unless the surface is already
            // ready, in which case the nativeSurfaceReady result replaces it.
            res = nativeOpen(mNative, mType, mView);
        }

        // The surface view is dereferenced below without a null check, so the given view must have
        // one attached.
        MzwaSurfaceView wbView = view.getAttachRtcWbView();
        MzwaLog.i(tag(), "open surfaceview:", wbView);
        // Callbacks on a previously bound surface view are removed before switching, so its
        // surface events no longer reach the native object.
        if (mWbView != null) {
            mWbView.removeCallbacks();
        }
        mWbView = wbView;

        // Each callback re-checks the handle under the lock because surface events arrive later,
        // separately from this call.
        mWbView.addCallback(mWbViewCallback = new MzwaSurfaceView.Callback() {
            @Override
            public void onViewReady(View view, int width, int height) {
                MzwaLog.i(tag(), "onViewReady w:" + width + ", h:" + height, view);
                synchronized (mNativeLock) {
                    if (!isNativeValid()) {
                        return;
                    }
                    // Uses the wbView captured in open, not the current mWbView, so the surface
                    // passed is that of the view this callback was registered on.
                    nativeSurfaceReady(mNative, mType, wbView.getHolder().getSurface());
                }
            }

            @Override
            public void onViewSizeChanged(View view, int width, int height) {
                MzwaLog.i(tag(), "onViewSizeChanged w:" + width + ", h:" + height, view);
                synchronized (mNativeLock) {
                    if (!isNativeValid()) {
                        return;
                    }
                    nativeUpdateViewSize(mNative, mType, width, height);
                }
            }

            @Override
            public void onViewDestroyed(View view) {
                MzwaLog.i(tag(), "onViewDestroyed", view);
                synchronized (mNativeLock) {
                    if (!isNativeValid()) {
                        return;
                    }
                    nativeSurfaceDestroyed(mNative, mType);
                }
            }
        });

        if (mEnableDrawer) {
            // The drawer is started with the application context of the surface view.
            mWbDrawer.start(mWbView.getContext().getApplicationContext(), wbView);
        }

        // The surface-ready result is returned here, so a successful native open followed by a
        // failing surface-ready call returns the failure.
        if (wbView.isViewReady()) {
            // wbView.surfaceCreated回调 先于 addCallback
            synchronized (mNativeLock) {
                if (!isNativeValid()) {
                    // Reached if the handle became invalid between the two locked blocks;
                    // callbacks and the drawer stay set up even though FAILED is returned.
                    return MzwaDefs.QResult.FAILED;
                }
                MzwaLog.i(tag(), "open", "view is ready");
                res = nativeSurfaceReady(mNative, mType, wbView.getHolder().getSurface());
            }
        }

        return MzwaDefs.QResult.cast(res);
    }

    @Override
    public MzwaDefs.QResult close() {
        MzwaLog.i(tag(), "close");
        // Java-side state is torn down first, drawer, then surface callbacks, then mView, and this
        // happens even when the handle is invalid.
        if (mEnableDrawer) {
            mWbDrawer.stop();
        }

        MzwaSurfaceView wbView = mWbView;
        if (wbView != null) {
            wbView.removeCallbacks();
            mWbViewCallback = null;
            mWbView = null;
        }
        mView = null;

        // Native surface destroy is sent before native close and the close result is returned;
        // calling close again repeats both native calls.
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            MzwaLog.i(tag(), "close，surface destroy");
            nativeSurfaceDestroyed(mNative, mType);
            return MzwaDefs.QResult.cast(nativeClose(mNative, mType));
        }
    }

    @Override
    public MzwaDefs.QResult join(String channelId) {
        MzwaLog.i(tag(), "join channelId:", channelId);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            // Stored before the native result is known, so getChannelId reports this channel even
            // if nativeJoin fails.
            mChannelId = channelId;
            return MzwaDefs.QResult.cast(nativeJoin(mNative, mType, channelId));
        }
    }

    @Override
    public MzwaDefs.QResult leave(MzwaDefs.LeaveReason reason) {
        MzwaLog.i(tag(), "leave reason:", reason);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            // The reason goes to native as its enum ordinal, so native code depends on
            // LeaveReason's declaration order; role, tool, fill and font enums are sent the same
            // way.
            return MzwaDefs.QResult.cast(nativeLeave(mNative, mType, reason.ordinal()));
        }
    }

    public void destroy() {
        // Only performs close; it neither leaves the channel nor changes mNative.
        close();
    }

    @Override
    public MzwaDefs.QResult setUserInfo(MzwaDefs.UserInfo userInfo) {
        // userInfo must not be null, since toString is called for logging before any check.
        MzwaLog.i(tag(), "setUserInfo:", userInfo.toString());
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetUserInfo(mNative, mType,
                    userInfo.appId, userInfo.userId, userInfo.userName));
        }
    }

    @Override
    public MzwaDefs.QResult setRoleType(MzwaDefs.WBRoleType roleType) {
        MzwaLog.i(tag(), "setRoleType:", roleType);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetRoleType(mNative, mType, roleType.ordinal()));
        }
    }

    @Override
    public MzwaDefs.QResult setToolType(MzwaDefs.WBToolType toolType) {
        MzwaLog.i(tag(), "setToolType:", toolType);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetToolType(mNative, mType, toolType.ordinal()));
        }
    }

    /**
     * The native int is mapped back through WBToolType.cast; with no valid handle the result is
     * NONE.
     */
    @Override
    public MzwaDefs.WBToolType getToolType() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.WBToolType.NONE;
            }
            return MzwaDefs.WBToolType.cast(nativeGetToolType(mNative, mType));
        }
    }

    @Override
    public MzwaDefs.QResult setLineWidth(int lineWidth) {
        MzwaLog.i(tag(), "setLineWidth:", lineWidth);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetLineWidth(mNative, mType, lineWidth));
        }
    }

    @Override
    public MzwaDefs.QResult setColor(MzwaDefs.WBColor color) {
        MzwaLog.i(tag(), "setColor:", color.toString());
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            // Alpha is sent first, then red, green and blue, as floats; setFillColor uses the same
            // order.
            return MzwaDefs.QResult.cast(nativeSetColor(mNative, mType, color.a, color.r, color.g, color.b));
        }
    }

    @Override
    public MzwaDefs.QResult setFillType(MzwaDefs.WBFillType fillType) {
        MzwaLog.i(tag(), "setFillType:", fillType);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetFillType(mNative, mType, fillType.ordinal()));
        }
    }

    @Override
    public MzwaDefs.QResult setFillColor(MzwaDefs.WBColor color) {
        MzwaLog.i(tag(), "setFillColor:", color.toString());
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetFillColor(mNative, mType, color.a, color.r, color.g, color.b));
        }
    }

    @Override
    public MzwaDefs.QResult setFontStyle(MzwaDefs.WBFontStyle fontStyle) {
        MzwaLog.i(tag(), "setFontStyle:", fontStyle);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetFontStyle(mNative, mType, fontStyle.ordinal()));
        }
    }

    @Override
    public MzwaDefs.QResult setFontSize(int fontSize) {
        MzwaLog.i(tag(), "setFontSize:", fontSize);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetFontSize(mNative, mType, fontSize));
        }
    }

    @Override
    public MzwaDefs.QResult undo() {
        MzwaLog.i(tag(), "undo");
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeUndo(mNative, mType));
        }
    }

    /**
     * Returns false when the handle is invalid, so callers cannot tell that case from nothing to
     * undo; getRedoStatus behaves the same way.
     */
    @Override
    public boolean getUndoStatus() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return false;
            }
            return nativeGetUndoStatus(mNative, mType);
        }
    }

    @Override
    public MzwaDefs.QResult redo() {
        MzwaLog.i(tag(), "redo");
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeRedo(mNative, mType));
        }
    }

    @Override
    public boolean getRedoStatus() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return false;
            }
            return nativeGetRedoStatus(mNative, mType);
        }
    }

    /**
     * With an invalid handle, FAILED's int value is returned as a float in place of a scale; the
     * other two zoom getters do the same.
     */
    @Override
    public float getMaxZoomScale() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED.getValue();
            }
            return nativeGetMaxZoomScale(mNative, mType);
        }
    }

    @Override
    public float getZoomScale() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED.getValue();
            }
            return nativeGetZoomScale(mNative, mType);
        }
    }

    @Override
    public float getMinZoomScale() {
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED.getValue();
            }
            return nativeGetMinZoomScale(mNative, mType);
        }
    }

    @Override
    public MzwaDefs.QResult setMaxZoomScale(float maxScale) {
        MzwaLog.i(tag(), "setMaxZoomScale:", maxScale);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetMaxZoomScale(mNative, mType, maxScale));
        }
    }

    @Override
    public MzwaDefs.QResult setZoomScale(float scale) {
        MzwaLog.i(tag(), "setZoomScale:", scale);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetZoomScale(mNative, mType, scale));
        }
    }

    @Override
    public MzwaDefs.QResult setMinZoomScale(float minScale) {
        MzwaLog.i(tag(), "setMinZoomScale:", minScale);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetMinZoomScale(mNative, mType, minScale));
        }
    }

    /**
     * Scale and both translations reach native in one call, under one lock.
     */
    @Override
    public MzwaDefs.QResult setZoomScaleWithTranslate(float scale, float translateX, float translateY) {
        MzwaLog.i(tag(), "setZoomScale:", scale, ",translateX:", translateX, ",translateY:", translateY);
        synchronized (mNativeLock) {
            if (!isNativeValid()) {
                return MzwaDefs.QResult.FAILED;
            }
            return MzwaDefs.QResult.cast(nativeSetZoomScaleWithTranslate(mNative, mType, scale, translateX, translateY));
        }
    }

    /**
     * native对象是否有效
     *
     * @return true有效
     */
    public boolean isNativeValid() {
        // Logs an error each time the handle is zero, so each rejected call leaves a log entry; it
        // reads mNative without locking, and every caller in this class holds mNativeLock when
        // calling it.
        if (mNative == 0) {
            MzwaLog.e(tag(), "native ptr null");
        }
        return mNative != 0;
    }

    /**
     * Each native method takes the handle and mType first; int results are converted by
     * QResult.cast in the callers.
     */
    public native int nativeSurfaceReady(long ptr, int type, Surface surface);

    public native int nativeUpdateViewSize(long ptr, int type, int width, int height);

    public native int nativeSurfaceDestroyed(long ptr, int type);

    public native int nativeOpen(long ptr, int type, Object view);

    public native int nativeClose(long ptr, int type);

    public native int nativeJoin(long ptr, int type, String channelId);

    public native int nativeLeave(long ptr, int type, int reason);

    public native int nativeSetUserInfo(long ptr, int type, String appId, String userId, String userName);

    public native int nativeSetRoleType(long ptr, int type, int roleType);

    public native int nativeSetToolType(long ptr, int type, int toolType);

    public native int nativeGetToolType(long ptr, int type);

    public native int nativeSetLineWidth(long ptr, int type, int lineWidth);

    public native int nativeSetColor(long ptr, int type, float a, float r, float g, float b);

    public native int nativeSetFillType(long ptr, int type, int fillType);

    public native int nativeSetFillColor(long ptr, int type, float a, float r, float g, float b);

    public native int nativeSetFontStyle(long ptr, int type, int fontStyle);

    public native int nativeSetFontSize(long ptr, int type, int fontSize);

    public native int nativeUndo(long ptr, int type);

    public native boolean nativeGetUndoStatus(long ptr, int type);

    public native int nativeRedo(long ptr, int type);

    public native boolean nativeGetRedoStatus(long ptr, int type);

    public native float nativeGetMaxZoomScale(long ptr, int type);

    public native int nativeSetMaxZoomScale(long ptr, int type, float maxZoomScale);

    public native float nativeGetMinZoomScale(long ptr, int type);

    public native int nativeSetMinZoomScale(long ptr, int type, float minZoomScale);

    public native float nativeGetZoomScale(long ptr, int type);

    public native int nativeSetZoomScale(long ptr, int type, float scale);

    public native int nativeSetZoomScaleWithTranslate(long ptr, int type, float scale, float transX, float transY);


    /**
     * 添加光标
     *
     * @param userId   用户Id
     * @param userName 用户Name
     */
    @CalledByNative
    public void addCursor(String userId, String userName) {
        // Reads mView once into a local and skips the call when no view is bound, for example
        // after close.
        MzwaView view = mView;
        if (view != null) {
            view.addCursor(userId, userName);
        }
    }

    /**
     * 更新光标信息
     *
     * @param userId     用户Id
     * @param x          x坐标
     * @param y          y坐标
     * @param color      颜色
     * @param pressedKey 按键
     * @param userName   用户Name
     */
    @CalledByNative
    public void updateCursor(String userId, float x, float y, int color, int pressedKey, String userName) {
        // Coordinates, color and pressed key pass through unchanged to the bound view.
        MzwaView view = mView;
        if (view != null) {
            view.updateCursor(userId, x, y, color, pressedKey, userName);
        }
    }

    /**
     * 移除光标
     *
     * @param userId 用户Id
     */
    @CalledByNative
    public void removeCursor(String userId) {
        MzwaView view = mView;
        if (view != null) {
            view.removeCursor(userId);
        }
    }

    /**
     * 设置透明还是不透明
     */
    @CalledByNative
    public void setOpaque(boolean opaque) {
        MzwaView view = mView;
        if (view != null) {
            // 在主线程切换透明度，切换期间先隐藏再显示白板view
            view.post(() -> {
                MzwaLog.i(tag(), "setOpaque " + opaque);
                MzwaSurfaceView wbView = mWbView;
                if (wbView == null) {
                    return;
                }
                wbView.setVisibility(View.GONE);
                // Opaque true means not transparent, so the flag is inverted for setTransparent.
                wbView.setTransparent(!opaque);
                wbView.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * 判断view是不是透明
     */
    @CalledByNative
    public boolean getOpaque() {
        MzwaSurfaceView wbView = mWbView;
        // With no surface view bound it reports false; it reads the current transparency, which
        // does not yet reflect a setOpaque task still waiting to run.
        if (wbView == null) {
            return false;
        }
        return !wbView.isTransparent();
    }
}
