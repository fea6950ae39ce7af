package unnamed;

import com.android.dns.rpc.QueryType;

/**
 * A DNS answer: an address of a type, valid for ttl seconds.
 */
public class DnsRecord {
    private final String address;
    private final QueryType type;
    private final long ttl;

    public DnsRecord(String address, QueryType type, long ttl) {
        this.address = address;
        this.type = type;
        this.ttl = ttl;
    }

    public String getAddress() {
        return address;
    }

    public QueryType getType() {
        return type;
    }

    public long getTtl() {
        return ttl;
    }
}
