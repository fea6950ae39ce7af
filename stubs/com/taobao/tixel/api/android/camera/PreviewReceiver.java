// Stand-in for the tixel media kit's camera API (outside code): receives preview frames.
package com.taobao.tixel.api.android.camera;

public interface PreviewReceiver {
    void onPreviewFrame(byte[] data, int width, int height);
}
