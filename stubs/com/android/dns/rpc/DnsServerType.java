// Stand-in for the HTTP-DNS SDK's kinds of DNS server (outside code): asked in the order given.
package com.android.dns.rpc;

public enum DnsServerType {
    HTTP_DNS(0), RPC_DNS(1), LOCAL_DNS(2);

    private final int order;

    DnsServerType(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
