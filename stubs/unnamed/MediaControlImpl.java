// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.session.MediaControl;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** A push session's own media: the states of its mic, camera, facing, mirror and beauty filter. */
public class MediaControlImpl implements MediaControl {
    public final McsClientInterface client;
    private volatile boolean micOpen;
    private volatile boolean cameraOpen;
    private volatile boolean facingFront = true;
    private volatile boolean mirror;
    private volatile boolean beautifyEnabled;

    public MediaControlImpl(McsClientInterface client) {
        this.client = client;
    }

    @Override
    public boolean isMicOpen() {
        return micOpen;
    }

    @Override
    public void toggleMic(boolean open) {
        micOpen = open;
    }

    @Override
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    @Override
    public void toggleCamera(boolean open) {
        cameraOpen = open;
    }

    @Override
    public boolean isFacingFront() {
        return facingFront;
    }

    @Override
    public void switchCamera(boolean front, DDCallback<Object> callback) {
        facingFront = front;
        // Only the flag changes and success with a null result comes back at once; no camera is
        // reopened, so this switch cannot fail.
        DDCallbackUtils.invokeSuccess(callback, null);
    }

    @Override
    public void setCameraDefaultFacing(boolean front) {
        facingFront = front;
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public boolean isBeautifyEnabled() {
        return beautifyEnabled;
    }

    @Override
    public void setBeautifyEnabled(boolean enabled) {
        beautifyEnabled = enabled;
    }
}
