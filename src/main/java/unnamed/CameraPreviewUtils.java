/*
 * Offers one deprecated static helper that hands the receiver to the camera client as its preview
 * capture observer.
 */
package unnamed;

import com.taobao.tixel.api.android.camera.CameraClient;
import com.taobao.tixel.api.android.camera.PreviewReceiver;

public abstract class CameraPreviewUtils {
    @Deprecated()
    public static void bindPreviewReceiver(CameraClient camera, PreviewReceiver capturer) {
        camera.setPreviewCaptureObserver(capturer);
    }
}
