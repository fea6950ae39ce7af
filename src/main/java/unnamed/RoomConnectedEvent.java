package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** The room was joined, that long (ms) after the join started. */
public class RoomConnectedEvent extends BaseTrackingEvent {
    public RoomConnectedEvent(Conference2 conference, long connectTimeMs) {
        super("room_connected");
        put("room", conference.roomId).put("connect_time", connectTimeMs);
    }
}
