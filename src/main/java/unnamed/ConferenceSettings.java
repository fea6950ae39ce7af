/*
 * Process-wide singleton holding the current conference's mode and its conference and call ids.
 * The fields are volatile, so a write on one thread is seen by reads on others. Mode starts at
 * VOID and both ids start at zero.
 */
package unnamed;

/** The conference that the app is in now: its mode and ids. */
public final class ConferenceSettings {
    private static final ConferenceSettings INSTANCE = new ConferenceSettings();

    private volatile ConferenceMode mode = ConferenceMode.VOID;
    private volatile long confId;
    private volatile long callId;

    private ConferenceSettings() {
    }

    public static ConferenceSettings getInstance() {
        return INSTANCE;
    }

    public void setMode(ConferenceMode mode) {
        this.mode = mode;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }
}
