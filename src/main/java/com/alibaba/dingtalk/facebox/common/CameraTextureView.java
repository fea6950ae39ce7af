/*
 * Runs one android.hardware.Camera preview inside a TextureView and forwards its events to a
 * CameraCallback. startPreivew opens the camera chosen by the front flag, applies the stored
 * preview size, attaches the surface texture and wires the frame and face listeners. stopPreivew
 * releases the camera again, and the texture listener attaches a late surface or stops the preview
 * when the surface is destroyed.
 */
package com.alibaba.dingtalk.facebox.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;
import java.util.List;

/** The camera's preview drawn in a texture view, on the device's android.hardware.Camera. */
@SuppressWarnings("deprecation")
public class CameraTextureView extends TextureView implements ICameraView, TextureView.SurfaceTextureListener {
    /** The camera could not be opened or started. */
    public static final int ERROR_OPEN = 1;
    private CameraCallback callback;
    /**
     * Non-null only between a successful open and the next stopPreivew; methods that use the
     * device return early or false while it is null.
     */
    private Camera camera;
    private boolean front = true;
    private boolean faceDetection;
    private boolean previewing;
    /**
     * Default preview size; a new size from setPreivewSize applies at the next start, not to a
     * running preview.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Returns the first id whose facing matches the front flag, else 0. With the back camera at 0
     * and the front at 1, front true gives 1; a device with only a front camera gives 0 for a back
     * request.
     */
    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public void setCameraCallback(CameraCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setFaceDetectionEnable(boolean enable) {
        faceDetection = enable;
    }

    @Override
    public void setFaceBeautyEnable(boolean enable) {
    }

    /**
     * Does nothing, so after onPause the owner must call startPreivew again.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        stopPreivew();
    }

    @Override
    public void onDestory() {
        stopPreivew();
    }

    @Override
    public void startPreivew() {
        // Repeat starts return here, so a running camera is not opened a second time.
        if (previewing) {
            return;
        }
        try {
            camera = Camera.open(cameraId());
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(previewWidth, previewHeight);
            camera.setParameters(parameters);
            if (callback != null) {
                callback.onBeforePreview(this);
            }
            // If the surface is not ready yet, onSurfaceTextureAvailable attaches it when it
            // appears.
            if (isAvailable()) {
                camera.setPreviewTexture(getSurfaceTexture());
            }
            camera.setPreviewCallback((data, cam) -> {
                if (callback != null) {
                    callback.onPreviewFrame(data, previewWidth, previewHeight, parameters.getPreviewFormat(), front, getCameraDispalayOrientation());
                }
            });
            camera.setFaceDetectionListener((faces, cam) -> {
                if (callback != null) {
                    callback.onFaceDetection(faces);
                }
            });
            camera.startPreview();
            // Face detection starts only after startPreview, because the camera API needs a
            // running preview for it.
            if (faceDetection) {
                camera.startFaceDetection();
            }
            // Set only after every step above succeeded, so a failed start leaves it false and
            // stopPreivew releases the camera without sending onPreviewStop.
            previewing = true;
            if (callback != null) {
                callback.onPreviewStart(previewWidth, previewHeight);
            }
        } catch (RuntimeException | IOException e) {
            stopPreivew();
            if (callback != null) {
                callback.onCameraError(ERROR_OPEN);
            }
        }
    }

    @Override
    public void stopPreivew() {
        if (camera != null) {
            // Frame delivery is cleared before the camera stops and is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // onPreviewStop fires once per started preview; repeat stops and failed starts stay
        // silent.
        if (previewing) {
            previewing = false;
            if (callback != null) {
                callback.onPreviewStop();
            }
        }
    }

    @Override
    public void switchCamera(boolean front) {
        // Read before stopPreivew, which clears the flag.
        boolean restart = previewing;
        stopPreivew();
        this.front = front;
        if (restart) {
            startPreivew();
        }
    }

    @Override
    public void setPreivewSize(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void takePicture(Callback pictureCallback) {
        if (camera != null) {
            camera.takePicture(null, null, (data, cam) ->
                    pictureCallback.onTakePicture(BitmapFactory.decodeByteArray(data, 0, data.length)));
        }
    }

    /**
     * The focus area is ignored; this runs a plain autofocus.
     */
    @Override
    public void requestFocus(Rect focusArea) {
        autoFocus();
    }

    @Override
    public void autoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /**
     * Returns false, changing nothing, when no camera is open or the mode is not in the device's
     * supported list.
     */
    @Override
    public boolean setFlashlightMode(String flashMode) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(flashMode)) {
            return false;
        }
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
        return true;
    }

    @Override
    public String getFlashMode() {
        return camera == null ? null : camera.getParameters().getFlashMode();
    }

    /**
     * Flash counts as usable only on an open back camera that reports flash modes.
     */
    @Override
    public boolean isFlashLightEnable() {
        return !front && camera != null && camera.getParameters().getSupportedFlashModes() != null;
    }

    /**
     * The chosen camera's sensor orientation in degrees, not adjusted for the display's rotation.
     */
    @Override
    public int getCameraDispalayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId(), info);
        return info.orientation;
    }

    @Override
    public boolean isFrontCamera() {
        return front;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(surface);
            } catch (IOException e) {
                if (callback != null) {
                    callback.onCameraError(ERROR_OPEN);
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Stops the preview first; returning true lets the TextureView release the surface texture
     * itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopPreivew();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
