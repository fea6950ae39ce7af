// Stand-in for the vendor WebRTC fork (outside code, an engine): an audio track of a media stream.
package org.webrtc.mozi;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }
}
