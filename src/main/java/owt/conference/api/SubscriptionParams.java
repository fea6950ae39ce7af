package owt.conference.api;

import owt.conference.SubscribeOptions;

/** What a scheduled subscription asks for. */
public class SubscriptionParams {
    public final SubscribeOptions options;

    public SubscriptionParams(SubscribeOptions options) {
        this.options = options;
    }
}
