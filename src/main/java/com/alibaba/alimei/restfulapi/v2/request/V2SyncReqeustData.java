package com.alibaba.alimei.restfulapi.v2.request;

/** A sync request: the space and data scope, the sync key reached, and at most windowSize items. */
public class V2SyncReqeustData {
    public String spaceId;
    public int dataScope;
    private int windowSize;
    private String syncKey;
    private SyncQueryParam queryParam;

    public int getWindowSize() {
        return windowSize;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public SyncQueryParam getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(SyncQueryParam queryParam) {
        this.queryParam = queryParam;
    }
}
