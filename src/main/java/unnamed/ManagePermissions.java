package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Who may manage a meeting's members: its hosts. */
public final class ManagePermissions {
    private ManagePermissions() {
    }

    public static boolean canManage(IConfSession session) {
        return session != null && session.getSelf() != null && session.getSelf().isHost(true);
    }
}
