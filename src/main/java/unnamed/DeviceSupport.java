package unnamed;

public class DeviceSupport {
    public static boolean isSupportedDevice() { return false; }
    public static boolean isMcsSupported() { return false; }
}
