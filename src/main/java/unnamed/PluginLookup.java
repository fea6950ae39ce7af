package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

/**
 * Reads plugin slots: a slot's value in the raw config, and the sort index a plugin has when its
 * config gives none (0, the head of the list).
 */
public class PluginLookup {
    public static final int DEFAULT_SORT = 0;

    public static int getDefaultSortIndex(Object plugin) {
        return DEFAULT_SORT;
    }

    public static int getDefaultSort(Object plugin) {
        return DEFAULT_SORT;
    }

    /** The slot's value as text, or null when the config or the slot is missing. */
    public static String readSlot(RawConfig config, String key, Object plugin) {
        Object value = config == null ? null : config.data.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
