/*
 * Scans one meeting's member list and returns, in the list's order, the members whose permission
 * under the given key is in its requesting state. The session and its member list are used without
 * null checks.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.ArrayList;
import java.util.List;

public final class ConfPermissionUtils {
    private ConfPermissionUtils() {
    }

    /** The members of the meeting who ask now for the permission of that name. */
    public static List<ConfMember> getMembersWithPermission(IConfSession session, String key) {
        List<ConfMember> members = new ArrayList<>();
        for (ConfMember member : session.getSessionMembers().getMembers()) {
            SpeakPermission permission = member.getPermission(key);
            // A member with no entry for that key gives null and is skipped, as is one whose entry
            // exists but is not requesting. With no match the result is an empty list, not null.
            if (permission != null && permission.isRequesting()) {
                members.add(member);
            }
        }
        return members;
    }
}
