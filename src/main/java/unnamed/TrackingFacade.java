package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.LocalStream;
import owt.conference.api.IRemoteStream;

/** Tracks the stages of the room (join, leave) and of each publish and subscribe. */
public class TrackingFacade {
    /** The stages of the room. */
    public static class RoomTracker {
        public volatile String stage = "";

        public void onJoinStart() {
            stage = "join_start";
        }

        public void onJoinSuccess() {
            stage = "join_success";
        }

        public void onJoinFailed() {
            stage = "join_failed";
        }

        public void onLeave() {
            stage = "leave";
        }
    }

    /** The stage of each stream's publish or subscribe, by stream id (and by server id once acked). */
    public static class StreamTracker {
        public final Map<String, String> stages = new ConcurrentHashMap<>();

        public void onStart(owt.base.api.IStream stream) {
            stages.put(stream.id(), "start");
        }

        public void onCancel(owt.base.api.IStream stream) {
            stages.put(stream.id(), "cancel");
        }

        public void onSignalAck(owt.base.api.IStream stream, String id) {
            stages.put(stream.id(), "signal_ack");
            stages.put(id, "signal_ack");
        }

        public void onSuccess(String id) {
            stages.put(id, "success");
        }
    }

    private final RoomTracker roomTracker = new RoomTracker();
    private final StreamTracker publishTracker = new StreamTracker();
    private final StreamTracker subscribeTracker = new StreamTracker();

    public RoomTracker roomTracker() {
        return roomTracker;
    }

    public StreamTracker publishTracker() {
        return publishTracker;
    }

    public StreamTracker subscribeTracker() {
        return subscribeTracker;
    }
}
