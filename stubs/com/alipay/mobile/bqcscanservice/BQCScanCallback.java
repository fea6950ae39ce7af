// Stand-in for the Alipay scan SDK (outside code): the callback of the scan camera and engine.
package com.alipay.mobile.bqcscanservice;

public interface BQCScanCallback {
    void onCameraFrameRecognized(boolean recognized, long frameId);

    void onEngineLoadSuccess();

    void onCameraOpened();

    void onCameraErrorResult(int error);

    void onFirstFrameRecognized();

    void onCameraReady();

    void onError(BQCScanError error);

    void onOuterEnvDetected(boolean detected);

    void onCameraClose();

    void onParametersSetted(long frameId);

    void onCameraAutoFocus(boolean success);

    void onSetEnable();

    void onCameraManualFocusResult(boolean success);

    void onCameraParametersSetFailed();

    void onPreOpenCamera();

    void onPreviewFrameShow();

    void onStartingPreview();

    void onSurfaceAvaliable();

    void onSurfaceUpdated();
}
