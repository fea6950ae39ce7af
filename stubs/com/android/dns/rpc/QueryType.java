// Stand-in for the HTTP-DNS SDK's record types (outside code).
package com.android.dns.rpc;

public enum QueryType {
    A, AAAA
}
