/*
 * Builds a "participant_joined" tracking event carrying the participant's room id as "pid" and its
 * user.
 */
package unnamed;

import owt.base.statistics.events.BaseTrackingEvent;

/** A participant joined the room. */
public class ParticipantJoinedEvent extends BaseTrackingEvent {
    public ParticipantJoinedEvent(Participant participant) {
        super("participant_joined");
        put("pid", participant.getId()).put("user", participant.getUserId());
    }
}
