// Stand-in for the base framework's pooled string builder (the maker's outside code): hands out a
// fresh builder each time.
package com.alibaba.doraemon.performance;

public final class DDStringBuilderProxy {
    private DDStringBuilderProxy() {
    }

    public static DDStringBuilder getDDStringBuilder() {
        return new DDStringBuilder();
    }
}
