package unnamed;

/** Whether playing over IPv6 failed and the player went back to IPv4 for the rest of the run. */
public final class Ipv6DowngradeState {
    private static volatile boolean downgraded;

    private Ipv6DowngradeState() {
    }

    public static boolean isIpv4(String ip) {
        return ip != null && ip.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    /** A failure counts as IPv6's only while the player has not gone back to IPv4. */
    public static boolean isPlayFailedByIpv6() {
        return !downgraded && Boolean.getBoolean("java.net.preferIPv6Addresses");
    }

    public static void markDowngraded() {
        downgraded = true;
    }
}
