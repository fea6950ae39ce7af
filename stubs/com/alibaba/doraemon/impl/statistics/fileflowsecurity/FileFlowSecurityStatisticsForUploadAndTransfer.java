// Stand-in for the base framework's file-flow security statistics (outside code): no upload of
// statistics; it keeps, per file path, when its flow started and the business names it went to.
package com.alibaba.doraemon.impl.statistics.fileflowsecurity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileFlowSecurityStatisticsForUploadAndTransfer {
    private static final FileFlowSecurityStatisticsForUploadAndTransfer INSTANCE = new FileFlowSecurityStatisticsForUploadAndTransfer();
    public final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    public final Map<String, List<String>> bizNames = new ConcurrentHashMap<>();

    public static FileFlowSecurityStatisticsForUploadAndTransfer getInstance() {
        return INSTANCE;
    }

    public void start(String path) {
        startTimes.put(path, System.currentTimeMillis());
    }

    public void addFileBizName(String path, String biz) {
        bizNames.computeIfAbsent(path, key -> new ArrayList<>()).add(String.valueOf(biz));
    }
}
