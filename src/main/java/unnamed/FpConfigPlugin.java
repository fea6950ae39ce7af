package unnamed;

/**
 * A plugin that gives the switch of the feature it is registered for.
 */
public abstract class FpConfigPlugin {
    public abstract String getFpConfigId();

    public abstract FpConfig getFpConfig();
}
