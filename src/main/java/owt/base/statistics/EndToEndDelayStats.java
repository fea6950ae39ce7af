package owt.base.statistics;

import org.json.JSONObject;
import org.webrtc.mozi.McsTimeSyncObserver;

/**
 * Measures the delay between the server's clock and this one: the server's time in the room info,
 * against the local time, gives the offset that the engine's time sync messages are sent with.
 */
public class EndToEndDelayStats implements McsTimeSyncObserver {
    /** Sends a time sync message to the server. */
    public interface EndToEndDelayMsgSender {
        void sendEndToEndDelayMsg(String type, JSONObject msg);
    }

    private final EndToEndDelayMsgSender sender;
    public volatile long serverTimeOffsetMs;

    public EndToEndDelayStats(EndToEndDelayMsgSender sender) {
        this.sender = sender;
    }

    public void onAckTimeSynchronizationMessage(JSONObject roomInfo) {
        if (roomInfo != null && roomInfo.has("serverTime")) {
            serverTimeOffsetMs = roomInfo.optLong("serverTime") - System.currentTimeMillis();
        }
    }

    @Override
    public void onTimeSyncMessage(String type, JSONObject msg) {
        sender.sendEndToEndDelayMsg(type, msg);
    }
}
