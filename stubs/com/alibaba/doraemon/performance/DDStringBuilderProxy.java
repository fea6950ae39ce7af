// Stand-in for the base framework's pooled string builder (the maker's outside code): hands out a
// plain StringBuilder.
package com.alibaba.doraemon.performance;

public final class DDStringBuilderProxy {
    private DDStringBuilderProxy() {
    }

    public static StringBuilder getDDStringBuilder() {
        return new StringBuilder();
    }
}
