/*
 * Answers nick and id lookups from local user data and reports the result at once through a
 * DDCallback.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.mozisdk.utils.DDCallback;

/** The nick of a user, or the nick of the signed-in user in an org. */
public final class NickNameFetcher {
    private NickNameFetcher() {
    }

    public static long getOrgId() {
        return CurrentUserProvider.getCurrentOrgId();
    }

    /**
     * Reads the cached profile synchronously; a missing profile or nick gives onFail with code
     * "404", else onSuccess with the nick.
     */
    public static void fetch(long uid, DDCallback<String> callback) {
        UserProfileObject profile = UserContext.getInstance().getUserProfile(uid);
        if (profile == null || profile.nick == null) {
            callback.onFail(new DDError("404", "no profile of " + uid));
        } else {
            callback.onSuccess(profile.nick);
        }
    }

    /**
     * Always answers with the signed-in user's current nick; orgId appears only in the failure
     * reason.
     */
    public static void fetch(long orgId, String cid, DDCallback<String> callback) {
        String nick = CurrentUserProvider.getCurrentNick();
        if (nick == null) {
            callback.onFail(new DDError("404", "no nick in org " + orgId));
        } else {
            callback.onSuccess(nick);
        }
    }

    /** The signed-in user's id. */
    public static long getUserId() {
        return CurrentUserProvider.getCurrentUserId();
    }
}
