package unnamed;

public class ScanReporter {
    public static void reportScanResult(boolean a0, String a1, String a2) { }
}
