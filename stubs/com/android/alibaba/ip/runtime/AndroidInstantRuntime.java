// Stand-in for the hot-patch runtime (outside code). No patch is ever loaded, so no method is
// ever supported by a patch.
package com.android.alibaba.ip.runtime;

public final class AndroidInstantRuntime {
    private AndroidInstantRuntime() {
    }

    public static boolean support(IpChange change, String key) {
        return false;
    }
}
