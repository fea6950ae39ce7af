/*
 * Reads the privacy interception's switches and call lists from the remote configuration group
 * "aop". Each switch passes its own default to the lookup. The block and hook switches pass true;
 * the bitmap check, the connection monitors and the invocation record pass false.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The switches and call lists of the privacy interception, as the remote configuration hands them
 * down under "aop". Blocking in the background is on unless switched off; monitors are off.
 */
public class AopConfig {
    private static boolean on(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("aop", key, defaultValue);
    }

    /** The call names listed under key, "class.method" separated by commas. */
    public static Set<String> calls(String key) {
        String value = GaeaConfigInterface.getInstance().getString("aop", key, "");
        // Names are not trimmed, so "a.b, c.d" keeps " c.d" with its leading space. Empty names
        // come from an unset key or a doubled comma, and the next line removes them. So "a.b,,c.d"
        // gives {a.b, c.d}, and an unset key gives an empty set. Each call builds a new set.
        Set<String> names = new HashSet<>(Arrays.asList(value.split(",")));
        names.remove("");
        return names;
    }

    public static boolean isHardwareAddressBlockEnabled() {
        return on("hardware_address_block", true);
    }

    public static boolean isSubscriberIdBlockEnabled() {
        return on("subscriber_id_block", true);
    }

    public static boolean isWifiInfoHookEnabled() {
        return on("wifi_info_hook", true);
    }

    public static boolean isWifiInfoBlockEnabled() {
        return on("wifi_info_block", true);
    }

    public static boolean isAnalyticsNetworkBlockEnabled() {
        return on("analytics_network_block", true);
    }

    public static boolean isAnetNetworkBlockEnabled() {
        return on("anet_network_block", true);
    }

    public static boolean isMtopNetworkBlockEnabled() {
        return on("mtop_network_block", true);
    }

    public static boolean isAudidNetworkBlockEnabled() {
        return on("audid_network_block", true);
    }

    public static boolean isMmtpNetworkBlockEnabled() {
        return on("mmtp_network_block", true);
    }

    /**
     * Stays off unless the configuration turns it on, like the monitors and the invocation record
     * below.
     */
    public static boolean isBitmapCheckEnabled() {
        return on("bitmap_check", false);
    }

    public static boolean isUrlConnectionMonitorEnabled() {
        return on("url_connection_monitor", false);
    }

    public static boolean isOkHttpMonitorEnabled() {
        return on("okhttp_monitor", false);
    }

    public static boolean isInvocationRecordEnabled() {
        return on("invocation_record", false);
    }
}
