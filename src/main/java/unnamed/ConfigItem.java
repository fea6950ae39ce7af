package unnamed;

/** An item of the app's configuration. */
public class ConfigItem {
}
