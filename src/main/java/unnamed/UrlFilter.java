package unnamed;

import java.net.URLConnection;

/**
 * Blocks the connections to the hosts listed under "blocked_hosts".
 */
public class UrlFilter {
    public boolean shouldBlock(URLConnection connection) {
        return connection != null && connection.getURL() != null
                && AopConfig.calls("blocked_hosts").contains(connection.getURL().getHost());
    }
}
