package unnamed;

/** What an event that opens a dialog carries: the orientation to show it in and where it was asked from. */
public class EventParams extends ClarityDialogInfo {
    public final boolean portrait;
    public final String from;

    public EventParams(boolean portrait, String from) {
        this.portrait = portrait;
        this.from = from;
        this.fullscreen = portrait;
        this.trackKey = from;
    }

    public static EventParams create(boolean portrait, String from) {
        return new EventParams(portrait, from);
    }
}
