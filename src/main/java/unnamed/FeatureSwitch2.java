package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Feature switches, as the remote configuration hands them down under "feature_switch".
 */
public class FeatureSwitch2 {
    public static boolean isGrayEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", key, false);
    }

    public static boolean isEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isSwitchOn(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isSwitchEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static String getString(String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString("feature_switch", key, defaultValue);
    }

    public static boolean isFeatureEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isExperimentEnabled(String key) {
        return isGrayEnabled(key);
    }

    public static boolean isGaEnabled(String key) {
        return isGrayEnabled(key);
    }

    /** A setting of a module's remote configuration (group and key), or the default. */
    public static String getConfig(String group, String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(group, key, defaultValue);
    }

    public static boolean getBoolean(String group, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(group, key, defaultValue);
    }

    /** Whether the mini apps' Bluetooth runs on the callback service (BluetoothLeService) rather than the queued one. */
    public static boolean isBluetoothNewImplEnabled() {
        return isSwitchOn("ta_bluetooth_new_impl_android");
    }

    /** Whether a BLE write waits (a while) for the device to be free before it answers. */
    public static boolean isWaitWriteBusyEnabled() {
        return isSwitchOn("ta_ble_wait_write_busy_android");
    }

    /** Whether the app (id) opens the BLE adapter even where the adapter is off or not for BLE ("all" or a list of ids). */
    public static boolean isOpenAdapterGrayApp(String appId) {
        String apps = getConfig("general", "ta_ble_open_adapter_gray_apps_android", "");
        if ("all".equals(apps)) {
            return true;
        }
        for (String id : apps.split(",")) {
            if (appId != null && appId.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }
}
