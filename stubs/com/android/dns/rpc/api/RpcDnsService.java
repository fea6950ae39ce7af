// Stand-in for the HTTP-DNS SDK's service interface (outside code): resolves a host name.
package com.android.dns.rpc.api;

import com.android.dns.rpc.QueryType;

import java.util.List;

public interface RpcDnsService {
    List<unnamed.DnsServerInfo> lookup(String host, QueryType type);
}
