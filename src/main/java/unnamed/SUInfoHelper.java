package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;

/**
 * Readies the user info that a member list shows. The meeting engine's stand-in hands each member
 * with its name already, so there is nothing to fetch.
 */
public final class SUInfoHelper {
    private SUInfoHelper() {
    }

    public static void prepareMembers(IConfSession session, List<ConfMember> members, Object extra, boolean force) {
    }
}
