package owt.conference.statistics;

/** Tracks how the signalling answers: each message sent gets an id, its ack is reported under it. */
public interface ISignQualityTracker {
    long onMsgSendTransaction(String type);

    void onMsgAck(long trackId);

    void close();
}
