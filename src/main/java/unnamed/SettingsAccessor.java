package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;

/** A meeting's setting of that key (as TeleSettingManager.getSetting); null without a meeting. */
public final class SettingsAccessor {
    private SettingsAccessor() {
    }

    public static Object get(IConfSession session, TeleSettingKey key) {
        return TeleSettingManager.getSetting(session, key);
    }
}
