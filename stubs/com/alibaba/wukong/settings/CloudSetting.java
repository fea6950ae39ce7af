// Stand-in for the IM SDK (outside code): the cloud settings of the signed-in user.
package com.alibaba.wukong.settings;

public class CloudSetting {

    private String value;

    public CloudSetting() {
    }

    public CloudSetting(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The settings that the app reads, by module and key. */
    public enum SettingKeys {
        VIP_USER("user", "vip_user");

        private final String module;
        private final String key;

        SettingKeys(String module, String key) {
            this.module = module;
            this.key = key;
        }

        public String getModule() {
            return module;
        }

        public String getKey() {
            return key;
        }
    }

    /** Where a changed setting takes effect. */
    public enum EffectScopeType {
        ALL, CURRENT_DEVICE
    }

    private String moduleName;
    private String key;

    public CloudSetting(String moduleName, String key, String value) {
        this(value);
        this.moduleName = moduleName;
        this.key = key;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getKey() {
        return key;
    }
}
