// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import android.content.Context;

/** A push client's camera capture, with its beauty options. */
public class CameraComponent implements com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer {
    public final Context context;
    public final BaseClient client;
    public final BeautifyConfig options;

    public CameraComponent(Context context, BaseClient client, BeautifyConfig options) {
        this.context = context;
        this.client = client;
        this.options = options;
    }

    @Override
    public String getCaptureKey() {
        return "camera";
    }
}
