package unnamed;

import com.alibaba.android.dingtalk.userbase.UserContext;

/** The signed-in session: its user and its token. */
public final class UserSessionHolder {
    private static final UserSessionHolder INSTANCE = new UserSessionHolder();

    private UserSessionHolder() {
    }

    public static UserSessionHolder getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        return UserContext.getInstance().getCurrentUid();
    }

    /** The session's token: the sign-in stand-in issues none, so null. */
    public String getToken() {
        return null;
    }
}
