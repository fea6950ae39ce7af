package unnamed;

/** Whether wave cards render server-sent Durbo layouts (the card feature switch). */
public final class DurboConfig {
    private DurboConfig() {
    }

    public static boolean isDurboRenderEnabled() {
        return CardFeatureFlags.isDurboRenderEnabled();
    }
}
