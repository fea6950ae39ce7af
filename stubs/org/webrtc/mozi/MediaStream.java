// Stand-in for the vendor WebRTC fork (outside code, an engine): a media stream: its id and which kinds of track it holds (no media flows here).
package org.webrtc.mozi;

public class MediaStream {
    private final String id;
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean videoEnabled = true;

    public MediaStream(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The stream's tracks (one-connection clients add and remove tracks one by one). */
    public final java.util.List<AudioTrack> audioTracks = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<VideoTrack> videoTracks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Frees the stream: its tracks end and it holds them no more. */
    public void dispose() {
        for (MediaStreamTrack track : audioTracks) {
            track.state = MediaStreamTrack.State.ENDED;
        }
        for (MediaStreamTrack track : videoTracks) {
            track.state = MediaStreamTrack.State.ENDED;
        }
        audioTracks.clear();
        videoTracks.clear();
    }
}
