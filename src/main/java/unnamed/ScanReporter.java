package unnamed;

/** Records the outcome of a scanned live code. */
public final class ScanReporter {
    private ScanReporter() {
    }

    public static void reportScanResult(boolean success, String liveUuid, String cid) {
        PraiseTracker.trackEvent("live_scan_result", String.valueOf(success), liveUuid, cid);
    }
}
