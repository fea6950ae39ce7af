// Stand-in for the tixel media kit's camera API (outside code): a camera whose preview frames go to
// the observer set last. No device stands behind it; frames come only from deliverPreviewFrame.
package com.taobao.tixel.api.android.camera;

public class CameraClient {
    private PreviewReceiver observer;

    public void setPreviewCaptureObserver(PreviewReceiver observer) {
        this.observer = observer;
    }

    public void deliverPreviewFrame(byte[] data, int width, int height) {
        if (observer != null) {
            observer.onPreviewFrame(data, width, height);
        }
    }
}
