package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import android.text.TextUtils;

/** Which members of the current meeting take part by phone (PSTN). */
public final class PstnHelper {
    private PstnHelper() {
    }

    /** The member of the current meeting with that user id, or null. */
    public static ConfMember findMember(String uid) {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        if (session == null || uid == null) {
            return null;
        }
        for (ConfMember member : session.getMemberList(null)) {
            if (TextUtils.equals(uid, member.getUid())) {
                return member;
            }
        }
        return null;
    }

    public static boolean isPstnUser(String uid) {
        ConfMember member = findMember(uid);
        return member != null && member.getAgent().isPstnUser();
    }
}
