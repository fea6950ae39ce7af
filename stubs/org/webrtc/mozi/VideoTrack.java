// Stand-in for the vendor WebRTC fork (outside code, an engine): a video track of a media stream.
package org.webrtc.mozi;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id);
    }
}
