package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The account module's switches. */
public class AccountInterface {
    private static final AccountInterface INSTANCE = new AccountInterface();

    public static AccountInterface getInstance() {
        return INSTANCE;
    }

    /** Whether avatars may carry a decoration (the remote switch "avatar_decoration_android", off by default). */
    public boolean isAvatarDecorationEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("contact", "avatar_decoration_android", false);
    }
}
