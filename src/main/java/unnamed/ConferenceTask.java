package unnamed;

import owt.conference.ConferenceClient;

/**
 * Wraps the conference and name so that the conference's close with that cause (the shortened
 * i.k(conference, name)) can run later as a Runnable.
 */
public final class ConferenceTask implements Runnable {
    public final ConferenceClient conference;
    public final String name;

    public ConferenceTask(final ConferenceClient conference, final String name) {
        this.conference = conference;
        this.name = name;
    }

    public static Runnable create(final ConferenceClient conference, final String name) {
        return new ConferenceTask(conference, name);
    }

    @Override
    public void run() {
        this.conference.closeInternal(this.name);
    }
}
