/*
 * Checks the DNS helpers and request ids. The shared service in DnsServiceHolder resolves a host
 * and reports the lookup to a tracker. DnsResultConverter turns records into entries,
 * DnsServerComparator orders servers, and RequestIdGenerator numbers requests from a shared
 * counter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.dns.rpc.DnsServerType;
import com.android.dns.rpc.QueryType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DNS service resolves, converts answers to entries with their expiry, and reports lookups. */
@RunWith(RobolectricTestRunner.class)
public class DnsAndConnectionTest {

    @Test
    public void serviceResolvesLocalhostAndTracksTheLookup() {
        DnsServiceHolder.init(RuntimeEnvironment.getApplication());
        List<String> tracked = new ArrayList<>();
        // The tracker receives the host, the entry count and the cost; the test keeps only the
        // host and the count.
        DnsServiceHolder.setTracker((host, count, cost) -> tracked.add(host + ":" + count));
        long before = System.currentTimeMillis();
        List<DnsServerInfo> entries = DnsServiceHolder.getService().lookup("localhost", QueryType.A);
        assertEquals("127.0.0.1", entries.get(0).getAddress());
        // The expiry is at least one minute after the time taken just before the lookup.
        assertTrue(entries.get(0).getExpireTime() >= before + 60_000);
        assertEquals(List.of("localhost:" + entries.size()), tracked);
    }

    @Test
    public void onlyRecordsOfTheAskedTypeBecomeEntries() {
        // Of an A record, an AAAA record and a null, only the A record becomes an entry when A is
        // asked for. That entry carries the resolver's server name. An empty record list gives
        // null rather than an empty list.
        List<DnsRecord> records = Arrays.asList(new DnsRecord("1.1.1.1", QueryType.A, 60),
                new DnsRecord("::1", QueryType.AAAA, 60), null);
        List<DnsServerInfo> entries = DnsResultConverter.toDnsEntries("h", records,
                new DnsResolver.ResolverInfo("srv"), QueryType.A);
        assertEquals(1, entries.size());
        assertEquals("srv", entries.get(0).getServer());
        assertEquals(null, DnsResultConverter.toDnsEntries("h", List.of(), null, QueryType.A));
    }

    @Test
    public void serversSortByTypeOrderWithNullsLast() {
        // HTTP_DNS sorts before LOCAL_DNS, and the null goes last.
        DnsServer local = new DnsServer("a", DnsServerType.LOCAL_DNS);
        DnsServer http = new DnsServer("b", DnsServerType.HTTP_DNS);
        List<DnsServer> servers = new ArrayList<>(Arrays.asList(null, local, http));
        servers.sort(DnsServerComparator.instance);
        assertEquals(Arrays.asList(http, local, null), servers);
    }

    @Test
    public void requestIdsCountUpWithTheirPrefix() {
        // The counter is set directly. An id is "AWCN" plus the incremented count, with a
        // non-empty prefix joined by a dot. Starting from Integer.MAX_VALUE, the next id restarts
        // at 1, and a null prefix acts like an empty one.
        RequestIdGenerator.counter.set(0);
        assertEquals("AWCN1", RequestIdGenerator.generateRequestId(""));
        assertEquals("biz.AWCN2", RequestIdGenerator.generateRequestId("biz"));
        RequestIdGenerator.counter.set(Integer.MAX_VALUE);
        assertEquals("AWCN1", RequestIdGenerator.generateRequestId(null));
    }
}
