package unnamed;

/** A module plugin that the app registers under its interface; it can be switched off. */
public class BasePlugin {
    private final boolean enabled;

    public BasePlugin() {
        this(true);
    }

    public BasePlugin(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
