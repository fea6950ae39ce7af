/*
 * Builds a "participant_left" tracking event carrying only the leaving participant's room id.
 */
package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** A participant left the room. */
public class ParticipantLeftEvent extends BaseTrackingEvent {
    public ParticipantLeftEvent(String pid) {
        super("participant_left");
        put("pid", pid);
    }
}
