package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** The names that the meeting shows for its members. */
public final class MemberNameUtils {
    private MemberNameUtils() {
    }

    /** The name of the meeting's member with that user id, or "" when none. */
    public static String getDisplayName(IConfSession session, String uid) {
        if (session != null) {
            for (ConfMember member : session.getMemberList(null)) {
                if (TextUtils.equals(uid, member.getUid())) {
                    return member.getDisplayName() == null ? "" : member.getDisplayName();
                }
            }
        }
        return "";
    }
}
