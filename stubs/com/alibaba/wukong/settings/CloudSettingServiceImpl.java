// Stand-in for the IM SDK (outside code): the cloud settings kept in the in-process server's
// table "im.cloud_settings", under "module/key".
package com.alibaba.wukong.settings;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.selrovel.idl.server.LocalServer;

import java.util.Map;

public class CloudSettingServiceImpl implements CloudSettingService {
    private static Map<Object, Object> table() {
        return LocalServer.getInstance().table("im.cloud_settings");
    }

    @Override
    public void getString(String moduleName, String key, Callback<String> callback) {
        CallbackUtils.onSuccess(callback, (String) table().get(moduleName + "/" + key));
    }

    @Override
    public void updateString(String moduleName, String key, String value, CloudSetting.EffectScopeType scope,
                             Callback<CloudSetting> callback) {
        table().put(moduleName + "/" + key, value);
        CloudSetting setting = new CloudSetting();
        setting.moduleName = moduleName;
        setting.key = key;
        setting.value = value;
        CallbackUtils.onSuccess(callback, setting);
    }
}
