package unnamed;

/** The phone's class by its cores: 0 low, 1 middle, 2 high. */
public final class DeviceLevelUtils {
    private DeviceLevelUtils() {
    }

    public static int getDeviceLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        return cores >= 8 ? 2 : cores >= 4 ? 1 : 0;
    }
}
