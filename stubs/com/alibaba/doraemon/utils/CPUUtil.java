// Stand-in for the base framework (the maker's outside code): the number of processor cores.
package com.alibaba.doraemon.utils;

public final class CPUUtil {
    private CPUUtil() {
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
