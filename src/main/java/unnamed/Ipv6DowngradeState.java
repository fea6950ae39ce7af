package unnamed;

public class Ipv6DowngradeState {
    public static boolean isIpv4(String a0) { return false; }
    public static boolean isPlayFailedByIpv6() { return false; }
    public static void markDowngraded() { }
}
