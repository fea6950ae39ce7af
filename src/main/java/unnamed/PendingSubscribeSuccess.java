package unnamed;

import owt.base.ActionCallback;

/** A video subscription's result held back until the downlink has added the remote media stream. */
public class PendingSubscribeSuccess {
    private final ActionCallback<ConferenceSubscription> callback;
    private final ConferenceSubscription subscription;

    public PendingSubscribeSuccess(ActionCallback<ConferenceSubscription> callback, ConferenceSubscription subscription) {
        this.callback = callback;
        this.subscription = subscription;
    }

    public ActionCallback<ConferenceSubscription> getCallback() {
        return callback;
    }

    public ConferenceSubscription getSubscription() {
        return subscription;
    }
}
