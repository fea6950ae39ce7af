package unnamed;

/**
 * The gray switches of the video kit players. No gray config reaches the players here, so each
 * switch keeps its default: keep-screen-on is on, the decoder-type switches are off.
 */
public final class PlayerFeatureFlags {
    private PlayerFeatureFlags() {
    }

    public static boolean isKeepScreenOnEnabled() {
        return true;
    }

    public static boolean isDecoderTypeConfigEnabled() {
        return false;
    }

    public static boolean isDecoderTypeOverrideEnabled() {
        return false;
    }

    public static boolean isDecoderTypeSwitchEnabled() {
        return false;
    }
}
