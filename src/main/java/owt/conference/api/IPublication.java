package owt.conference.api;

/** The publication of the user's stream in the room. */
public interface IPublication {
    String id();

    void stop();
}
