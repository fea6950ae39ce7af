package unnamed;

/** Switches of the live's push client. */
public final class LivePushFeatureFlags {
    private LivePushFeatureFlags() {
    }

    /** The push client is told the live's uuid when it is made. */
    public static boolean isLiveUuidEnabled() {
        return LiveFeatures.isLiveGrayOpenDefaultOn("enable_push_client_live_uuid");
    }

    /** The live helper's switch. */
    public static boolean isEnabled() {
        return LiveFeatures.isLiveGrayOpen("enable_live_helper_android");
    }

    /** A push client reports its media features: the remote switch "enable_rtmp_feature_component", off unless set. */
    public static boolean isFeatureComponentEnabled() {
        return LiveFeatures.isLiveGrayOpen("enable_rtmp_feature_component");
    }
}
