// Stand-in for the base framework's unified statistics (the maker's outside code): the record of
// one flow, filled by the caller and logged when the flow is committed.
package com.alibaba.doraemon.impl.statistics.unify.model;

public class UnifyStatisticsModel {
    public String vipFlag;
    public String channelType;
    public String mime;
    public long totalSize;
    public long transferSize;
    public java.util.Map<String, String> extra;

    @Override
    public String toString() {
        return "vip=" + vipFlag + " channel=" + channelType + " mime=" + mime + " total=" + totalSize
                + " transfer=" + transferSize;
    }
}
