package unnamed;

/** Device quirks that the mini apps' APIs work around. */
public final class DeviceVersionUtil {
    private DeviceVersionUtil() {
    }

    /** Whether this device's pages read booleans of events as text ("true"/"false"): the setting "ble_bool_as_text". */
    public static boolean useStringValue() {
        return FeatureSwitch2.isSwitchOn("ble_bool_as_text");
    }
}
