package unnamed;

/**
 * The plugin configuration: set up once per process by the PluginConfigInit startup task.
 */
public class PluginConfigManager {
    private static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
