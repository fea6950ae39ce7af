package unnamed;

/** The framework's debug log plugin: on in debug runs while a push session lives. */
public final class DoraemonPlugin {
    private static volatile boolean enabled;

    private DoraemonPlugin() {
    }

    public static void setPluginEnabled(boolean on) {
        enabled = on;
    }
}
