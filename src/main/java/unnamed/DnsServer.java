/*
 * Holds a DNS server's address and its DnsServerType, both fixed at construction. The class has no
 * setters, so an instance never changes.
 */
package unnamed;

import com.android.dns.rpc.DnsServerType;

/**
 * A DNS server and its kind.
 */
public class DnsServer {
    private final String address;
    private final DnsServerType serverType;

    public DnsServer(String address, DnsServerType serverType) {
        this.address = address;
        this.serverType = serverType;
    }

    public String getAddress() {
        return address;
    }

    public DnsServerType getServerType() {
        return serverType;
    }
}
