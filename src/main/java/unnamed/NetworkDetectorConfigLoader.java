/*
 * Builds the network performance detector's settings from five config keys. Each lookup passes the
 * field's default from a fresh Config as its fallback.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.tools.NetworkPerformanceDetector;

public class NetworkDetectorConfigLoader {

    @NonNull
    public static NetworkPerformanceDetector.Config loadDetectorConfig() {
        NetworkPerformanceDetector.Config config = new NetworkPerformanceDetector.Config();
        config.detectUrl = ConfigProvider.INSTANCE.getString("network_detect_url", config.detectUrl);
        config.timeout = ConfigProvider.INSTANCE.getLong("network_detect_timeout", config.timeout);
        config.weakRtt = ConfigProvider.INSTANCE.getLong("network_detect_weak_rtt", config.weakRtt);
        config.waitTime = ConfigProvider.INSTANCE.getLong("network_detect_wait_time", config.waitTime);
        config.maxTtl = ConfigProvider.INSTANCE.getInt("network_detect_max_ttl", config.maxTtl);
        return config;
    }
}
