package com.alibaba.android.mozisdk.tools;

/**
 * Measures the network before a conference: probes a URL and tells a weak network by its round
 * trip. Config holds the probe settings; the probe URL has no default and comes from the config.
 */
public class NetworkPerformanceDetector {
    /** The probe settings: URL, timeout, the round trip counted as weak, the wait between probes (ms), the hop limit. */
    public static class Config {
        public String detectUrl;
        public long timeout = 3000;
        public long weakRtt = 300;
        public long waitTime = 1000;
        public int maxTtl = 30;
    }
}
