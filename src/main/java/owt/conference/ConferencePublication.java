package owt.conference;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import owt.base.MediaConstraints;
import owt.base.statistics.ChannelEventTracker;
import owt.conference.api.IPublication;
import unnamed.OptionalRef;

/** The publication of the user's stream in the room; stopping it unpublishes. */
public class ConferencePublication implements IPublication {
    /** Hears the publication's end and its tracks' mute state as the server sees it. */
    public interface PublicationObserver {
        void onEnded();

        default void onTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
        }
    }

    public final String id;
    public final ConferenceClient client;
    public final OptionalRef<ChannelEventTracker> tracker;
    public final List<PublicationObserver> observers = new CopyOnWriteArrayList<>();
    public volatile boolean ended;

    public ConferencePublication(String id, ConferenceClient client, OptionalRef<ChannelEventTracker> tracker) {
        this.id = id;
        this.client = client;
        this.tracker = tracker;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public void stop() {
        client.unpublishOnWorkThread(id, this);
    }

    public void onEnded() {
        if (ended) {
            return;
        }
        ended = true;
        for (PublicationObserver observer : observers) {
            observer.onEnded();
        }
    }

    public void updateTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
        for (PublicationObserver observer : observers) {
            observer.onTrackStatus(kind, active);
        }
    }

    /** The server's sessions of its audio and video (one-connection client: one session a track). */
    public volatile String audioSessionId;
    public volatile String videoSessionId;

    public void setAudioSessionId(String audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void setVideoSessionId(String videoSessionId) {
        this.videoSessionId = videoSessionId;
    }
}
