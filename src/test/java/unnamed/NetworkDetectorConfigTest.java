/*
 * Tests that NetworkDetectorConfigLoader builds a detector config from the "conference" group of
 * the remote config, keeping each default when a key is unset or will not parse. The defaults are
 * loaded first, three keys are set, and a second load is compared field by field against the
 * first. All three keys are set back to null at the end, so the shared config instance carries
 * nothing into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.tools.NetworkPerformanceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network probe settings of a conference come from the remote config over their defaults. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDetectorConfigTest {

    @Test
    public void configuredValuesReplaceTheDefaultsAndBadNumbersKeepThem() {
        NetworkPerformanceDetector.Config defaults = NetworkDetectorConfigLoader.loadDetectorConfig();
        assertNull(defaults.detectUrl);
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.update("conference", "network_detect_url", "http://localhost:8080/probe");
        config.update("conference", "network_detect_timeout", "5000");
        // "x" is not a number, so max TTL keeps its default instead of failing the load.
        config.update("conference", "network_detect_max_ttl", "x");
        NetworkPerformanceDetector.Config loaded = NetworkDetectorConfigLoader.loadDetectorConfig();
        assertEquals("http://localhost:8080/probe", loaded.detectUrl);
        assertEquals(5000, loaded.timeout);
        assertEquals(defaults.maxTtl, loaded.maxTtl);
        // Weak RTT was never configured, so it matches the default.
        assertEquals(defaults.weakRtt, loaded.weakRtt);
        config.update("conference", "network_detect_url", null);
        config.update("conference", "network_detect_timeout", null);
        config.update("conference", "network_detect_max_ttl", null);
    }
}
