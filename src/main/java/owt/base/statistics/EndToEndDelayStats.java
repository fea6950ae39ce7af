package owt.base.statistics;

import org.json.JSONObject;
import org.webrtc.mozi.McsTimeSyncObserver;

/** Hands the engine's time sync messages to the server, to measure the delay between the two ends. */
public class EndToEndDelayStats implements McsTimeSyncObserver {
    /** Sends a time sync message to the server. */
    public interface EndToEndDelayMsgSender {
        void sendEndToEndDelayMsg(String type, JSONObject msg);
    }

    private final EndToEndDelayMsgSender sender;

    public EndToEndDelayStats(EndToEndDelayMsgSender sender) {
        this.sender = sender;
    }

    /** The server's answer to a time sync; the engine here measures no delay from it. */
    public void onAckTimeSynchronizationMessage(JSONObject roomInfo) {
    }

    @Override
    public void onTimeSyncMessage(String type, JSONObject msg) {
        sender.sendEndToEndDelayMsg(type, msg);
    }
}
