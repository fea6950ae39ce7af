// Stand-in for the tixel media kit's camera API (outside code): a camera that keeps the preview
// observer set last. No device stands behind it, so no frame comes.
package com.taobao.tixel.api.android.camera;

public class CameraClient {
    private PreviewReceiver observer;

    public void setPreviewCaptureObserver(PreviewReceiver observer) {
        this.observer = observer;
    }
}
