// Stand-in for the mini-app kernel's proxy registry (outside code): the kernel is not part of
// this build, so no implementation is registered for any interface and every lookup finds none.
package com.alibaba.ariver.kernel.common;

public final class RVProxy {
    private RVProxy() {
    }

    public static <T> T get(Class<T> type) {
        return null;
    }
}
