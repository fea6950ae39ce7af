package unnamed;

/** Finds a meeting member by the invited user's id, or by the number when there is no id. */
public class MemberQuery {
    public final InviteUser user;

    public MemberQuery(InviteUser user) {
        this.user = user;
    }
}
