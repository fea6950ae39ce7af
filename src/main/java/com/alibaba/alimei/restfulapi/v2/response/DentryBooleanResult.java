package com.alibaba.alimei.restfulapi.v2.response;

import java.util.List;

/** The server's answers for a batch request, one item per request item, in order. */
public class DentryBooleanResult {
    private final List<DentryBooleanResultItem> items;

    public DentryBooleanResult(List<DentryBooleanResultItem> items) {
        this.items = items;
    }

    public List<DentryBooleanResultItem> getItems() {
        return items;
    }
}
