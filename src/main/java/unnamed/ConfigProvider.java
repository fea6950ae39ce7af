/*
 * Enum singleton reading conference settings from GaeaConfigInterface under the module
 * "conference". Numbers arrive as strings and are parsed here, falling back to the caller's
 * default.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The conference settings, as the remote configuration hands them down under "conference".
 */
public enum ConfigProvider {
    INSTANCE;

    private static final String MODULE = "conference";

    public String getString(String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(MODULE, key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        // The default is passed as a string, so a missing key parses back to it. A value like " 30
        // " is trimmed to 30, while "abc" or an out-of-range number returns the default.
        try {
            return Long.parseLong(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        // Same as getLong with int bounds, so "3000000000" is out of range and returns the
        // default.
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
