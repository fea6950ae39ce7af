package com.alibaba.dingtalk.facebox.camera.fragment;

import android.graphics.Bitmap;
import android.hardware.Camera;

/** The screen (activity or parent fragment) that a camera fragment reports to. */
@SuppressWarnings("deprecation")
public interface DetectCameraHandler {
    boolean isEnableFaceBeauty();

    void onTakePicture(Bitmap bitmap);

    void onPreviewStart(int previewWidth, int previewHeight, int orientation, boolean mirror);

    void onFaceDetection(Camera.Face[] faces);

    void onCameraError(int code);

    void onPreviewFrame(byte[] data, int width, int height, int format, boolean mirrored, int orientation);

    void onPreviewStop();
}
