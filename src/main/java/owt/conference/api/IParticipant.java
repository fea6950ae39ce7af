package owt.conference.api;

/** A participant of the conference room. */
public interface IParticipant {
    String getId();

    String getUserId();
}
