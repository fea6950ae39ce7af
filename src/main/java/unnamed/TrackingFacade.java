package unnamed;

import owt.base.LocalStream;
import owt.conference.api.IRemoteStream;

/** Tracks the stages of the room (join, leave) and of each publish and subscribe; none is reported from here. */
public class TrackingFacade {
    /** The stages of the room. */
    public static class RoomTracker {
        public void onJoinStart() {
        }

        public void onJoinSuccess() {
        }

        public void onJoinFailed() {
        }

        public void onLeave() {
        }
    }

    /** The stage of each stream's publish or subscribe, by stream id (and by server id once acked). */
    public static class StreamTracker {
        public void onStart(owt.base.api.IStream stream) {
        }

        public void onCancel(owt.base.api.IStream stream) {
        }

        public void onSignalAck(owt.base.api.IStream stream, String id) {
        }

        public void onSuccess(String id) {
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
