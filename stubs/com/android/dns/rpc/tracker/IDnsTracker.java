// Stand-in for the HTTP-DNS SDK's tracker interface (outside code): told of each lookup.
package com.android.dns.rpc.tracker;

public interface IDnsTracker {
    void onLookup(String host, int resultCount, long costMillis);
}
