/*
 * Contract for an on-screen camera preview that the owner drives through its lifecycle, starting
 * and stopping, camera side, size, capture, focus and flash. Camera events come back through the
 * CameraCallback, and a taken picture through Callback.
 */
package com.alibaba.dingtalk.facebox.common;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;

/** A camera preview on screen, and the camera behind it. */
@SuppressWarnings("deprecation")
public interface ICameraView {

    /** What the preview reports. */
    interface CameraCallback {
        void onFaceDetection(Camera.Face[] faces);

        void onCameraError(int code);

        void onPreviewStart(int previewWidth, int previewHeight);

        /**
         * CameraTextureView calls this after it opens and configures the camera, before the
         * preview starts.
         */
        void onBeforePreview(ICameraView view);

        void onPreviewStop();

        /**
         * One preview frame, with its size and format, whether it came from the front camera, and
         * the sensor orientation.
         */
        void onPreviewFrame(byte[] data, int width, int height, int format, boolean mirrored, int orientation);
    }

    /** Gets a picture taken. */
    interface Callback {
        void onTakePicture(Bitmap bitmap);
    }

    void setCameraCallback(CameraCallback callback);

    void setFaceDetectionEnable(boolean enable);

    void setFaceBeautyEnable(boolean enable);

    void onResume();

    void onPause();

    void onDestory();

    void startPreivew();

    void stopPreivew();

    void switchCamera(boolean front);

    void setPreivewSize(int previewWidth, int previewHeight);

    void takePicture(Callback callback);

    void requestFocus(Rect focusArea);

    void autoFocus();

    boolean setFlashlightMode(String flashMode);

    String getFlashMode();

    boolean isFlashLightEnable();

    int getCameraDispalayOrientation();

    boolean isFrontCamera();
}
