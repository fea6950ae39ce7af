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
    /**
     * The plugin that the config names under the slot, made from its class name, if it is of the
     * type asked for; else null.
     */
    public static <T> T findPlugin(RawConfig config, String slot, Object host, String defaultName, Class<T> type, boolean cached) {
        String name = readSlot(config, slot, host);
        if (name == null || name.isEmpty()) {
            name = defaultName;
        }
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            Object plugin = Class.forName(name).getDeclaredConstructor().newInstance();
            return type.isInstance(plugin) ? type.cast(plugin) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
