/*
 * A mutable bean for one resolved address of a host: the host, the address and its QueryType, the
 * server that gave it, the TTL and an expiry time, each read and set through plain accessors.
 */
package unnamed;

import com.android.dns.rpc.QueryType;

/**
 * A resolved address of a host, the server that gave it, and until when it holds.
 */
public class DnsServerInfo {
    private String host;
    private long ttl;
    private String address;
    /**
     * An absolute time at which the entry stops holding. Nothing here derives it from ttl, so
     * whoever fills the entry must set both.
     */
    private long expireTime;
    private QueryType type;
    private String server;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public QueryType getType() {
        return type;
    }

    public void setType(QueryType type) {
        this.type = type;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
