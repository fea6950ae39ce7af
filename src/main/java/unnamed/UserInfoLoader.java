package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

/**
 * Loads the profile that a member row shows. The meeting engine's stand-in hands each member
 * with its name already (see SUInfoHelper), so the profile is made from the member.
 */
public final class UserInfoLoader {
    private UserInfoLoader() {
    }

    public static void load(ConfMember member, DDCallback<McsUserInfo> callback) {
        callback.onSuccess(new McsUserInfo(member.getUid(), member.getDisplayName(), null));
    }

    /** The profile of the current meeting's member with that user id; fails when none is in the meeting. */
    public static void loadUserInfo(String uid, DDCallback<McsUserInfo> callback) {
        ConfMember member = PstnHelper.findMember(uid);
        if (member == null) {
            callback.onFail(DDError.ofMessage("no member " + uid));
        } else {
            load(member, callback);
        }
    }
}
