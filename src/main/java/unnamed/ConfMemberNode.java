package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;

/** A member's picture of the meeting that stands for the member itself: the one who leads a collaboration. */
public class ConfMemberNode extends ConfNode {
    public ConfMemberNode(ConfMember member) {
        super(member, "member");
    }
}
