package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.operation.ConfInviteMemberOperation;

/**
 * The member limit of the picker: the remote configuration's "conf_member_limit" when it sets one,
 * else the picker keeps the limit it was opened with.
 */
public class MemberCountLimiter implements ConfInviteMemberOperation.IGetMemberCountLimit {
    private MemberSelectParams params;

    @Override
    public void init(IConfSession session, MemberSelectParams params) {
        this.params = params;
    }

    @Override
    public void getMemberCountLimit(Callback callback) {
        String limit = GaeaConfigInterface.getInstance().getString(ConfFeatureSwitch.MODULE, "conf_member_limit", "");
        int value = NumberParser.parseInt(limit, 0);
        if (value > 0 && params != null) {
            params.memberLimit = value;
            callback.onSuccess();
        } else {
            callback.onFailed();
        }
    }
}
