package unnamed;

/**
 * A plugin that tells whether the feature it is registered for is on.
 */
public abstract class FeaturePlugin {
    public abstract String getFpConfigId();

    public abstract Boolean isConfigTrue();
}
