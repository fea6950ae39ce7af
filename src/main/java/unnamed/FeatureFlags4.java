package unnamed;

/** The live helper's switch (the remote configuration "live"). */
public final class FeatureFlags4 {
    private FeatureFlags4() {
    }

    public static boolean isEnabled() {
        return LiveFeatures.isLiveGrayOpen("enable_live_helper_android");
    }
}
