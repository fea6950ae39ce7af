package owt.conference.api;

/** The user's subscription to a remote stream. */
public interface ISubscription {
    String id();

    void stop();
}
