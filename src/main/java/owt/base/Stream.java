package owt.base;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.mozi.MediaStream;

import owt.base.api.IStream;

/** A media stream of the conference: its id, its engine stream, its attributes and who hears of its end. */
public abstract class Stream implements IStream {
    /** Hears that a stream ended. */
    public interface StreamObserver {
        void onEnded();
    }

    /** Where a stream's media comes from. */
    public static class StreamSourceInfo {
        public final VideoSourceInfo videoSourceInfo;
        public final AudioSourceInfo audioSourceInfo;

        public StreamSourceInfo(VideoSourceInfo videoSourceInfo, AudioSourceInfo audioSourceInfo) {
            this.videoSourceInfo = videoSourceInfo;
            this.audioSourceInfo = audioSourceInfo;
        }
    }

    public enum VideoSourceInfo {
        CAMERA("camera"),
        SCREEN_CAST("screen-cast");

        public final String type;

        VideoSourceInfo(String type) {
            this.type = type;
        }
    }

    public enum AudioSourceInfo {
        MIC("mic"),
        SCREEN_CAST("screen-cast");

        public final String type;

        AudioSourceInfo(String type) {
            this.type = type;
        }
    }

    public MediaStream mediaStream;
    public String id;
    public Map<String, String> attributes;
    public final List<StreamObserver> observers = new CopyOnWriteArrayList<>();

    @Override
    public String id() {
        return id;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public abstract boolean hasAudio();

    public abstract boolean hasVideo();

    public void addObserver(StreamObserver observer) {
        observers.add(observer);
    }

    public void onEnded() {
        for (StreamObserver observer : observers) {
            observer.onEnded();
        }
    }

    /** The SSRCs of one encoding of a track: media, its retransmission (RTX) and its FEC. */
    public static class SsrcGroup {
        public long ssrc;
        public long rtxSsrc;
        public long fecSsrc;
    }
}
