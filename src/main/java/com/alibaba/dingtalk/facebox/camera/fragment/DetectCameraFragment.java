/*
 * Hosts a camera preview inside a fragment and relays its events to a DetectCameraHandler found on
 * the host activity or parent fragment. When the view is created, it inflates either a GL or a
 * texture-based camera view from a ViewStub, pushes the beauty flags to the BeautyManager
 * singleton, and may ask for the camera permission before starting the preview. Camera events
 * arrive through ICameraView.CameraCallback and go out through the notify methods, while
 * CameraViewHandler commands from the host are passed down to the camera view. The camera view
 * field stays null until onViewCreated runs, so each forwarding path checks it first.
 */
package com.alibaba.dingtalk.facebox.camera.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.dingtalk.facebox.common.ICameraView;

import unnamed.BeautyLibrary;
import unnamed.BeautyManager;
import unnamed.CameraConfig;
import unnamed.ImLogger;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.R;

/**
 * A {@link Fragment} to show camera view
 */
public class DetectCameraFragment extends DingtalkBaseFragment implements ICameraView.CameraCallback,
        CameraViewHandler {

    private static final String TAG = "DetectCameraFragment";

    /**
     * 切换摄像头，是否重启摄像头
     */
    public boolean mRestartPreviewOnSwitch = CameraConfig.isRestartPreviewOnSwitch();

    /**
     * Assigned from the inflated ViewStub in onViewCreated. Lifecycle and command methods treat
     * null as "no view yet" and do nothing.
     */
    public ICameraView mCameraView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detect_camera_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the camera view's resume, pause and destroy in step with the fragment. Before
        // onViewCreated the field is null and these calls are skipped.
        if (null != mCameraView) {
            mCameraView.onResume();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        if (null != mCameraView) {
            mCameraView.onPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImLogger.log("facebox", TAG, "[Fragment] detect create");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mCameraView) {
            mCameraView.onDestory();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DetectCameraHandler handler = getHandler();
        boolean supportBeauty = CameraConfig.isBeautyConfigSupported();
        // loaded already requires supportBeauty, so the branch below turns on loaded alone. For
        // example, config supported but library not loaded gives loaded=false and the texture
        // view.
        boolean loaded = supportBeauty && BeautyLibrary.isLoaded();
        // Beauty comes from the handler independently of which view is chosen, so it can be true
        // on the texture path too. The manager receives the enable flag and the loaded flag
        // separately.
        boolean enableBeauty = handler != null && handler.isEnableFaceBeauty();
        int cameraId;
        if (supportBeauty && loaded) {
            ImLogger.log("facebox", TAG, "[Fragment] gl, beauty=" + enableBeauty);
            cameraId = R.id.camera_glview;
            BeautyManager.getInstance().setUseGlView(true);
        } else {
            ImLogger.log("facebox", TAG, "[Fragment] texture, beauty=" + enableBeauty
                    + "; configSupport=" + supportBeauty
                    + "; libraryLoaded=" + loaded);
            cameraId = R.id.camera_textureview;
            BeautyManager.getInstance().setUseGlView(false);
        }
        BeautyManager.getInstance().setBeautyEnable(enableBeauty);
        BeautyManager.getInstance().setLibraryLoaded(loaded);
        // The chosen id names a ViewStub. inflate replaces the stub with its layout and works once
        // per stub, so this runs once per view hierarchy. The inflated root must implement
        // ICameraView, or the cast throws ClassCastException.
        ViewStub viewStub = view.findViewById(cameraId);
        mCameraView = (ICameraView) viewStub.inflate();
        // Registering this fragment as the callback before any preview starts lets preview, frame
        // and face events reach the notify methods.
        mCameraView.setCameraCallback(this);
        mCameraView.setFaceDetectionEnable(true);
        mCameraView.setFaceBeautyEnable(enableBeauty);

        if (mRestartPreviewOnSwitch) {
            ImLogger.log("facebox", TAG, "[Fragment] fix double request permission");
        } else {
            // Uses request code 1, the same code switchCamera uses for its own camera permission
            // request.
            PermissionUtils.requestPermissions(this, 1,
                new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void grant() {
                    // Checked inside the asynchronous callback because the fragment may have been
                    // detached while the permission dialog was showing; in that case the camera is
                    // not started.
                    if (isDetached()) {
                        ImLogger.log("facebox", TAG, "[Fragment] grant permissions, but detached");
                    } else {
                        ImLogger.log("facebox", TAG, "[Fragment] grant permissions");
                        if (mCameraView != null) {
                            mCameraView.startPreivew();
                        }
                    }
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                    // The denied path starts the preview in the same way as the grant path.
                    if (isDetached()) {
                        ImLogger.log("facebox", TAG, "[Fragment] denied permissions, but detached");
                    } else {
                        ImLogger.log("facebox", TAG, "[Fragment] denied permissions");
                        if (mCameraView != null) {
                            mCameraView.startPreivew();
                        }
                    }
                }

                @Override
                public void onNeverAsk() {
                    // This callback only logs, so no preview is started from it.
                    super.onNeverAsk();
                    ImLogger.log("facebox", TAG, "[Fragment] never ask permissions");
                }
            });
        }
    }

    /**
     * The host activity wins over the parent fragment when both implement the interface. The
     * result is null when neither does, for example once getActivity returns null. The handler is
     * resolved again on every notify call, so no reference to it is held.
     */
    public final DetectCameraHandler getHandler() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DetectCameraHandler) {
            return ((DetectCameraHandler) activity);
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DetectCameraHandler) {
            return ((DetectCameraHandler) parentFragment);
        }

        return null;
    }

    /**
     * Each notify method looks up the handler and silently drops the event when there is none.
     */
    public final void notifyTakePicture(Bitmap bitmap) {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onTakePicture(bitmap);
        }
    }

    public final void notifyPreviewStart(int previewWidth, int previewHeight, int orientation, boolean mirror) {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onPreviewStart(previewWidth, previewHeight, orientation, mirror);
        }
    }

    public final void notifyFaceDetection(Camera.Face[] faces) {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onFaceDetection(faces);
        }
    }

    public final void notifyCameraError(int code) {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onCameraError(code);
        }
    }

    /**
     * The frame array is passed on as the same reference; nothing is copied at this level.
     */
    public final void notifyPreviewFrame(byte[] data, int width, int height, final int format, final boolean mirrored, final int orientation) {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onPreviewFrame(data, width, height, format, mirrored, orientation);
        }
    }
    public final void notifyPreviewStop() {
        DetectCameraHandler handler = getHandler();
        if (null != handler) {
            handler.onPreviewStop();
        }
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces) {
        notifyFaceDetection(faces);
    }

    @Override
    public void onCameraError(int code) {
        ImLogger.log("facebox", TAG, "[Fragment] onCameraError, code=" + code);
        notifyCameraError(code);
    }

    @Override
    public void onPreviewStart(int previewWidth, int previewHeight) {
        // A zero dimension is logged and not forwarded. For example, 1280x0 returns here, so the
        // handler never gets onPreviewStart for it.
        if (previewWidth == 0 || previewHeight == 0) {
            ImLogger.log("facebox", TAG, "[Fragment] onPreviewStart invalid," +
                    " pw= " + previewWidth + "; ph=" + previewHeight);
            return;
        }
        // Without a camera view, the orientation falls back to 0 and mirror to false. Mirror
        // follows whether the front camera is active.
        int degrees = mCameraView != null ? mCameraView.getCameraDispalayOrientation() : 0;
        boolean mirror = mCameraView != null && mCameraView.isFrontCamera();
        ImLogger.log("facebox", TAG, "[Fragment] onPreviewStart," +
                " pw= " + previewWidth + "; ph=" + previewHeight +
                "; displayOrientation=" + degrees +
                "; mirror=" + mirror);
        notifyPreviewStart(previewWidth, previewHeight, degrees, mirror);
    }

    @Override
    public void onBeforePreview(ICameraView view) {

    }

    @Override
    public void onPreviewStop() {
        notifyPreviewStop();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, final int format, final boolean mirrored, int orientation) {
        notifyPreviewFrame(data, width, height, format, mirrored, orientation);
    }

    @Override
    public void switchCamera(boolean requestPermission, final boolean front) {
        // Without a permission request, the switch happens at once; a missing camera view makes it
        // a no-op.
        if (!requestPermission) {
            if (mCameraView != null) {
                mCameraView.switchCamera(front);
            }
            return;
        }

        PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void grant() {
                if (isDetached()) {
                    ImLogger.log("facebox", TAG, "[Fragment] switchCamera grant permissions, but detached");
                } else {
                    ImLogger.log("facebox", TAG, "[Fragment] switchCamera grant permissions");
                    if (mCameraView != null) {
                        // When mRestartPreviewOnSwitch is true, onViewCreated never started the
                        // preview, so it is started here before the camera is switched.
                        if (mRestartPreviewOnSwitch) {
                            mCameraView.startPreivew();
                        }
                        mCameraView.switchCamera(front);
                    }
                }
            }

            @Override
            public void onDenied() {
                super.onDenied();
                if (isDetached()) {
                    ImLogger.log("facebox", TAG, "[Fragment] switchCamera denied permissions, but detached");
                } else {
                    ImLogger.log("facebox", TAG, "[Fragment] switchCamera denied permissions");
                    if (mCameraView != null) {
                        // The denied path also restarts the preview and switches the camera,
                        // matching the grant path.
                        if (mRestartPreviewOnSwitch) {
                            mCameraView.startPreivew();
                        }
                        mCameraView.switchCamera(front);
                    }
                }
            }

            @Override
            public void onNeverAsk() {
                // This callback only logs, so the camera is not switched.
                super.onNeverAsk();
                ImLogger.log("facebox", TAG, "[Fragment] switchCamera never ask permissions");
            }
        });
    }

    @Override
    public void setPreviewSize(int previewWidth, int previewHeight) {
        if (null != mCameraView) {
            mCameraView.setPreivewSize(previewWidth, previewHeight);
        }
    }

    @Override
    public void takePhoto() {
        // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
        // changes. It is taken before takePicture, so it spans the whole capture up to the
        // callback.
        final long startTime = SystemClock.elapsedRealtime();
        if (null != mCameraView) {
            // When the camera view is null, no callback is registered and the handler's
            // onTakePicture is never reached.
            mCameraView.takePicture(new ICameraView.Callback() {
                @Override
                public void onTakePicture(final Bitmap bitmap) {
                    ImLogger.log("facebox", TAG, "[Fragment] takePhoto useTime="
                            + (SystemClock.elapsedRealtime() - startTime));
                    notifyTakePicture(bitmap);
                }

            });
        }
    }

    @Override
    public void requestFocus(Rect focusArea) {
        if (null != mCameraView) {
            mCameraView.requestFocus(focusArea);
        }
    }

    @Override
    public void autoFocus() {
        if (null != mCameraView) {
            mCameraView.autoFocus();
        }
    }

    @Override
    public void startPreview() {
        if (null != mCameraView) {
            mCameraView.startPreivew();
        }
    }

    @Override
    public void stopPreview() {
        if (null != mCameraView) {
            mCameraView.stopPreivew();
        }
    }

    @Override
    public boolean switchFlashLight(String flashMode) {
        if (null != mCameraView) {
            return mCameraView.setFlashlightMode(flashMode);
        }
        return false;
    }

    @Override
    public String getFlashMode() {
        // Returns null when no camera view has been inflated yet, so callers must handle a null
        // mode.
        return mCameraView != null ? mCameraView.getFlashMode() : null;
    }

    @Override
    public boolean isFlashLightEnable() {
        return mCameraView != null && mCameraView.isFlashLightEnable();
    }
}
