/*
 * Keeps one settings map per meeting session and builds setting objects the first time they are
 * asked for. getSetting finds the session's map, creating an empty EnumMap on first use, and
 * creates and stores a default object for four known keys. The session keys are weak, so a
 * session's settings go away once nothing else holds the session. All access goes through the one
 * synchronized method.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.EnhanceNoiseMusicModeSetting;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

/** The settings of each meeting, made on first use. */
public final class TeleSettingManager {
    /**
     * WeakHashMap is not thread-safe by itself, which is why getSetting is synchronized on the
     * class.
     */
    private static final Map<IConfSession, Map<TeleSettingKey, Object>> SETTINGS = new WeakHashMap<>();

    private TeleSettingManager() {
    }

    /** The meeting's setting of the key; null without a meeting. */
    public static synchronized Object getSetting(IConfSession session, TeleSettingKey key) {
        if (session == null) {
            return null;
        }
        Map<TeleSettingKey, Object> settings = SETTINGS.get(session);
        if (settings == null) {
            // EnumMap fits because TeleSettingKey is an enum; the map stays empty until a key
            // below is first requested.
            settings = new EnumMap<>(TeleSettingKey.class);
            SETTINGS.put(session, settings);
        }
        Object setting = settings.get(key);
        // Only these four keys get a default object; any other key with no stored value returns
        // null, and nothing is stored for it.
        if (setting == null && key == TeleSettingKey.EnhanceNoiseMusicMode) {
            // Only the noise-mode setting is built with its session; the other three take no
            // arguments.
            setting = new EnhanceNoiseMusicModeSetting(session);
            settings.put(key, setting);
        } else if (setting == null && key == TeleSettingKey.PageLayoutMode) {
            setting = new PageLayoutModeSetting();
            settings.put(key, setting);
        } else if (setting == null && key == TeleSettingKey.CloudRecordLayout) {
            setting = new com.alibaba.android.teleconf.mozi.setting.data.item.CloudRecordLayoutSetting();
            settings.put(key, setting);
        } else if (setting == null && key == TeleSettingKey.SpeakerModeVad) {
            setting = new com.alibaba.android.teleconf.mozi.setting.data.item.SpeakerModeVadSetting();
            settings.put(key, setting);
        }
        return setting;
    }
}
