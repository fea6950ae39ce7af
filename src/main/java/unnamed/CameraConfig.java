package unnamed;

/** The face camera's switches of the remote configuration. */
public final class CameraConfig {
    private CameraConfig() {
    }

    /** Whether the preview restarts on a camera switch instead of asking for the permission first. */
    public static boolean isRestartPreviewOnSwitch() {
        return ConfigHelper.isOn("facebox_restart_preview_on_switch");
    }

    public static boolean isBeautyConfigSupported() {
        return ConfigHelper.isOn("facebox_beauty");
    }
}
