package unnamed;

/**
 * Builds a FpConfig; unset, the feature is on with no tip.
 */
public class FpConfigBuilder {
    private final FpConfig config = new FpConfig();

    public FpConfig build() {
        return config;
    }
}
