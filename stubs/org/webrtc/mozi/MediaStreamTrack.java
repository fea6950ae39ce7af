// Stand-in for the vendor WebRTC fork (outside code, an engine): a track of a media stream: its id and whether it still runs (no media flows here).
package org.webrtc.mozi;

public abstract class MediaStreamTrack {
    public enum State {
        LIVE,
        ENDED
    }

    private final String id;
    public volatile State state = State.LIVE;

    protected MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public State state() {
        return state;
    }
}
