// Stand-in for the IM SDK (outside code): the signed-in user's cloud settings, kept in the
// in-process server's table "cloud_settings" under "module:key".
package com.alibaba.wukong.settings;

import com.selrovel.idl.server.LocalServer;

public class CloudSettingService {
    public CloudSetting getSetting(String module, String key) {
        Object value = LocalServer.getInstance().table("cloud_settings").get(module + ":" + key);
        return value == null ? null : new CloudSetting(value.toString());
    }

    /** The value, or null when it was never set. */
    public void getString(String module, String key, com.alibaba.wukong.Callback<String> callback) {
        CloudSetting setting = getSetting(module, key);
        com.alibaba.wukong.CallbackUtils.onSuccess(callback, setting == null ? null : setting.getValue());
    }

    public void updateString(String module, String key, String value, CloudSetting.EffectScopeType scope,
                             com.alibaba.wukong.Callback<CloudSetting> callback) {
        LocalServer.getInstance().table("cloud_settings").put(module + ":" + key, value);
        com.alibaba.wukong.CallbackUtils.onSuccess(callback, new CloudSetting(value));
        notifyChanged(module, key, value);
    }

    private static final java.util.List<CloudSettingListener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addCloudSettingListener(CloudSettingListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public void removeCloudSettingListener(CloudSettingListener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells the listeners, on the main thread, that the setting changed. */
    public static void notifyChanged(String module, String key, String value) {
        java.util.List<CloudSetting> changed = java.util.Collections.singletonList(new CloudSetting(module, key, value));
        com.alibaba.wukong.CallbackUtils.post(() -> {
            for (CloudSettingListener listener : LISTENERS) {
                listener.onChanged(changed);
            }
        });
    }
}
