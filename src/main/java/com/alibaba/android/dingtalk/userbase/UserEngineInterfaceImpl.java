package com.alibaba.android.dingtalk.userbase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account: its uid and nick as sign-in keeps them in UserContext, the current org
 * as the "user_session" preferences keep it (orgId). Stand-in for the sign-in service, which is
 * not rebuilt here.
 */
public class UserEngineInterfaceImpl extends UserEngineInterface {
    private final SharedPreferences session;

    public UserEngineInterfaceImpl(Context context) {
        session = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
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
        return session.getLong("orgId", 0L);
    }
}
