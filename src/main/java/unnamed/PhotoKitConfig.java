package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The photo kit's settings, from the remote configuration (module "photokit"). */
public final class PhotoKitConfig {
    private static final PhotoKitConfig INSTANCE = new PhotoKitConfig();

    /** The settings read at the time of the call. */
    public static final class Config {
        /** Whether originals (and the editor beside them) are offered; on unless switched off. */
        public boolean isOriginEnabled() {
            return GaeaConfigInterface.getInstance().getBooleanValue("photokit", "origin_enabled", true);
        }
    }

    private final Config config = new Config();

    private PhotoKitConfig() {
    }

    public static PhotoKitConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    private volatile PhotoKitFeatureProvider featureProvider;

    /** The app's answers to the photo kit's feature questions; the start installs them. */
    public void setFeatureProvider(PhotoKitFeatureProvider provider) {
        featureProvider = provider;
    }

    public PhotoKitFeatureProvider getFeatureProvider() {
        return featureProvider;
    }
}
