package unnamed;

import org.webrtc.mozi.PeerConnection;

/** The peer connections' settings of one conference client. */
public class RtcConfigHolder {
    public PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration();
}
