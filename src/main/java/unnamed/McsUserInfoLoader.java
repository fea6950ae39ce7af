package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

/** Loads a meeting member's profile: the meeting engine hands each member with its name (no avatar). */
public final class McsUserInfoLoader {
    private McsUserInfoLoader() {
    }

    public static void load(ConfMember member, DDCallback<McsUserInfo> callback) {
        if (callback == null) {
            return;
        }
        if (member == null) {
            callback.onFail(new DDError("no_member", "no member to load"));
            return;
        }
        callback.onSuccess(new McsUserInfo(member.getUid(), member.getDisplayName(), null));
    }
}
