/*
 * Asks the contact module for a user's profile and answers the caller with a RegularCard that
 * pairs the user id with the profile's display name; the name comes from the profile alone.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts;
import com.alibaba.wukong.Callback;

/** Looks up the name under which a conversation shows a user, from the user's profile. */
public final class UserNameProvider {
    private UserNameProvider() {
    }

    public static void fetchDisplayName(String cid, long nameContext, final long uid,
                                        DingtalkBaseConsts.NAME_SCHEME scheme, final Callback<RegularCard> callback) {
        // The answer is asynchronous. A null profile still succeeds, with a card whose name is
        // null. A failed lookup passes its code and reason to the callback unchanged.
        ContactInterface.getInstance().getUserProfile(uid, new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject profile) {
                callback.onSuccess(new RegularCard(uid, profile == null ? null
                        : ContactInterface.getInstance().getDisplayName(profile)));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }
}
