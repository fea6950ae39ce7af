package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import owt.conference.ConferenceClient;
import owt.conference.statistics.ISignQualityTracker;

/** Makes the signalling quality tracker of a client. */
public final class SignQualityTrackerFactory {
    private SignQualityTrackerFactory() {
    }

    /** Gives each message its id; the acks' timing is not reported from here. */
    public static class SignQualityTracker implements ISignQualityTracker {
        public final ConferenceClient client;
        private final AtomicLong nextId = new AtomicLong();

        public SignQualityTracker(ConferenceClient client) {
            this.client = client;
        }

        @Override
        public long onMsgSendTransaction(String type) {
            return nextId.incrementAndGet();
        }

        @Override
        public void onMsgAck(long trackId) {
        }

        @Override
        public void close() {
        }
    }

    public static ISignQualityTracker create(ConferenceClient client) {
        return new SignQualityTracker(client);
    }
}
