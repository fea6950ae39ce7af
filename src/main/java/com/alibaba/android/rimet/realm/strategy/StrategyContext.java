package com.alibaba.android.rimet.realm.strategy;

import java.util.HashMap;
import java.util.Map;

/** What an enterprise-realm strategy is asked about: its parameters by name. */
public class StrategyContext {
    public final Map<String, Object> params = new HashMap<>();

    public void setSourceRealmContext(boolean belongRealm) {
        params.put("source_realm", belongRealm);
    }
}
