package unnamed;

/** The base of a module's plugin (its public interface); alone marks a plugin that runs without its module. */
public class BasePlugin2 {
    public final boolean alone;

    public BasePlugin2() {
        this(false);
    }

    public BasePlugin2(boolean alone) {
        this.alone = alone;
    }

    /** An event of the player's plugin manager; a plugin that listens overrides it. */
    public void onEvent(com.alibaba.android.avbase.event.Event event, Object data) {
    }

    /** Called once the application is created, after the plugin is registered. */
    public void onApplicationCreate() {
    }
}
