// Stand-in for the MiPush SDK's kind of assembled push (outside code; the SDK's short name e): another
// vendor's push channel whose token the SDK keeps, known by its name. No push server stands behind it.
package com.xiaomi.mipush.sdk;

public class e {
    public final String name;

    public e(String name) {
        this.name = name;
    }
}
