// Stand-in for the app-monitor SDK (outside code): the measures of one monitored event.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeasureValueSet {
    private final Map<String, Double> values = new LinkedHashMap<>();

    public static MeasureValueSet create() {
        return new MeasureValueSet();
    }

    public MeasureValueSet setValue(String name, double value) {
        values.put(name, value);
        return this;
    }

    public Map<String, Double> getMap() {
        return values;
    }

    public MeasureValueSet setValue(String name, MeasureValue value) {
        return setValue(name, value.getValue());
    }
}
