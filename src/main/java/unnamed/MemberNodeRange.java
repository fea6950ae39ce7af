package unnamed;

/** The range of the meeting's pictures that a page shows: from the first, that many. */
public class MemberNodeRange {
    public final int start;
    public final int count;

    public MemberNodeRange(int start, int count) {
        this.start = start;
        this.count = count;
    }
}
