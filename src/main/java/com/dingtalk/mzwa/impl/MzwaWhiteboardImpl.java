/*
 * Wraps a native whiteboard engine behind the MzwaWhiteboard interface. Java calls become JNI
 * calls on a native handle, and native events are relayed back to a Java listener. Each command
 * method logs, takes mNativeLock and checks isNativeValid. It then either returns a failure value
 * or passes mNative and its arguments to a native method, mapping the int result with
 * QResult.cast. Events arrive through the @CalledByNative methods, which turn raw codes into enums
 * and hand them to the current Callback while holding mCallbackLock. destroy releases the handle
 * and then drops the listener.
 */
package com.dingtalk.mzwa.impl;

import com.dingtalk.mzwa.api.CalledByNative;
import com.dingtalk.mzwa.api.MzwaDefs.ClearContentType;
import com.dingtalk.mzwa.api.MzwaDefs.QResult;
import com.dingtalk.mzwa.api.MzwaDefs.WBDrawEvent;
import com.dingtalk.mzwa.api.MzwaDefs.WBError;
import com.dingtalk.mzwa.api.MzwaDefs.WBOption;
import com.dingtalk.mzwa.api.MzwaWhiteboard;

class MzwaWhiteboardImpl extends MzwaBaseImpl implements MzwaWhiteboard {
    /**
     * Not final because the constructor appends the local address. For localAddr "a1" the tag
     * becomes "[WB](a1)", which tag() returns and every log line in this class uses.
     */
    private String TAG  = "[WB]";

    /**
     * Listener for native events; while it is null, events are logged and then dropped. It is read
     * and written only under mCallbackLock.
     */
    private Callback mCallback;
    /**
     * Guards mCallback apart from mNativeLock, so setting or clearing the listener does not wait
     * on a native command in progress.
     */
    private final Object mCallbackLock = new Object();

    public MzwaWhiteboardImpl(String localAddr, long ptr) {
        // The base class gets the bare "[WB]" tag. TAG only gains the address suffix on the next
        // line, after super returns.
        super("[WB]", localAddr, ptr, 0);
        // After this, nativeSetCallback registers this object against mNative so the native side
        // can call its @CalledByNative methods; no events reach Java before that.
        this.TAG += "(" + localAddr + ")";

        // 设置回调
        this.nativeSetCallback(mNative, this);
    }

    /**
     * Called only from the constructor, outside mNativeLock and without an isNativeValid check.
     */
    private native void nativeSetCallback(long ptr, MzwaWhiteboardImpl wb);


    @Override
    public String tag() {
        return this.TAG;
    }

