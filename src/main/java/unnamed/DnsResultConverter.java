/*
 * Turns DNS client records into DnsServerInfo entries that carry host, TTL, address, type,
 * resolving server and an absolute expiry time. toDnsEntries filters a record list by query type
 * and converts each surviving record through toDnsEntry.
 */
package unnamed;

import com.android.dns.rpc.QueryType;

import java.util.ArrayList;
import java.util.List;

public class DnsResultConverter {
    /**
     * 根据DNS 客户端返回的DNS解析结构构造{@link DnsServerInfo}
     */
    public static DnsServerInfo toDnsEntry(String host, DnsRecord record, DnsResolver.ResolverInfo server) {
        // A null record yields null, which toDnsEntries checks for and skips.
        if (record == null) {
            return null;
        }

        DnsServerInfo dnsInfo = new DnsServerInfo();
        dnsInfo.setHost(host);
        dnsInfo.setTtl(record.getTtl());
        dnsInfo.setAddress(record.getAddress());
        //把时间转换成毫秒
        dnsInfo.setExpireTime(System.currentTimeMillis() + record.getTtl() * 1000L);
        dnsInfo.setType(record.getType());
        if (server != null) {
            dnsInfo.setServer(server.getServer());
        }
        return dnsInfo;
    }

    public static List<DnsServerInfo> toDnsEntries(String host, List<DnsRecord> records,
            DnsResolver.ResolverInfo server, QueryType type) {
        // Null or empty input gives null rather than an empty list, while a non-empty list whose
        // records are all filtered out gives an empty list; callers must handle both.
        if (records == null || records.isEmpty()) {
            return null;
        }

        List<DnsServerInfo> list = new ArrayList<DnsServerInfo>(records.size());
        for (DnsRecord record : records) {
            // Null records and records whose type differs by identity from the requested QueryType
            // are dropped, so an A query keeps no AAAA records.
            if (record == null || record.getType() != type) {
                continue;
            }

            DnsServerInfo dnsInfo = toDnsEntry(host, record, server);
            if (dnsInfo == null) {
                continue;
            }

            list.add(dnsInfo);
        }
        return list;
    }

    private DnsResultConverter() {
    }
}
