/*
 * Implements every IWXApmAdapter callback with an empty body. Start, stop, stage, event, property,
 * statistic and business reports passed to it are accepted and discarded, with no effect and no
 * state kept.
 */
package unnamed;

import com.taobao.monitor.performance.IWXApmAdapter;

import java.util.Map;

/**
 * 此类是IWXApmAdapter接口定义的空实现
 */
public class NoOpWXApmAdapter implements IWXApmAdapter {
    /**
     * Both onStart overloads do nothing, with or without a name.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStart(String s) {

    }

    @Override
    public void addProperty(String s, Object o) {

    }

    @Override
    public void addStatistic(String s, double v) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onEvent(String s, Object o) {

    }

    @Override
    public void onStage(String s, long l) {

    }

    @Override
    public void addBiz(String s, Map<String, Object> map) {

    }

    @Override
    public void addBizStage(String s, Map<String, Object> map) {

    }

    @Override
    public void addBizAbTest(String s, Map<String, Object> map) {

    }

    @Override
    public void onStop() {

    }
}
