package unnamed;

import owt.conference.i;

/**
 * Wraps the conference and name so that i.k(conference, name) can run later as a Runnable.
 */
public final class ConferenceTask implements Runnable {
    public final i conference;
    public final String name;

    public ConferenceTask(final i conference, final String name) {
        this.conference = conference;
        this.name = name;
    }

    public static Runnable create(final i conference, final String name) {
        return new ConferenceTask(conference, name);
    }

    @Override
    public void run() {
        i.k(this.conference, this.name);
    }
}
