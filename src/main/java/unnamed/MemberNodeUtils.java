package unnamed;

import com.alibaba.android.mozisdk.conf.MemberNode;

/** Which pictures stand for no member's camera. */
public final class MemberNodeUtils {
    private MemberNodeUtils() {
    }

    /** A shared screen or content is not a member's own picture. */
    public static boolean isExcludedNode(MemberNode node) {
        return node instanceof ShareContentNode || "screen-cast".equals(node.getTag());
    }
}
