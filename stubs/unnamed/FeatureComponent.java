// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

/** A push client's feature reporting (which media features the device has). */
public class FeatureComponent {
}
