package com.alibaba.alimei.fav.db.datasource;

import com.alibaba.alimei.fav.model.FavoriteSyncModel;

/** How far each account's favourites are synced. */
public interface IFavoriteSyncDatasource {
    FavoriteSyncModel querySyncInfo(String accountId);

    /** Stores the sync point; id is the stored model's, or 0 when there is none yet. */
    void updateSyncInfo(long id, String loadMoreId, String syncKey, long modifiedTime);
}
