/*
 * Sorts DnsServer objects by the ascending order value of their server type and places null
 * servers last; instance is a shared comparator.
 */
package unnamed;

import com.android.dns.rpc.DnsServerType;

import java.util.Comparator;

public class DnsServerComparator implements Comparator<DnsServer> {
    public static final DnsServerComparator instance = new DnsServerComparator();

    @Override
    public int compare(DnsServer first, DnsServer second) {
        // Null sorts after anything, so compare(null, null) returns 1 rather than 0.
        if (first == null) {
            return 1;
        }

        if (second == null) {
            return -1;
        }

        if (first == second) {
            return 0;
        }

        DnsServerType firstType = first.getServerType();
        DnsServerType secondType = second.getServerType();
        // Servers of the same type are equal without reading the order.
        if (firstType == secondType) {
            return 0;
        }

        int firstOrder = firstType.getOrder();
        int secondOrder = secondType.getOrder();
        if (firstOrder < secondOrder) {
            return -1;
        } else if (firstOrder > secondOrder) {
            return 1;
        } else {
            return 0;
        }
    }
}
