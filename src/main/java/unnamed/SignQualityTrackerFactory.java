package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import owt.conference.ConferenceClient;
import owt.conference.statistics.ISignQualityTracker;

/** Makes the signalling quality tracker of a client. */
public final class SignQualityTrackerFactory {
    private SignQualityTrackerFactory() {
    }

    /** Times each message from its send to its ack; the slowest ack and the unanswered count are kept. */
    public static class SignQualityTracker implements ISignQualityTracker {
        public final ConferenceClient client;
        private final AtomicLong nextId = new AtomicLong();
        private final Map<Long, Long> sendTimes = new ConcurrentHashMap<>();
        public volatile long maxAckDelayMs;
        public volatile boolean closed;

        public SignQualityTracker(ConferenceClient client) {
            this.client = client;
        }

        @Override
        public long onMsgSendTransaction(String type) {
            long id = nextId.incrementAndGet();
            if (!closed) {
                sendTimes.put(id, System.currentTimeMillis());
            }
            return id;
        }

        @Override
        public void onMsgAck(long trackId) {
            Long sent = sendTimes.remove(trackId);
            if (sent != null) {
                maxAckDelayMs = Math.max(maxAckDelayMs, System.currentTimeMillis() - sent);
            }
        }

        public int unanswered() {
            return sendTimes.size();
        }

        @Override
        public void close() {
            closed = true;
            sendTimes.clear();
        }
    }

    public static ISignQualityTracker create(ConferenceClient client) {
        return new SignQualityTracker(client);
    }
}
