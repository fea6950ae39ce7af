package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;

/** The signed-in account, as the user module's engine holds it. */
public final class Account {
    private Account() {
    }

    /** The org that the signed-in user works in now; 0 while no user module is registered. */
    public static long getCurrentOrgId() {
        UserEngineInterface engine = UserEngineInterface.getInstance();
        return engine == null ? 0L : engine.getCurrentOrgId();
    }
}
