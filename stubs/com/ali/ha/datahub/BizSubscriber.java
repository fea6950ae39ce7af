// Stand-in for the performance-monitor SDK's datahub subscriber (outside code): the interface its callers hold.
package com.ali.ha.datahub;

public interface BizSubscriber {
    void onEvent(String bizName, java.util.Map<String, Object> data);
}
