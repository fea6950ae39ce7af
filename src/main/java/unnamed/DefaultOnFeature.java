/*
 * Feature base whose isEnabled always reports true, so subclasses are on unless they override it.
 */
package unnamed;

public abstract class DefaultOnFeature
        extends FeatureBase {

    @Override
    public boolean isEnabled() {
        return true;
    }
}
