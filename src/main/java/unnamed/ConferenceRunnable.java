package unnamed;

/**
 * Wraps the conference so its leave (the shortened static n0 call) can be posted as a Runnable.
 */
public final class ConferenceRunnable implements Runnable {
    public final owt.conference.ConferenceClient conference;

    public ConferenceRunnable(owt.conference.ConferenceClient conference) {
        this.conference = conference;
    }

    public static Runnable create(owt.conference.ConferenceClient conference) {
        return new ConferenceRunnable(conference);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.conference.leave();
    }
}
