package unnamed;

/** Where a mention of a user stands in a text: [start, end) and the user's uid. */
public class OpenIdRange {
    public final int start;
    public final int end;
    public final long openId;

    public OpenIdRange(int start, int end, long openId) {
        this.start = start;
        this.end = end;
        this.openId = openId;
    }
}
