package com.alibaba.alimei.restfulapi.v2.request;

import java.util.List;

/** Extra conditions of a sync request: the server ids to leave out. */
public class SyncQueryParam {
    private List<String> excludes;

    public List<String> getExcludes() {
        return excludes;
    }

    public void setExcludes(List<String> excludes) {
        this.excludes = excludes;
    }
}
