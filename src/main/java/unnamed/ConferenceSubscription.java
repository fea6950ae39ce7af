/*
 * Wraps one subscription of a conference client. stop hands the id to the client to unsubscribe on
 * its work thread. onEnded and updateTrackStatus pass events on to the registered observers. The
 * observers sit in a copy-on-write list, so they can be added or removed while a notification loop
 * runs over a snapshot.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import owt.base.MediaConstraints;
import owt.base.statistics.ChannelEventTracker;
import owt.conference.ConferenceClient;
import owt.conference.api.ISubscription;

/** The user's subscription to a remote stream; stopping it unsubscribes. */
public class ConferenceSubscription implements ISubscription {
    /** Hears the subscription's end and its tracks' mute state. */
    public interface SubscriptionObserver {
        void onEnded();

        /**
         * The default is empty, so observers that only need the end do not have to implement it.
         */
        default void onTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
        }
    }

    public final String id;
    public final ConferenceClient client;
    public final OptionalRef<ChannelEventTracker> tracker;
    public final List<SubscriptionObserver> observers = new CopyOnWriteArrayList<>();
    public volatile boolean ended;

    public ConferenceSubscription(String id, ConferenceClient client, OptionalRef<ChannelEventTracker> tracker) {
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
        // This does not mark the subscription ended; only onEnded sets the ended flag.
        client.unsubscribeOnWorkThread(id, this);
    }

    public void onEnded() {
        // A later call returns here, so calls made one after another notify the observers only
        // once.
        if (ended) {
            return;
        }
        ended = true;
        for (SubscriptionObserver observer : observers) {
            observer.onEnded();
        }
    }

    /**
     * Passes the kind and the flag unchanged to every observer, even after ended is set.
     */
    public void updateTrackStatus(MediaConstraints.TrackKind kind, boolean active) {
        for (SubscriptionObserver observer : observers) {
            observer.onTrackStatus(kind, active);
        }
    }

    /** The server's sessions of its audio and video (one-connection client: one session a track). */
    public volatile String audioSessionId;
    /**
     * Both session ids stay null until their setters run.
     */
    public volatile String videoSessionId;

    public void setAudioSessionId(String audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void setVideoSessionId(String videoSessionId) {
        this.videoSessionId = videoSessionId;
    }
}
