package unnamed;

/** The red dot of an org on the contacts home: how many of its items are unread. */
public class OrgCompositeUnread {
    public final long orgId;
    public int count;

    public OrgCompositeUnread(long orgId) {
        this.orgId = orgId;
    }
}
