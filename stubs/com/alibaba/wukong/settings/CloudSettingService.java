// Stand-in for the IM SDK (outside code): the signed-in user's cloud settings, kept in the
// in-process server's table "cloud_settings" under "module:key".
package com.alibaba.wukong.settings;

import com.selrovel.idl.server.LocalServer;

public class CloudSettingService {
    public CloudSetting getSetting(String module, String key) {
        Object value = LocalServer.getInstance().table("cloud_settings").get(module + ":" + key);
        return value == null ? null : new CloudSetting(value.toString());
    }
}
