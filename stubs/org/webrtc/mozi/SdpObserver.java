// Stand-in for the vendor WebRTC fork (outside code, an engine): hears whether a description was made or set.
package org.webrtc.mozi;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription description);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
