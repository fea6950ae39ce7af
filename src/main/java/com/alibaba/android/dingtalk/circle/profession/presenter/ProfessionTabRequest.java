package com.alibaba.android.dingtalk.circle.profession.presenter;

import java.util.concurrent.atomic.AtomicBoolean;

/** The paging state of one feed tab: whether a fetch is out, whether more pages exist, and the next cursor. */
public class ProfessionTabRequest {
    private final AtomicBoolean requesting = new AtomicBoolean();
    private final AtomicBoolean cacheRequesting = new AtomicBoolean();
    private String categoryId;
    private volatile boolean hasMore = true;
    private volatile String nextCursor;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** Sets the flag and answers what it was: true means a fetch is already out. */
    public boolean getAndSetRequesting(boolean value) {
        return requesting.getAndSet(value);
    }

    public void setRequesting(boolean value) {
        requesting.set(value);
    }

    public boolean getAndSetCacheRequesting(boolean value) {
        return cacheRequesting.getAndSet(value);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
