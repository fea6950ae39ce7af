// Stand-in for the Huawei AGConnect SDK (outside code): the options an instance was set up with.
package com.huawei.agconnect;

import java.util.HashMap;
import java.util.Map;

public class AGConnectOptions {
    private final Map<String, String> values;

    public AGConnectOptions(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String getString(String key) {
        return values.get(key);
    }
}
