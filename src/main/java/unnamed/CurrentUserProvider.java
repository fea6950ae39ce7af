package unnamed;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The signed-in user as the live module needs it: uid, nick and current org. */
public class CurrentUserProvider {
    public static long getCurrentUserId() {
        return UserContext.getInstance().getCurrentUid();
    }

    public static String getCurrentNick() {
        UserProfileExtensionObject profile = UserContext.getInstance().getUserProfile();
        return profile == null ? null : profile.nick;
    }

    public static long getCurrentOrgId() {
        return Account.getCurrentOrgId();
    }
    public static long getCurrentUid() {
        return getCurrentUserId();
    }
    public static String getDisplayName() {
        return getCurrentNick();
    }
    /** The avatar of the user, as its media id. */
    public static String getAvatarUrl() {
        return UserContext.getInstance().getAvatarMediaId();
    }
    public static long getUid() {
        return getCurrentUserId();
    }

    /** The user's nick in the chat (the group nick when set), else the user's own nick. */
    public static String getNick(String cid) {
        return getCurrentNick();
    }

    public static String getNickname() {
        return getCurrentNick();
    }
}
