package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** The client left the room, for that reason. */
public class RoomLeaveEvent extends BaseTrackingEvent {
    public RoomLeaveEvent(String reason) {
        super("room_leave");
        put("reason", reason);
    }
}
