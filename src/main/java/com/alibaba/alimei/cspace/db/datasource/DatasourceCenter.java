/*
 * Hands out store instances shared across the process: the favourite and sync-point stores,
 * created once when the class loads, and the dentry store's own singleton.
 */
package com.alibaba.alimei.cspace.db.datasource;

import com.alibaba.alimei.fav.db.datasource.FavoriteDatasources;

/** The SDK's local stores. */
public final class DatasourceCenter {
    private static final FavoriteDatasources.Favorites FAVORITES = new FavoriteDatasources.Favorites();
    private static final FavoriteDatasources.SyncPoints SYNC_POINTS = new FavoriteDatasources.SyncPoints();

    private DatasourceCenter() {
    }

    public static FavoriteDatasources.Favorites getFavoriteDatasource() {
        return FAVORITES;
    }

    public static FavoriteDatasources.SyncPoints getFavoriteSyncDatasource() {
        return SYNC_POINTS;
    }

    /**
     * Delegates to DentryDatasource's own singleton rather than a field here.
     */
    public static DentryDatasource getDentryDatasouce() {
        return DentryDatasource.getInstance();
    }
}
