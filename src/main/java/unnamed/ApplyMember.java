package unnamed;

/** A viewer who applied to link mic with the anchor. */
public class ApplyMember {
    private final String uid;

    public ApplyMember(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Why the applicant cannot link (an older client, say), or null. */
    public String notice;

    public String getNotice() {
        return notice;
    }
}
