package unnamed;

/** The app's feature settings. */
public final class FeatureConfig {
    private static final FeatureConfig INSTANCE = new FeatureConfig();
    private final Settings settings = new Settings();

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The settings; scoped storage is on, as on every device with API 29 or later. */
    public static final class Settings {
        public boolean isScopedStorageEnabled() {
            return true;
        }
    }

    /** A feature setting that the server hands down (module "feature"), or the default. */
    public boolean getBoolean(String key, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBooleanValue("feature", key, defaultValue);
    }
}
