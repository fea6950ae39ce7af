package unnamed;

/** A member shown on the meeting's screen, by the source of its picture (camera, screen, ...). */
public class DisplayMember {
    /** A source that a live stream's layout leaves out. */
    public static final int IGNORED_SOURCE_TYPE = -1;

    public final String userId;
    public final int sourceType;

    public DisplayMember(String userId, int sourceType) {
        this.userId = userId;
        this.sourceType = sourceType;
    }
}
