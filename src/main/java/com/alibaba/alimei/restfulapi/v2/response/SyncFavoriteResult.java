/*
 * Wraps one favourite sync answer as read-only values: a success flag with its error code, the
 * changed favourites, and the paging state that a caller needs for its next request.
 */
package com.alibaba.alimei.restfulapi.v2.response;

import com.alibaba.alimei.restfulapi.v2.data.Favorite;

import java.util.List;

/** The server's answer to a favourite sync. */
public class SyncFavoriteResult {
    private final boolean success;
    private final String errorCode;
    private final boolean more;
    private final List<Favorite> items;
    private final String loadMoreId;
    /**
     * The sync key the server reached; a caller can put it into the next V2SyncReqeustData so that
     * the following sync starts from this point.
     */
    private final String syncKey;

    public SyncFavoriteResult(boolean success, String errorCode, boolean more, List<Favorite> items,
            String loadMoreId, String syncKey) {
        this.success = success;
        this.errorCode = errorCode;
        this.more = more;
        this.items = items;
        this.loadMoreId = loadMoreId;
        this.syncKey = syncKey;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public boolean isMore() {
        return more;
    }

    public List<Favorite> getItems() {
        return items;
    }

    public String getLoadMoreId() {
        return loadMoreId;
    }

    public String getSyncKey() {
        return syncKey;
    }
}
