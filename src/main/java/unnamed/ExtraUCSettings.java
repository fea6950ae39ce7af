package unnamed;

/** Extra settings of the UC core, applied after the app's own; this build configures none. */
public final class ExtraUCSettings {
    private ExtraUCSettings() {
    }

    public static void apply() {
    }
}
