/*
 * Uploads location points no more than once every 5 seconds and never while an earlier upload is
 * still in flight.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

public class LocationReporter {

    public boolean uploading;
    public long lastUploadTime;

    public LocationReporter() {
    }

    public void reset() {
        uploading = false;
        lastUploadTime = 0;
    }

    public void uploadLocation(LocationPoint coords, LocationHolder ld) {
        if (null == coords) {
            return;
        }

        if (null == ld) {
            return;
        }

        long currentTime = ActivityUtils.currentTime();
        // Calls within 5000 ms of the last accepted call are dropped; for example, calls at 0 and
        // 3000 ms give one attempt.
        if (currentTime - lastUploadTime < 5000) {
            //距上次上传位置小于5s，不上传
            return;
        }
        // The time is recorded before the in-flight check, so a call rejected because an upload is
        // running still restarts the 5-second window.
        lastUploadTime = currentTime;

        //正在上传提示
        if (uploading) {
            ImLogger.d("LocationReporter", "uploadCurrentLocation ongoing.");
            return;
        }

        uploading = true;
        LocationRpc.upload(new UploadLocationRequest(coords.latitude, coords.longitude, ld), new ApiEventListener<Void>() {
            @Override
            public void onProgress(Object data, int progress) {
            }

            @Override
            public void onDataReceived(Void result) {
                ImLogger.d("LocationReporter", "uploadCurrentLocation success.");
                uploading = false;
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.logParts("LocationReporter", "uploadCurrentLocation onException code=", code, ", reason=", reason);
                // The flag is cleared on failure as well as success, so a failed upload does not
                // block later ones.
                uploading = false;
            }
        });
    }
}
