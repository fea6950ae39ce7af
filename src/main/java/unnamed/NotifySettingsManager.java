package unnamed;

import android.content.Context;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

/**
 * The user's message notification settings, kept as "notification_settings" cloud settings ("1"
 * on, "0" off), and the sound style of each kind of notice, kept on the device.
 */
public final class NotifySettingsManager {
    static final String MODULE = "notification_settings";
    /** New-message notices; on until turned off. */
    static final String NOTIFICATION_ENABLED = "notification_enabled";
    /** Notices while the app is open; on until turned off. */
    static final String NOTICE_WHEN_OPEN = "notice_when_open";
    /** Notices show the message's sender and text; on until turned off. */
    static final String SHOW_DETAIL = "show_detail";
    static final String STYLE_PREFS = "notification_styles";

    private static final NotifySettingsManager INSTANCE = new NotifySettingsManager();

    private NotifySettingsManager() {
    }

    public static NotifySettingsManager getInstance() {
        return INSTANCE;
    }

    private static boolean isOn(String key) {
        CloudSetting setting = IMEngine.getIMService(CloudSettingService.class).getSetting(MODULE, key);
        return setting == null || !"0".equals(setting.getValue());
    }

    private static void update(String key, boolean on, Callback<CloudSetting> callback) {
        IMEngine.getIMService(CloudSettingService.class).updateString(MODULE, key, on ? "1" : "0", CloudSetting.EffectScopeType.ALL, callback);
    }

    public boolean isNewMsgNoticeEnabled() {
        return isOn(NOTIFICATION_ENABLED);
    }

    public boolean isNoticeWhenOpenEnabled() {
        return isOn(NOTICE_WHEN_OPEN);
    }

    public boolean isShowNotificationDetail() {
        return isOn(SHOW_DETAIL);
    }

    public void updateNewMsgNotice(boolean enabled, Callback<CloudSetting> callback) {
        update(NOTIFICATION_ENABLED, enabled, callback);
    }

    public void updateNoticeWhenOpen(boolean enabled, Callback<CloudSetting> callback) {
        update(NOTICE_WHEN_OPEN, enabled, callback);
    }

    public void updateShowDetail(boolean showDetail, Callback<CloudSetting> callback) {
        update(SHOW_DETAIL, showDetail, callback);
    }

    /** The kind of notice by key: 1 messages, 2 Ding, 3 special contacts, 4 mentions, 5 red packets, 6 long Ding. */
    public String getStyleTitle(int key) {
        String[] titles = AppContextHolder.getInstance().getContext().getResources()
                .getStringArray(com.alibaba.android.rimet.R.array.notification_style_titles);
        return key >= 1 && key <= titles.length ? titles[key - 1] : "";
    }

    /** The sound style chosen for the kind of notice (0 sound and vibration, 1 sound, 2 vibration, 3 silent). */
    public int getStyle(Context context, int key) {
        return context.getSharedPreferences(STYLE_PREFS, Context.MODE_PRIVATE).getInt("style_" + key, 0);
    }

    public void setStyle(Context context, int key, int style) {
        context.getSharedPreferences(STYLE_PREFS, Context.MODE_PRIVATE).edit().putInt("style_" + key, style).apply();
    }

    /** The name of the style chosen for the kind of notice (the names have one form, short or not). */
    public String getStyleContent(Context context, int key, boolean isShort) {
        String[] names = context.getResources().getStringArray(com.alibaba.android.rimet.R.array.notification_style_names);
        return names[Math.min(getStyle(context, key), names.length - 1)];
    }
}
