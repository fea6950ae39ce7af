package unnamed;

/**
 * Slot helpers of the plugin configs.
 */
public class SlotConfigUtils {
    public static int getDefaultSortIndex(Object plugin) {
        return PluginLookup.getDefaultSortIndex(plugin);
    }
}
