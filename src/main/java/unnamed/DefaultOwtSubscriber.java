/*
 * Counts by tag how many holders each remote stream has, keyed on the stream id. subscribe adds
 * the tag and then does one of three things: answers at once from a stored subscription, queues
 * the callback behind a request in flight, or starts client.subscribeInner and later answers every
 * queued callback with its result. unsubscribe drops a tag. Only when no tags remain, or force is
 * set, does it stop the subscription or cancel the request in flight. The three maps are plain
 * HashMaps without locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.conference.ConferenceClient;
import owt.conference.RemoteStreamInfo;
import owt.conference.api.SubscriptionParams;
import owt.conference.subscribe.OwtSubscriber;

/**
 * Subscribes a stream once for all the tags that want it, and unsubscribes it when the last tag lets
 * it go (or when forced). Runs on the client's work thread.
 */
public class DefaultOwtSubscriber implements OwtSubscriber {
    private final ConferenceClient client;
    private final Map<String, Set<String>> tags = new HashMap<>();
    private final Map<String, ConferenceSubscription> subscriptions = new HashMap<>();
    private final Map<String, List<ActionCallback<ConferenceSubscription>>> pending = new HashMap<>();

    public DefaultOwtSubscriber(ConferenceClient client) {
        this.client = client;
    }

    @Override
    public void subscribe(String tag, RemoteStreamInfo stream, SubscriptionParams params,
                          ActionCallback<ConferenceSubscription> callback) {
        Set<String> streamTags = tags.get(stream.id());
        if (streamTags == null) {
            streamTags = new HashSet<>();
            tags.put(stream.id(), streamTags);
        }
        // A Set, so the same tag subscribing twice counts once, and one unsubscribe from that tag
        // releases it.
        streamTags.add(tag);
        ConferenceSubscription existing = subscriptions.get(stream.id());
        if (existing != null) {
            callback.onSuccess(existing);
            return;
        }
        List<ActionCallback<ConferenceSubscription>> waiting = pending.get(stream.id());
        if (waiting != null) {
            // the stream is being subscribed for another tag: this one hears the same answer
            waiting.add(callback);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(callback);
        pending.put(stream.id(), waiting);
        // Null params send null options to the client.
        client.subscribeInner(stream, params == null ? null : params.options, new ActionCallback<ConferenceSubscription>() {
            @Override
            public void onSuccess(ConferenceSubscription result) {
                // The subscription is stored before the waiters are answered, so a callback that
                // subscribes again finds it and is answered at once.
                subscriptions.put(stream.id(), result);
                List<ActionCallback<ConferenceSubscription>> answered = pending.remove(stream.id());
                for (int i = 0; answered != null && i < answered.size(); i++) {
                    answered.get(i).onSuccess(result);
                }
            }

            @Override
            public void onFailure(OwtError error) {
                // A failure drops every tag of the stream, including the tags of the queued
                // callers, so the next subscribe starts a fresh request.
                tags.remove(stream.id());
                List<ActionCallback<ConferenceSubscription>> answered = pending.remove(stream.id());
                for (int i = 0; answered != null && i < answered.size(); i++) {
                    answered.get(i).onFailure(error);
                }
            }
        });
    }

    @Override
    public void unsubscribe(String tag, RemoteStreamInfo stream, boolean force) {
        Set<String> streamTags = tags.get(stream.id());
        if (streamTags != null) {
            streamTags.remove(tag);
        }
        // With tags {A, B}, unsubscribing A leaves {B} and nothing is stopped. Unsubscribing B
        // empties the set and tears down. A stream with no tag set at all also tears down.
        if (force || streamTags == null || streamTags.isEmpty()) {
            tags.remove(stream.id());
            ConferenceSubscription subscription = subscriptions.remove(stream.id());
            if (subscription != null) {
                subscription.stop();
            } else {
                // No stored subscription means the request is still in flight or has failed, so
                // the client is asked to cancel it.
                client.cancelSubscribeInner(stream);
            }
        }
    }

    @Override
    public void destroy() {
        // Only the three maps are cleared here; neither stop nor cancelSubscribeInner is called.
        tags.clear();
        pending.clear();
        subscriptions.clear();
    }
}
