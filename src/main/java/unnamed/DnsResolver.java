package unnamed;

/**
 * Resolves host names with a DNS server.
 */
public class DnsResolver {
    /** The server that gave an answer. */
    public static class ResolverInfo {
        private final String server;

        public ResolverInfo(String server) {
            this.server = server;
        }

        public String getServer() {
            return server;
        }
    }
}
