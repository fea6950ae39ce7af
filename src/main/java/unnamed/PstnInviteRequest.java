package unnamed;

import java.util.List;

/** The users to call into the meeting by phone. */
public class PstnInviteRequest {
    public final List<InviteUser> users;

    public PstnInviteRequest(List<InviteUser> users) {
        this.users = users;
    }
}
