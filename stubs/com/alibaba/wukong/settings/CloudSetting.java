// Stand-in for the IM SDK (outside code): the cloud settings of the signed-in user.
package com.alibaba.wukong.settings;

public class CloudSetting {

    /** Where a changed setting takes effect. */
    public enum EffectScopeType {
        ALL, CURRENT_DEVICE
    }

    public String moduleName;
    public String key;
    public String value;
}
