// Stand-in for the live SDK's (outside code) stream pusher, a device: it keeps whether it pushes
// and whether its sound is muted, its preview, camera and listeners; no stream leaves this machine.
package com.taobao.anchor;

import android.view.ViewGroup;

import com.taobao.living.api.TBConstants;

import java.util.ArrayList;
import java.util.List;

public class PushInstance {
    private final boolean landscape;
    private final boolean frontCamera;
    private final boolean audioOnly;
    private boolean muted;
    private boolean released;

    public PushInstance(boolean landscape, boolean frontCamera, boolean audioOnly) {
        this.landscape = landscape;
        this.frontCamera = frontCamera;
        this.audioOnly = audioOnly;
    }

    /** Releases the pusher. */
    public void J() {
        released = true;
    }

    /** Mutes or unmutes the pushed sound. */
    public void p0(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isReleased() {
        return released;
    }

    /** Hears the push's states. */
    public interface IStreamStatusListener {
        void onPushStreamStarted();

        void onPushStreamError();

        void onPushStreamFpsTooSlow();

        void onPushStreamRetry();

        void onPushFrameRate(int frameRate);

        void onPushNetWorkState(TBConstants.TBLiveStreamNetworkStauts state);

        void onPushStreamTimeDa(String disTime);

        void onPushStreamTimeDi();
    }

    private final List<IStreamStatusListener> listeners = new ArrayList<>();
    private ViewGroup previewParent;
    private boolean previewing;
    private boolean cameraSwitched;
    private String pushUrl;

    public void setPreviewParent(ViewGroup parent) {
        previewParent = parent;
    }

    public void startPreview() {
        previewing = !released;
    }

    public void stopPreview() {
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void switchCamera() {
        cameraSwitched = !cameraSwitched;
    }

    public boolean isCameraSwitched() {
        return cameraSwitched;
    }

    public void addStreamStatusListener(IStreamStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeStreamStatusListener(IStreamStatusListener listener) {
        listeners.remove(listener);
    }

    /** Pushes to the url: with no url, or once released, the push fails. */
    public void startPush(String id, String url) {
        pushUrl = url;
        boolean started = !released && url != null && !url.isEmpty();
        for (IStreamStatusListener listener : new ArrayList<>(listeners)) {
            if (started) {
                listener.onPushStreamStarted();
            } else {
                listener.onPushStreamError();
            }
        }
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
