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
}
