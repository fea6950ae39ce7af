/*
 * Builds an RpcDnsService as a lambda that resolves a host with InetAddress.getAllByName and turns
 * each address into a DnsRecord. DnsResultConverter then converts the records into DnsServerInfo
 * entries for the requested type, with "system" as the resolver. Each lookup's host, entry count
 * and elapsed milliseconds go to the tracker when one is registered.
 */
package unnamed;

import com.android.dns.rpc.QueryType;
import com.android.dns.rpc.api.RpcDnsService;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the DNS service: it resolves with the system resolver, keeps the answers for a minute,
 * and reports each lookup to the registered tracker.
 */
public class DnsServiceFactory {
    /**
     * InetAddress gives no TTL, so every record gets this fixed one.
     */
    static final long SYSTEM_TTL_SECONDS = 60;

    public static RpcDnsService create() {
        return (host, type) -> {
            long start = System.currentTimeMillis();
            List<DnsRecord> records = new ArrayList<>();
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    // The type comes from the address class: IPv6 gives AAAA and IPv4 gives A. Any
                    // other class leaves it null.
                    QueryType found = address instanceof Inet6Address ? QueryType.AAAA
                            : address instanceof Inet4Address ? QueryType.A : null;
                    records.add(new DnsRecord(address.getHostAddress(), found, SYSTEM_TTL_SECONDS));
                }
            } catch (UnknownHostException e) {
                // An unknown host is logged, not thrown. The records stay empty and the conversion
                // still runs, so the tracker hears failed lookups too.
                DnsLog.logWithThrowable("DnsService", "lookup failed: " + host, e);
            }
            List<DnsServerInfo> result = DnsResultConverter.toDnsEntries(host, records,
                    new DnsResolver.ResolverInfo("system"), type);
            // A null result counts as zero entries.
            if (TrackerRegistry.get() != null) {
                TrackerRegistry.get().onLookup(host, result == null ? 0 : result.size(), System.currentTimeMillis() - start);
            }
            return result;
        };
    }
}
