package unnamed;

/** A user asked (again) into a meeting. */
public class InviteMember {
    public final String uid;

    public InviteMember(String uid) {
        this.uid = uid;
    }

    /** The users to invite, when several are invited at once. */
    public java.util.List<String> uids;

    public InviteMember(java.util.List<String> uids) {
        this((String) null);
        this.uids = uids;
    }
}
