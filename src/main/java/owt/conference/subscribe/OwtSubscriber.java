package owt.conference.subscribe;

import owt.base.ActionCallback;
import owt.conference.RemoteStreamInfo;
import owt.conference.api.SubscriptionParams;
import unnamed.ConferenceSubscription;

/** Subscribes streams for the tags (views) that ask for them: one subscription a stream, while any tag wants it. */
public interface OwtSubscriber {
    void subscribe(String tag, RemoteStreamInfo stream, SubscriptionParams params, ActionCallback<ConferenceSubscription> callback);

    void unsubscribe(String tag, RemoteStreamInfo stream, boolean force);

    void destroy();
}
