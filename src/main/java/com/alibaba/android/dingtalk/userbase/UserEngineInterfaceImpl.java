package com.alibaba.android.dingtalk.userbase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account, as sign-in keeps it in the "user_session" preferences (uid, nick,
 * orgId). Stand-in for the sign-in service, which is not rebuilt here.
 */
public class UserEngineInterfaceImpl extends UserEngineInterface {
    private final SharedPreferences session;

    public UserEngineInterfaceImpl(Context context) {
        session = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    @Override
    public long getCurrentUid() {
        return session.getLong("uid", 0L);
    }

    @Override
    public String getCurrentUserName() {
        return session.getString("nick", "");
    }

    @Override
    public long getCurrentOrgId() {
        return session.getLong("orgId", 0L);
    }
}
