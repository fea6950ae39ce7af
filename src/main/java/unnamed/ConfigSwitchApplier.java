/*
 * Keeps feature switches in process memory: one remote-configuration read for the card platform,
 * two volatile flags, and a concurrent map of named switches that the setters fill and two getters
 * read. Each setter overwrites the earlier value for its key, so the latest call wins.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the card platform is switched on (module "im" of the remote configuration); on unless set off. */
public final class ConfigSwitchApplier {
    private ConfigSwitchApplier() {
    }

    public static boolean isSwitchOn() {
        // Reads the remote value on every call instead of caching it, so a configuration update is
        // seen at the next call; true when the key is absent.
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "card_platform_switch", true);
    }

    /** Switches the configuration applies at start (FeatureSwitches); all off until set. */
    private static final java.util.Map<String, Boolean> APPLIED = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Volatile, so a write made on one thread is visible to other threads; the setters are plain
     * writes, not read-modify-write.
     */
    private static volatile boolean coreSwitch;
    private static volatile boolean staticSwitch;

    public static void setCoreSwitch(boolean on) {
        coreSwitch = on;
    }

    public static void setStaticSwitch(boolean on) {
        staticSwitch = on;
    }

    public static void setAuthTokenOptEnabled(boolean enabled) {
        APPLIED.put("AuthTokenOpt", enabled);
    }

    public static void setFileFlowSecurityTraceEnabled(boolean enabled) {
        APPLIED.put("FileFlowSecurityTrace", enabled);
    }

    public static boolean isFileFlowSecurityTraceEnabled() {
        // Boolean.TRUE.equals turns an absent key (null) into false, so this is false until a
        // setter has run.
        return Boolean.TRUE.equals(APPLIED.get("FileFlowSecurityTrace"));
    }

    public static void setDefaultOnEnabled(boolean enabled) {
        APPLIED.put("DefaultOn", enabled);
    }

    public static boolean isDefaultOnEnabled() {
        return Boolean.TRUE.equals(APPLIED.get("DefaultOn"));
    }

    public static void setAuthListenerOptEnabled(boolean enabled) {
        APPLIED.put("AuthListenerOpt", enabled);
    }

    public static void setDidAesCacheEnabled(boolean enabled) {
        APPLIED.put("DidAesCache", enabled);
    }

    public static void setOpenIdGettingOptEnabled(boolean enabled) {
        APPLIED.put("OpenIdGettingOpt", enabled);
    }

    public static void setCloudSettingVersionOptEnabled(boolean enabled) {
        APPLIED.put("CloudSettingVersionOpt", enabled);
    }

    public static void setSyncStatusOfflineFixEnabled(boolean enabled) {
        APPLIED.put("SyncStatusOfflineFix", enabled);
    }
}
