/*
 * Carries the space id and the delete items of one batch. Items starts as an empty list, so a new
 * request can be filled through getItems without calling setItems.
 */
package com.alibaba.alimei.restfulapi.v2.request.dentry;

import java.util.ArrayList;
import java.util.List;

/** A batch request on the dentries of one space. */
public class DentryBatchRequest {
    private String spaceId;
    private List<DentryDeleteItem> items = new ArrayList<>();

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public List<DentryDeleteItem> getItems() {
        return items;
    }

    public void setItems(List<DentryDeleteItem> items) {
        this.items = items;
    }
}
