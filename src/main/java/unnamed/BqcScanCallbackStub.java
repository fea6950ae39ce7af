/*
 * Gives an empty body to each BQCScanCallback method it overrides, so an instance can be passed
 * wherever the scan service needs a callback while every camera, engine, focus, surface and error
 * event it reports is ignored.
 */
package unnamed;

import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanError;

/**
 * Subclasses can override just the events they care about and keep no-op handling for the rest.
 */
public class BqcScanCallbackStub implements BQCScanCallback {
    @Override
    public void onCameraFrameRecognized(boolean recognized, long frameId) {

    }

    @Override
    public void onEngineLoadSuccess() {

    }

    @Override
    public void onCameraOpened() {

    }

    @Override
    public void onCameraErrorResult(int error) {

    }

    @Override
    public void onFirstFrameRecognized() {

    }

    @Override
    public void onCameraReady() {

    }

    /**
     * Scan errors are dropped here; nothing is logged or rethrown.
     */
    @Override
    public void onError(BQCScanError bqcScanError) {

    }

    @Override
    public void onOuterEnvDetected(boolean detected) {

    }

    @Override
    public void onCameraClose() {

    }

    @Override
    public void onParametersSetted(long frameId) {

    }

    @Override
    public void onCameraAutoFocus(boolean success) {

    }

    @Override
    public void onSetEnable() {

    }

    @Override
    public void onCameraManualFocusResult(boolean success) {

    }

    @Override
    public void onCameraParametersSetFailed() {

    }

    @Override
    public void onPreOpenCamera() {

    }

    @Override
    public void onPreviewFrameShow() {

    }

    @Override
    public void onStartingPreview() {

    }

    @Override
    public void onSurfaceAvaliable() {

    }

    @Override
    public void onSurfaceUpdated() {

    }
}