    @Override
    public QResult addPage(boolean autoSwitch) {
        MzwaLog.i(this.TAG, "addPage autoSwitch:", autoSwitch);

        // Holding mNativeLock across both the validity check and the native call keeps destroy
        // from freeing the handle between them; every command below repeats this pattern.
        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeAddPage(mNative, autoSwitch));
        }
    }

    private native int nativeAddPage(long ptr, boolean autoSwitch);

    @Override
    public QResult clearContents(boolean curPage, ClearContentType type) {
        MzwaLog.i(this.TAG, "clearContents curPage:", curPage, ", type:", type);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            // ClearContentType is sent by its ordinal, so reordering the enum's constants changes
            // the value native code receives. A null type throws NullPointerException here, but
            // only when the handle is valid.
            return QResult.cast(nativeClearContents(mNative, curPage, type.ordinal()));
        }
    }

    private native int nativeClearContents(long ptr, boolean curPage, int type);

    @Override
    public void destroy() {
        MzwaLog.i(this.TAG, "destroy");
        // The base teardown runs first, outside mNativeLock, before this class releases its own
        // handle.
        super.destroy();

        synchronized (mNativeLock) {
            // If the handle is already invalid, destroy returns here without reaching the callback
            // reset below.
            if (!this.isNativeValid()) {
                return;
            }

            nativeDestroy(mNative);
            // Zeroing under the same lock means a command that takes mNativeLock after this point
            // never receives the freed pointer value.
            mNative = 0;
        }

        synchronized (mCallbackLock) {
            // With the listener cleared, native events that still arrive are logged but not
            // delivered.
            mCallback = null;
        }
    }

    private native void nativeDestroy(long ptr);

    @Override
    public int getCurrentPageNumber() {
        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                // -1 is returned when the handle is invalid, so callers must treat a negative
                // result as no usable whiteboard.
                return -1;
            }

            return nativeGetCurrentPageNumber(mNative);
        }
    }

    private native int nativeGetCurrentPageNumber(long ptr);

    @Override
    public int getTotalNumberOfPages() {
        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return -1;
            }

            return nativeGetTotalNumberOfPages(mNative);
        }
    }

    private native int nativeGetTotalNumberOfPages(long ptr);

    @Override
    public boolean isLocalMode() {
        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                // An invalid handle reports false, which looks the same as a live board that is
                // not in local mode.
                return false;
            }
            return nativeIsLocalMode(mNative);
        }
    }

    private native boolean nativeIsLocalMode(long ptr);

    @Override
    public QResult gotoPage(int pageNo) {
        MzwaLog.i(this.TAG, "gotoPage pageNo:", pageNo);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeGotoPage(mNative, pageNo));
        }
    }

    private native int nativeGotoPage(long ptr, int pageNo);

    @Override
    public QResult insertPage(int pageNo, boolean autoSwitch) {
        MzwaLog.i(this.TAG, "insertPage pageNo:", pageNo, ", autoSwitch:", autoSwitch);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeInsertPage(mNative, pageNo, autoSwitch));
        }
    }

    private native int nativeInsertPage(long ptr, int pageNo, boolean autoSwitch);

    @Override
    public QResult nextPage() {
        MzwaLog.i(this.TAG, "nextPage");

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeNextPage(mNative));
        }
    }

    private native int nativeNextPage(long ptr);

    @Override
    public QResult prevPage() {
        MzwaLog.i(this.TAG, "prevPage");

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativePrevPage(mNative));
        }
    }

    private native int nativePrevPage(long ptr);

    @Override
    public QResult removePage(int pageNo, boolean switchNext) {
        MzwaLog.i(this.TAG, "removePage pageNo:", pageNo, ", switchNext:", switchNext);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeRemovePage(mNative, pageNo, switchNext));
        }
    }

    private native int nativeRemovePage(long ptr, int pageNo, boolean switchNext);

    @Override
    public QResult setBoolOption(WBOption option, boolean param) {
        MzwaLog.i(this.TAG, "setBoolOption op:", option, ", param:", param);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            // Options are sent by their getValue() code, not by ordinal as ClearContentType is. A
            // null option throws NullPointerException here when the handle is valid.
            return QResult.cast(nativeSetBoolOption(mNative, option.getValue(), param));
        }
    }

    private native int nativeSetBoolOption(long ptr, int option, boolean param);

    @Override
    public QResult setCallback(Callback callback) {
        MzwaLog.i(this.TAG, "setCallback:", callback);

        // Only Java state changes, so this returns OK even after destroy, and passing null stops
        // event delivery. It waits for any listener call in progress, because the event methods
        // hold the same lock while invoking the callback.
        synchronized (mCallbackLock) {
            mCallback = callback;
            return QResult.OK;
        }
    }

    @Override
    public QResult setIntOption(WBOption option, int param) {
        MzwaLog.i(this.TAG, "setIntOption op:", option, ", param:", param);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeSetIntOption(mNative, option.getValue(), param));
        }
    }

    private native int nativeSetIntOption(long ptr, int option, int param);

    @Override
    public QResult setLocalMode(boolean localMode) {
        MzwaLog.i(this.TAG, "setLocalMode localMode:", localMode);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeSetLocalMode(mNative, localMode));
        }
    }

    private native int nativeSetLocalMode(long ptr, boolean laMode);

    @Override
    public QResult setStringOption(WBOption option, String param) {
        MzwaLog.i(this.TAG, "setStringOption op:", option, ", param:", param);

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }

            return QResult.cast(nativeSetStringOption(mNative, option.getValue(), param));
        }
    }

    private native int nativeSetStringOption(long ptr, int option, String param);

    @CalledByNative
    public void onClearResult(int code, int type) {
        MzwaLog.i(this.TAG, "onClearResult:", code, ", type:", type);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                // code becomes a QResult, and type is turned back into a ClearContentType, the
                // enum that clearContents sends by ordinal.
                mCallback.onClearResult(QResult.cast(code), ClearContentType.cast(type));
            }
        }
    }

    @CalledByNative
    public void onJoinResult(int code) {
        MzwaLog.i(this.TAG, "onJoinResult:", code);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onJoinResult(QResult.cast(code));
            }
        }
    }

    @CalledByNative
    public void onLeaveResult(int code) {
        MzwaLog.i(this.TAG, "onLeaveResult:", code);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onLeaveResult(QResult.cast(code));
            }
        }
    }

    @CalledByNative
    public void onDrawEvent(int event) {
        // Logged at verbose level, like local errors, server errors and scale changes; the other
        // events log at info level.
        MzwaLog.v(this.TAG, "onDrawEvent event:", event);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onDrawEvent(WBDrawEvent.cast(event));
            }
        }
    }

    @CalledByNative
    public void onLocalError(String code, String reason) {
        MzwaLog.v(this.TAG, "onLocalError code:", code, ", reason:", reason);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                // A new WBError is built from the two native strings for each error delivered.
                mCallback.onLocalError(new WBError(code, reason));
            }
        }
    }

    @CalledByNative
    public void onPageNumberChanged(int cur, int total) {
        MzwaLog.i(this.TAG, "onPageNumberChanged cur:", cur, ", total:", total);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                // Both numbers are passed on without conversion or range checks.
                mCallback.onPageNumberChanged(cur, total);
            }
        }
    }

    @CalledByNative
    public void onRedoStatusChanged(boolean redoEnable) {
        MzwaLog.i(this.TAG, "onRedoStatusChanged redo:", redoEnable);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onRedoStatusChanged(redoEnable);
            }
        }
    }

    @CalledByNative
    public void onServerError(String code, String reason) {
        MzwaLog.v(this.TAG, "onServerError code:", code, ", reason:", reason);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onServerError(new WBError(code, reason));
            }
        }
    }

    @CalledByNative
    public void onSnapshotComplete(int code, String path) {
        MzwaLog.i(this.TAG, "onSnapshotComplete:", code, ", file:", path);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                // path is handed on as received, together with the mapped result code.
                mCallback.onSnapshotComplete(QResult.cast(code), path);
            }
        }
    }

    @CalledByNative
    public void onUndoStatusChanged(boolean undoEnable) {
        MzwaLog.i(this.TAG, "onUndoStatusChanged undo:", undoEnable);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onUndoStatusChanged(undoEnable);
            }
        }
    }

    @CalledByNative
    public void onViewScaleChanged(float scale) {
        MzwaLog.v(this.TAG, "onViewScaleChanged scale:", scale);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onViewScaleChanged(scale);
            }
        }
    }

    @CalledByNative
    public void onVisionShareStarted(String whiteboardServerId) {
        // The server identifier arrives as a string and is forwarded unchanged; the log labels it
        // uid.
        MzwaLog.i(this.TAG, "onVisionShareStarted uid:", whiteboardServerId);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onVisionShareStarted(whiteboardServerId);
            }
        }
    }

    @CalledByNative
    public void onVisionShareStopped(String whiteboardServerId) {
        MzwaLog.i(this.TAG, "onVisionShareStopped uid:", whiteboardServerId);

        synchronized (mCallbackLock) {
            if (mCallback != null) {
                mCallback.onVisionShareStopped(whiteboardServerId);
            }
        }
    }

    @Override
    public QResult startFollowVision() {
        MzwaLog.i(this.TAG, "startFollowVision");

        // The vision start and stop commands follow the same locked pattern and return FAILED when
        // the handle is invalid.
        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }
            return QResult.cast(nativeStartFollowVision(mNative));
        }
    }

    private native int nativeStartFollowVision(long ptr);

    @Override
    public QResult startShareVision() {
        MzwaLog.i(this.TAG, "startShareVision");

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }
            return QResult.cast(nativeStartShareVision(mNative));
        }
    }

    private native int nativeStartShareVision(long ptr);

    @Override
    public QResult stopFollowVision() {
        MzwaLog.i(this.TAG, "stopFollowVision");

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }
            return QResult.cast(nativeStopFollowVision(mNative));
        }
    }

    private native int nativeStopFollowVision(long ptr);

    @Override
    public QResult stopShareVision() {
        MzwaLog.i(this.TAG, "stopShareVision");

        synchronized (mNativeLock) {
            if (!this.isNativeValid()) {
                return QResult.FAILED;
            }
            return QResult.cast(nativeStopShareVision(mNative));
        }
    }

    /**
     * Like each native command here, it takes the handle as an explicit argument that the caller
     * reads under mNativeLock.
     */
    private native int nativeStopShareVision(long ptr);
}
