package unnamed;

/** A user asked (again) into a meeting. */
public class InviteMember {
    public final String uid;

    public InviteMember(String uid) {
        this.uid = uid;
    }
}
