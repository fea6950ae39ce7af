package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/** A member's place in the meeting's collaboration. */
public class ConfMemberNode {
    private final ConfMember member;

    public ConfMemberNode(ConfMember member) {
        this.member = member;
    }

    public ConfMember getMember() {
        return member;
    }
}
