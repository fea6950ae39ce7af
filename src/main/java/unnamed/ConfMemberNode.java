package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/** A member's place in the meeting's collaboration (a picture of the meeting that stands for the member). */
public class ConfMemberNode extends com.alibaba.android.mozisdk.conf.ConfNode {
    private final ConfMember member;

    public ConfMemberNode(ConfMember member) {
        super(member, "member");
        this.member = member;
    }

    public ConfMember getMember() {
        return member;
    }
}
