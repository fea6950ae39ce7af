// Stand-in for the IM SDK (outside code): told of the cloud settings that changed.
package com.alibaba.wukong.settings;

import java.util.List;

public interface CloudSettingListener {
    void onChanged(List<CloudSetting> settings);
}
