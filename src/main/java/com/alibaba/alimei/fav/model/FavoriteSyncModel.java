/*
 * An immutable sync point of one account; the sync-point store replaces it with a new instance on
 * each update.
 */
package com.alibaba.alimei.fav.model;

/** How far an account's favourites are synced: the sync key and the time reached. */
public class FavoriteSyncModel {
    /**
     * The store's id, handed out from 1, which the store maps back to the account.
     */
    private final long id;
    private final String syncKey;
    private final long modifiedTime;
    /**
     * Passed through unchanged from updateSyncInfo.
     */
    private final String loadMoreId;

    public FavoriteSyncModel(long id, String syncKey, long modifiedTime, String loadMoreId) {
        this.id = id;
        this.syncKey = syncKey;
        this.modifiedTime = modifiedTime;
        this.loadMoreId = loadMoreId;
    }

    public long getId() {
        return id;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getLoadMoreId() {
        return loadMoreId;
    }
}
