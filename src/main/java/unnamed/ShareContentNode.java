package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;

/** The picture of what a member shares (a screen or a document). */
public class ShareContentNode extends MemberNode {
    public ShareContentNode(IConfSession session, ConfMember member) {
        super(session, member, "share-content");
    }
}
