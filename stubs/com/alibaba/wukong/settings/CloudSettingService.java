// Stand-in for the IM SDK (outside code): the user's cloud settings, by module and key.
package com.alibaba.wukong.settings;

import com.alibaba.wukong.Callback;

public interface CloudSettingService {
    /** The value, or null when it was never set. */
    void getString(String moduleName, String key, Callback<String> callback);

    void updateString(String moduleName, String key, String value, CloudSetting.EffectScopeType scope,
                      Callback<CloudSetting> callback);
}
