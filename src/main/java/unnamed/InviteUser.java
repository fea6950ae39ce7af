package unnamed;

/** A user invited by phone: the app user id (empty for a number only), the number and the name. */
public class InviteUser {
    public final String uid;
    public final String mobile;
    public final String name;

    public InviteUser(String uid, String mobile, String name) {
        this.uid = uid;
        this.mobile = mobile;
        this.name = name;
    }
}
