// Stand-in for the performance-monitor SDK's (outside code) page-performance adapter interface.
package com.taobao.monitor.performance;

import java.util.Map;

public interface IWXApmAdapter {
    void onStart();

    void onStart(String instanceId);

    void addProperty(String key, Object value);

    void addStatistic(String key, double value);

    void onEnd();

    void onEvent(String name, Object value);

    void onStage(String name, long timestamp);

    void addBiz(String bizId, Map<String, Object> properties);

    void addBizStage(String bizId, Map<String, Object> stages);

    void addBizAbTest(String bizId, Map<String, Object> abTest);

    void onStop();
}
