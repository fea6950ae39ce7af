package com.alibaba.android.dingtalk.userbase;

import android.content.Context;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/**
 * The signed-in account: its uid, nick and orgs as sign-in keeps them in UserContext; the current
 * org is the profile's main org, else its first. Stand-in for the sign-in service, which is not
 * rebuilt here.
 */
public class UserEngineInterfaceImpl extends UserEngineInterface {

    public UserEngineInterfaceImpl(Context context) {
    }

    @Override
    public long getCurrentUid() {
        return UserContext.getInstance().getCurrentUid();
    }

    @Override
    public String getCurrentUserName() {
        String nick = UserContext.getInstance().getNick();
        return nick == null ? "" : nick;
    }

    @Override
    public long getCurrentOrgId() {
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me == null || me.orgEmployees == null || me.orgEmployees.isEmpty()) {
            return 0L;
        }
        for (OrgEmployeeExtensionObject org : me.orgEmployees) {
            if (org != null && org.isMainOrg) {
                return org.orgId;
            }
        }
        return me.orgEmployees.get(0) == null ? 0L : me.orgEmployees.get(0).orgId;
    }
}
