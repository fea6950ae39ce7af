package unnamed;

/**
 * A feature that can be switched on or off.
 */
public abstract class FeatureBase {
    public abstract boolean isEnabled();
}
