/*
 * Commands a face screen sends its camera fragment: which camera, preview size and running state,
 * photo capture, focus, and flash control and queries.
 */
package com.alibaba.dingtalk.facebox.camera.fragment;

import android.graphics.Rect;

/** What a face screen asks of its camera fragment. */
public interface CameraViewHandler {
    void switchCamera(boolean requestPermission, boolean front);

    void setPreviewSize(int previewWidth, int previewHeight);

    void takePhoto();

    void requestFocus(Rect focusArea);

    void autoFocus();

    void startPreview();

    void stopPreview();

    boolean switchFlashLight(String flashMode);

    String getFlashMode();

    boolean isFlashLightEnable();
}
