package unnamed;

/**
 * Wraps the conference so the static n0 call can be posted as a Runnable.
 */
public final class ConferenceRunnable implements Runnable {
    public final owt.conference.d conference;

    public ConferenceRunnable(owt.conference.d conference) {
        this.conference = conference;
    }

    public static Runnable create(owt.conference.d conference) {
        return new ConferenceRunnable(conference);
    }

    @Override // java.lang.Runnable
    public void run() {
        owt.conference.d.n0(this.conference);
    }
}
