package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.ConfMember;

public final class ConfMemberHelper {
    private ConfMemberHelper() {
    }

    /** Whether the member is a user that the meeting can reach: one with a user id. */
    public static boolean isValidMember(ConfMember member) {
        return member != null && !TextUtils.isEmpty(member.getUid());
    }
}
