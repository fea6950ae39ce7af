package unnamed;

import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;

/**
 * The user's built-in mailbox, as the cloud settings of module "dingding_mail" hold it: whether it
 * is enabled ("builtin_enabled" is "1") and whether the user shielded it ("builtin_shield" is "1").
 */
public final class BuiltinMailManager {
    private static final BuiltinMailManager INSTANCE = new BuiltinMailManager();

    private BuiltinMailManager() {
    }

    public static BuiltinMailManager getInstance() {
        return INSTANCE;
    }

    public boolean isBuiltinMailEnabled() {
        return "1".equals(CloudSettingMemCache.getInstance().getValue("dingding_mail", "builtin_enabled"));
    }

    public boolean isShielded() {
        return "1".equals(CloudSettingMemCache.getInstance().getValue("dingding_mail", "builtin_shield"));
    }
}
